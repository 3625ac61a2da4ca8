package com.dorsalia.ffmpeg;
import android.app.Service;
import android.content.Context;
import java.util.List;

import unnamed.StringBuilders;

/**
 * Each inner task merges a fixed number of audio files, from 17 to 23, into one MP3. The tasks are
 * non-static inner classes, so they can only be created through an instance of this service, whose
 * stopMerge and sendSuccessFlag they call.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * Shared by every task and read only when run() executes, not when the task is built. Its
     * graph must refer to ffmpeg input indices 0 to N-1, where N is the task's fixed input count,
     * or ffmpeg rejects the command. Being static, one value serves all tasks, so it has to match
     * the task that runs next.
     */
    public static String filterComplex = "";
    /**
     * Appended after "title=" when run() executes, so a change made before then still reaches the
     * output file's title tag.
     */
    public static String mergeTitle = "merge";

    /**
     * Takes exactly the first 19 entries of inputs and ignores any extra ones. With fewer than 19,
     * inputs.get throws IndexOutOfBoundsException before ffmpeg starts, so neither stopMerge nor
     * sendSuccessFlag is reached.
     */
    public class MergeNineteenInputsTask implements Runnable {
        /**
         * The list is stored without copying and only read inside run(), so changes to it before
         * run() starts are what ffmpeg receives.
         */
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        /**
         * The parameters take progressPath before outputPath, unlike the field order. Both are
         * Strings, so swapping them still compiles and ffmpeg would write progress lines over the
         * audio target.
         */
        public MergeNineteenInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);

            Videokit videokit = Videokit.getInstance();
            // ffmpeg takes -metadata as key=value, so the key prefix comes first; with the default
            // mergeTitle the tag reads title=merge.
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // The array is always 2N + 13 strings, here 2*19 + 13 = 51. The -i order fixes each
            // file's input index (a1 is 0, a19 is 18), and filterComplex refers to those indices.
            // -vn drops any video stream, so the output is always re-encoded with libmp3lame
            // whatever the source codecs are. -y overwrites an existing outputPath without asking.
            // outputPath must stay last, because ffmpeg takes the trailing bare argument as the
            // output.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            // Runs whether or not the command succeeded, and always before the status is sent, so
            // the listener never sees a status while the merge is still marked as running.
            stopMerge();
            // status 2 on success, 3 on failure
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same flow as the 19-input task but with exactly 20 inputs. It needs at least 20 entries and
     * a graph using indices 0 to 19, and the command is 2*20 + 13 = 53 strings.
     */
    public class MergeTwentyInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a20 gets index 19, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            // As in the other tasks, stopMerge comes first and then status 2 or 3 follows from
            // runCommand's result.
            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Exactly 21 inputs. It needs at least 21 entries and a graph using indices 0 to 20, and the
     * command is 55 strings.
     */
    public class MergeTwentyOneInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyOneInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a21 gets index 20, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Exactly 22 inputs. It needs at least 22 entries and a graph using indices 0 to 21, and the
     * command is 57 strings.
     */
    public class MergeTwentyTwoInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyTwoInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);
            String a22 = inputs.get(21);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a22 gets index 21, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-i", a22,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Exactly 23 inputs, the largest count here. It needs at least 23 entries and a graph using
     * indices 0 to 22, and the command is 59 strings.
     */
    public class MergeTwentyThreeInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyThreeInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);
            String a22 = inputs.get(21);
            String a23 = inputs.get(22);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a23 gets index 22, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-i", a22,
                    "-i", a23,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }
    /**
     * Exactly 18 inputs. It needs at least 18 entries and a graph using indices 0 to 17, and the
     * command is 49 strings.
     */
    public class MergeEighteenInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeEighteenInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a18 gets index 17, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Exactly 17 inputs, the smallest count here. It needs at least 17 entries and a graph using
     * indices 0 to 16, and the command is 47 strings.
     */
    public class MergeSeventeenInputsTask implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeSeventeenInputsTask(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(mergeTitle);
            // Input a17 gets index 16, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, 2);
            }else {
                sendSuccessFlag(context, 3);
            }
        }
    }

}
