package com.dorsalia.ffmpeg;
import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * Service that performs the audio merging operations.
 */
public class MergeAudioWithDiffrentCodec extends Service {

    /**
     * Filter graph passed to every merge command. It is read when run() executes, not when the
     * runnable is built, so it must be set beforehand. It must reference exactly as many input
     * streams as that runnable passes, numbered from [0] in list order. Being static, every merge
     * in the process shares one value.
     */
    public static String filterComplex = "";
    /**
     * Shared title written into the output's metadata as "title=<value>". Like filterComplex it is
     * read at run time, so changing it while a merge is queued changes that merge's title.
     */
    public static String title = "merge";



    /**
     * Merges exactly 39 audio files into one MP3 on whatever thread calls run(). As a non-static
     * inner class it needs an enclosing service instance and keeps that instance reachable while
     * queued.
     */
    public class MergeThirtyNineInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;


        /**
         * The list is stored by reference, not copied, so changing it before run() changes what
         * gets merged. Its first 39 elements must be Strings, or a ClassCastException is thrown.
         * With fewer than 39 elements, run() throws IndexOutOfBoundsException before any command
         * starts. Elements past the 39th are ignored.
         */
        public MergeThirtyNineInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;


        }

        @Override
        public void run() {
            // List order becomes ffmpeg input order: element 0 is stream [0] in filterComplex and
            // element 38 is stream [38].
            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);


            Videokit ffmpeg = Videokit.getInstance();

            // With the default title this yields "title=merge".
            String Title = "title=" + title;
            // Argument order matters to ffmpeg. -progress is a global option and must come before
            // the inputs. Every -i must precede -filter_complex and the output options, and the
            // output path must come last. -vn disables video in the output, and -y overwrites an
            // existing outputPath without prompting. Here the array holds 91 entries: 13 fixed
            // ones plus 39 "-i" pairs.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39


                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});

            // Runs on both outcomes and before the flag is sent, so a failed command still reaches
            // it.
            stopMerge();

            // 2 reports success and 3 failure. All four runnables send the same codes, so a
            // receiver cannot tell which variant ran.
            if (result) {

                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }


        }
    }

    /**
     * Same as MergeThirtyNineInputs but for exactly 40 inputs. The list needs at least 40 Strings,
     * and filterComplex must use streams [0] to [39].
     */
    public class MergeFortyInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;


        public MergeFortyInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;


        }

        @Override
        public void run() {
            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            // get(39) is the 40th element, so a list sized for the 39-input variant throws here.
            String input_40 = (String) inputs.get(39);


            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // Only the input count differs from the other variants. When editing, keep option
            // order, codec and metadata in step across all four. This array holds 93 entries.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40



                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});


            // Called whether or not the command succeeded, before reporting.
            stopMerge();


            if (result) {

                sendSuccessFlag(context, 2);


            } else {

                sendSuccessFlag(context, 3);

            }


        }
    }


    /**
     * Exactly 41 inputs; filterComplex must use streams [0] to [40].
     */
    public class MergeFortyOneInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;

        public MergeFortyOneInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;

        }

        @Override
        public void run() {

            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            String input_40 = (String) inputs.get(39);
            // get(40) is the 41st element, so a list sized for MergeFortyInputs throws here.
            String input_41 = (String) inputs.get(40);


            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // 95 entries: 13 fixed plus 41 "-i" pairs.
            boolean result = 	ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40
                    , "-i", input_41





                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});


            stopMerge();


            if (result) {

                sendSuccessFlag(context, 2);


            } else {

                sendSuccessFlag(context, 3);

            }

        }
    }


    /**
     * Exactly 42 inputs, the largest variant here; filterComplex must use streams [0] to [41].
     */
    public class MergeFortyTwoInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;

        public MergeFortyTwoInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;
        }

        @Override
        public void run() {

            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            String input_40 = (String) inputs.get(39);
            String input_41 = (String) inputs.get(40);
            // get(41) is the 42nd element, so a 41-element list throws here and no command runs.
            String input_42 = (String) inputs.get(41);

            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // 97 entries: 13 fixed plus 42 "-i" pairs. The output options after the inputs match
            // the other variants.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40
                    , "-i", input_41, "-i", input_42


                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});

            stopMerge();


            // Same codes as the other variants: 2 on success, 3 on failure.
            if (result) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }


        }
    }

}
