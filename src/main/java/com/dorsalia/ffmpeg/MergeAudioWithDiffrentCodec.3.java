package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;
import unnamed.StringBuilders;

/**
 * The merge runnables are inner classes, so each needs an instance of this service and calls
 * stopMerge and sendSuccessFlag on it.
 */
public class MergeAudioWithDiffrentCodec extends Service {

    /**
     * Every merge runnable reads this when its run() starts, not when it is built. A value set
     * after construction but before execution is the one used. Because it is static, all instances
     * share it, and two merges with different graphs would both use whichever value was set last.
     */
    public static String filterComplex = "";
    /**
     * Written into the output's title tag. The default gives the argument "title=merge". Like
     * filterComplex, it is read at run time and shared by every instance.
     */
    public static String title = "merge";

    /**
     * Merges exactly 49 audio files into one MP3 file at outputPath. The result is reported only
     * after runCommand returns.
     */
    public class MergeFortyNineInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only. The list is read in run(), so changes made to it before run()
         * starts are the ones used.
         */
        public MergeFortyNineInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list must hold at least 49 entries. A shorter list throws
            // IndexOutOfBoundsException here, before any command runs. Entries past index 48 are
            // ignored. Each entry is cast to String, so any other type throws ClassCastException.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);
            String input48 = (String) inputs.get(47);
            String input49 = (String) inputs.get(48);

            Videokit videokit = Videokit.getInstance();
            // Produces one -metadata argument such as "title=merge". The album tag is always
            // AudioMerge.
            StringBuilder titleBuilder = StringBuilders.of("title=");
            titleBuilder.append(title);
            // ffmpeg numbers inputs from 0 in the order of the -i flags, so input1 is input 0 and
            // input49 is input 48. The shared filterComplex graph must match these 49 inputs. The
            // options after the graph apply to outputPath, so they must stay ahead of it. -vn
            // leaves out any video stream, such as embedded cover art. -y overwrites an existing
            // output file instead of waiting for an answer.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-i", input48,
                    "-i", input49,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            // Called once runCommand returns, whether it succeeded or failed, and always before
            // the result flag is sent.
            stopMerge();
            // Flag 2 means success and 3 means failure. The 48- and 47-input runnables send the
            // same codes, so a receiver can treat every input count alike.
            if (success) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same steps as the 49-input merge, but for exactly 48 files. The filter graph must cover
     * inputs 0 to 47.
     */
    public class MergeFortyEightInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortyEightInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 48 String entries. A shorter list throws here, and extra
            // entries are ignored.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);
            String input48 = (String) inputs.get(47);

            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.of("title=");
            titleBuilder.append(title);
            // input1 to input48 become ffmpeg inputs 0 to 47 in this order. Output options must
            // stay between the graph and outputPath.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-i", input48,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same steps as the 49-input merge, but for exactly 47 files. The filter graph must cover
     * inputs 0 to 46.
     */
    public class MergeFortySevenInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortySevenInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 47 String entries. A shorter list throws here, and extra
            // entries are ignored.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);

            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.of("title=");
            titleBuilder.append(title);
            // input1 to input47 become ffmpeg inputs 0 to 46 in this order. Output options must
            // stay between the graph and outputPath.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

}
