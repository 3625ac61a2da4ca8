package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * This holds one Runnable per fixed input count, and each builds a single ffmpeg command line that
 * concatenates that many audio files into one MP3. The inner classes are not static, so creating
 * one needs an instance of this Service.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * This is read fresh by each task when it builds its title metadata. If it is null,
     * StringBuilder appends the text "null", so the title becomes "title=null".
     */
    public static String title = "merge";
    /**
     * Every merge task prepends this string unchanged to its concat filter, so it must define the
     * labels [temp0] up to [temp(N-1)] for that task's N inputs and must end where a new filter
     * chain can begin. Because it is static, every task that runs reads the same value.
     */
    public static String filterComplex = "";



    /**
     * Merges exactly 42 inputs. If the list has fewer than 42 entries, inputs.get throws
     * IndexOutOfBoundsException before any command runs. Entries past the 42nd are ignored.
     */
    public class MergeFortyTwoInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        /**
         * The list, progress target, output path and context are stored as given, with no checks.
         * A null list fails in run at the first get.
         */
        public MergeFortyTwoInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Input order decides the order of the -i arguments, and so the ffmpeg input index of
            // each file.
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // The label list and n must both equal the number of -i inputs. For example, this task
            // uses 42 labels, temp0..temp41, with n=42. Here v=0:a=1 makes concat emit a single
            // audio stream and no video, which is why -vn below does not drop anything concat
            // needs.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41]concat=n=42:v=0:a=1");
            // This is built when the task runs, not when it is constructed, so it picks up
            // whatever title holds at that moment.
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The k-th -i becomes ffmpeg input k-1, and filterComplex must refer to the inputs by
            // those indices. The array holds 2 + 2*42 + 2 + 3 + 4 + 2 = 97 entries. The stopMerge
            // call and the success flag below run only after this call returns, and the boolean it
            // returns picks the flag.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });

            // This runs on both success and failure, and before the flag is sent. A receiver of
            // the flag therefore sees the merge already stopped.
            stopMerge();
            // Flag 2 is sent on success and flag 3 on failure. Both go through the context passed
            // to the constructor.
            if (resultSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context,3);
            }
        }
    }

    /**
     * This is the same as the 42-input task but for exactly 43 inputs. Fewer entries throw
     * IndexOutOfBoundsException, and extra entries are ignored.
     */
    public class MergeFortyThreeInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortyThreeInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);
            final String input43 = inputs.get(42);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // This uses 43 labels, temp0..temp42, with n=43, and they must match the 43 -i
            // arguments. filterComplex must define all 43 labels.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41][temp42]concat=n=43:v=0:a=1");
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The array holds 2 + 2*43 + 2 + 3 + 4 + 2 = 99 entries.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,"-i", input43,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });
            // The merge is stopped on either outcome before flag 2 or 3 is sent.
            stopMerge();
            if (resultSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context,3);
            }
        }
    }



    /**
     * This task handles exactly 44 inputs. A shorter list throws IndexOutOfBoundsException at the
     * first missing index, and extra entries are ignored.
     */
    public class MergeFortyFourInputs implements Runnable {
            public final List <String> inputs;
            public final String progress;
            public final String outputPath;
            public final Context context;

            public MergeFortyFourInputs(List <String> inputs, String progress, String outputPath, Context context) {
                this.inputs = inputs;
                this.progress = progress;
                this.outputPath = outputPath;
                this.context = context;
            }

            @Override
            public void run() {
                final String input1 = inputs.get(0);
                final String input2 = inputs.get(1);
                final String input3 = inputs.get(2);
                final String input4 = inputs.get(3);
                final String input5 = inputs.get(4);
                final String input6 = inputs.get(5);
                final String input7 = inputs.get(6);
                final String input8 = inputs.get(7);
                final String input9 = inputs.get(8);
                final String input10 = inputs.get(9);
                final String input11 = inputs.get(10);
                final String input12 = inputs.get(11);
                final String input13 = inputs.get(12);
                final String input14 = inputs.get(13);
                final String input15 = inputs.get(14);
                final String input16 = inputs.get(15);
                final String input17 = inputs.get(16);
                final String input18 = inputs.get(17);
                final String input19 = inputs.get(18);
                final String input20 = inputs.get(19);
                final String input21 = inputs.get(20);
                final String input22 = inputs.get(21);
                final String input23 = inputs.get(22);
                final String input24 = inputs.get(23);
                final String input25 = inputs.get(24);
                final String input26 = inputs.get(25);
                final String input27 = inputs.get(26);
                final String input28 = inputs.get(27);
                final String input29 = inputs.get(28);
                final String input30 = inputs.get(29);
                final String input31 = inputs.get(30);
                final String input32 = inputs.get(31);
                final String input33 = inputs.get(32);
                final String input34 = inputs.get(33);
                final String input35 = inputs.get(34);
                final String input36 = inputs.get(35);
                final String input37 = inputs.get(36);
                final String input38 = inputs.get(37);
                final String input39 = inputs.get(38);
                final String input40 = inputs.get(39);
                final String input41 = inputs.get(40);
                final String input42 = inputs.get(41);
                final String input43 = inputs.get(42);
                final String input44 = inputs.get(43);

                Videokit videokit = Videokit.getInstance();
                StringBuilder sb          = new StringBuilder();
                // This uses 44 labels, temp0..temp43, with n=44. Adding or removing one label
                // without changing n, or without changing the -i list, breaks the filter graph.
                sb.append(filterComplex).
                        append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                                "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                                "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                                "[temp40][temp41][temp42][temp43]concat=n=44:v=0:a=1");
                StringBuilder titleMetadata = new StringBuilder().
                        append("title=").
                        append(title);
                // The array holds 2 + 2*44 + 2 + 3 + 4 + 2 = 101 entries. The -y flag overwrites
                // an existing output file instead of prompting for confirmation.
                boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                        "-progress", progress,
                        "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                        ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                        ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                        ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                        ,"-i", input42,"-i", input43,"-i", input44,
                        "-filter_complex", sb.toString(),
                        "-vn","-acodec", "libmp3lame",
                        "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
                });
                // The merge is stopped on either outcome before flag 2 or 3 is sent.
                stopMerge();
                if (resultSuccess) {
                    sendSuccessFlag(context, 2);
                } else {
                    sendSuccessFlag(context,3);
                }
            }
        }

    /**
     * This task handles exactly 46 inputs. It is declared ahead of the 45-input task, but each
     * class is independent of the others.
     */
    public class MergeFortySixInputs implements Runnable {
                public final List <String> inputs;
                public final String progress;
                public final String outputPath;
                public final Context context;

                public MergeFortySixInputs(List <String> inputs, String progress, String outputPath, Context context) {
                    this.inputs = inputs;
                    this.progress = progress;
                    this.outputPath = outputPath;
                    this.context = context;
                }

                @Override
                public void run() {
                    final String input1 = inputs.get(0);
                    final String input2 = inputs.get(1);
                    final String input3 = inputs.get(2);
                    final String input4 = inputs.get(3);
                    final String input5 = inputs.get(4);
                    final String input6 = inputs.get(5);
                    final String input7 = inputs.get(6);
                    final String input8 = inputs.get(7);
                    final String input9 = inputs.get(8);
                    final String input10 = inputs.get(9);
                    final String input11 = inputs.get(10);
                    final String input12 = inputs.get(11);
                    final String input13 = inputs.get(12);
                    final String input14 = inputs.get(13);
                    final String input15 = inputs.get(14);
                    final String input16 = inputs.get(15);
                    final String input17 = inputs.get(16);
                    final String input18 = inputs.get(17);
                    final String input19 = inputs.get(18);
                    final String input20 = inputs.get(19);
                    final String input21 = inputs.get(20);
                    final String input22 = inputs.get(21);
                    final String input23 = inputs.get(22);
                    final String input24 = inputs.get(23);
                    final String input25 = inputs.get(24);
                    final String input26 = inputs.get(25);
                    final String input27 = inputs.get(26);
                    final String input28 = inputs.get(27);
                    final String input29 = inputs.get(28);
                    final String input30 = inputs.get(29);
                    final String input31 = inputs.get(30);
                    final String input32 = inputs.get(31);
                    final String input33 = inputs.get(32);
                    final String input34 = inputs.get(33);
                    final String input35 = inputs.get(34);
                    final String input36 = inputs.get(35);
                    final String input37 = inputs.get(36);
                    final String input38 = inputs.get(37);
                    final String input39 = inputs.get(38);
                    final String input40 = inputs.get(39);
                    final String input41 = inputs.get(40);
                    final String input42 = inputs.get(41);
                    final String input43 = inputs.get(42);
                    final String input44 = inputs.get(43);
                    final String input45 = inputs.get(44);
                    // There are 46 entries in total, indices 0..45. A list of 45 throws at this
                    // line.
                    final String input46 = inputs.get(45);

                    Videokit videokit = Videokit.getInstance();
                    StringBuilder sb = new StringBuilder();
                    // This uses 46 labels, temp0..temp45, with n=46, and filterComplex must define
                    // every one of them.
                    sb.append(filterComplex).
                            append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                                    "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                                    "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                                    "[temp40][temp41][temp42][temp43][temp44][temp45]concat=n=46:v=0:a=1");
                    StringBuilder titleMetadata = new StringBuilder().
                            append("title=").
                            append(title);
                    // The array holds 2 + 2*46 + 2 + 3 + 4 + 2 = 105 entries. The output is
                    // encoded with libmp3lame whatever codecs the inputs use.
                    boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                            "-progress", progress,
                            "-i", input1, "-i", input2, "-i", input3, "-i", input4, "-i", input5, "-i", input6, "-i", input7, "-i", input8, "-i", input9, "-i", input10, "-i", input11
                            , "-i", input12, "-i", input13, "-i", input14, "-i", input15, "-i", input16, "-i", input17, "-i", input18, "-i", input19, "-i", input20, "-i", input21
                            , "-i", input22, "-i", input23, "-i", input24, "-i", input25, "-i", input26, "-i", input27, "-i", input28, "-i", input29, "-i", input30, "-i", input31
                            , "-i", input32, "-i", input33, "-i", input34, "-i", input35, "-i", input36, "-i", input37, "-i", input38, "-i", input39, "-i", input40, "-i", input41
                            , "-i", input42, "-i", input43, "-i", input44, "-i", input45, "-i", input46,
                            "-filter_complex", sb.toString(),
                            "-vn", "-acodec", "libmp3lame",
                            "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge", "-y", outputPath
                    });
                    // The merge is stopped on either outcome before flag 2 or 3 is sent.
                    stopMerge();
                    if (resultSuccess) {
                        sendSuccessFlag(context, 2);
                    } else {
                        sendSuccessFlag(context, 3);
                    }
                }
            }

    /**
     * This task handles exactly 45 inputs. Fewer entries throw IndexOutOfBoundsException, and
     * extra entries are ignored.
     */
    public class MergeFortyFiveInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortyFiveInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);
            final String input43 = inputs.get(42);
            final String input44 = inputs.get(43);
            final String input45 = inputs.get(44);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // This uses 45 labels, temp0..temp44, with n=45, and they must match the 45 -i
            // arguments.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41][temp42][temp43][temp44]concat=n=45:v=0:a=1");
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The array holds 2 + 2*45 + 2 + 3 + 4 + 2 = 103 entries. The album tag is fixed, and
            // only the title comes from the static field.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,"-i", input43,"-i", input44,"-i", input45,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });
            // The merge is stopped on either outcome before flag 2 or 3 is sent.
            stopMerge();
            if (resultSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context,3);
            }
        }
    }

}
