package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * Background service that merges the audio of several inputs using the ffmpeg library.
 **/
public class MergeAudioWithDiffrentCodec extends Service {
    // filter graph passed to ffmpeg's -filter_complex
    public static String filterComplex = "";

    // value written into the output's title metadata
    public static String mergeTitle = "merge";

    /**
     * A non-static inner class, so creating it needs an enclosing service instance, and the task
     * keeps that instance reachable. It handles exactly 29 inputs, and the sibling tasks below
     * differ only in that count.
     */
    public class MergeTwentyNineInputsTask implements Runnable {

        /**
         * The list is stored as passed, not copied. Changes made to it before run() are the ones
         * the task reads.
         */
        public final List inputs;
        public final String logPath;
        public final String outputPath;
        public final Context context;

        /**
         * Stores its arguments without checking them. A short list or a non-String element only
         * fails later, inside run().
         */
        public MergeTwentyNineInputsTask(List inputs, String logPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.logPath = logPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Reads exactly indexes 0 to 28. A list shorter than 29 throws
            // IndexOutOfBoundsException before ffmpeg runs, so no status is sent. Entries past
            // index 28 are ignored. Every element must be a String, or the cast throws
            // ClassCastException.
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
            final Videokit videokit = Videokit.getInstance();
            // mergeTitle is static and shared by every task. The value used is the one present
            // when run() executes, not when the task was built. The default gives "title=merge".
            final String titleAdd = "title=" + mergeTitle;
            // ffmpeg applies options to the file named after them. So -vn, -acodec, -metadata and
            // -y must stay after the last -i and before outputPath, and the global -progress stays
            // first. filterComplex is read here when run() executes, not at construction. It must
            // be set for this input count before the task runs, and it sees the inputs numbered
            // from 0 in the -i order below. The array holds 13 + 2N entries, which is 71 for N =
            // 29.
            final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                    , "-i", input3, "-i", input4, "-i", input5
                    , "-i", input6, "-i", input7, "-i", input8
                    , "-i", input9, "-i", input10, "-i", input11
                    , "-i", input12, "-i", input13, "-i", input14
                    , "-i", input15, "-i", input16, "-i", input17
                    , "-i", input18, "-i", input19, "-i", input20
                    , "-i", input21, "-i", input22, "-i", input23
                    , "-i", input24, "-i", input25, "-i", input26
                    , "-i", input27, "-i", input28, "-i", input29
                    , "-filter_complex", filterComplex, "-vn",
                    "-acodec", "libmp3lame", "-metadata", titleAdd,
                    "-metadata", "album=AudioMerge", "-y", outputPath};
            // The status depends only on the boolean returned here. Nothing after this line runs
            // until runCommand returns.
            final boolean isSuccess = videokit.runCommand(command);
            // Runs on success and on failure alike, and always before the status flag is sent.
            stopMerge();
            // status 2 on success, 3 on failure
            if (isSuccess)
                sendSuccessFlag(context, 2);
            else
                sendSuccessFlag(context, 3);

        }
    }
/**
 * Same steps as the 29-input task but for 28 inputs, so the command has 13 + 2×28 = 69 entries.
 */
public class MergeTwentyEightInputsTask implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyEightInputsTask(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 28 String entries, and anything from index 28 on is ignored.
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
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + mergeTitle;
        // filterComplex may name only inputs 0 to 27 here; a graph written for more inputs makes
        // ffmpeg fail and status 3 is sent.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26
                , "-i", input27, "-i", input28
                , "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        // Same codes as the 29-input task: 2 on success, 3 on failure, sent only after
        // stopMerge().
        if (isSuccess)
            sendSuccessFlag(context, 2);
        else
            sendSuccessFlag(context, 3);

    }
}

/**
 * Same steps for 27 inputs, so the command has 13 + 2×27 = 67 entries.
 */
public class MergeTwentySevenInputsTask implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentySevenInputsTask(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 27 String entries, and anything from index 27 on is ignored.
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
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + mergeTitle;
        // filterComplex may name only inputs 0 to 26 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26
                , "-i", input27
                , "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, 2);
        else
            sendSuccessFlag(context, 3);

    }
}
/**
 * Same steps for 26 inputs, so the command has 13 + 2×26 = 65 entries.
 */
public class MergeTwentySixInputsTask implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentySixInputsTask(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 26 String entries, and anything from index 26 on is ignored.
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
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + mergeTitle;
        // filterComplex may name only inputs 0 to 25 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26,
                "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, 2);
        else
            sendSuccessFlag(context, 3);

    }
}
/**
 * Same steps for 25 inputs, so the command has 13 + 2×25 = 63 entries.
 */
public class MergeTwentyFiveInputsTask implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyFiveInputsTask(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 25 String entries, and anything from index 25 on is ignored.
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
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + mergeTitle;
        // filterComplex may name only inputs 0 to 24 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, 2);
        else
            sendSuccessFlag(context, 3);

    }
}

/**
 * Same steps for 24 inputs, so the command has 13 + 2×24 = 61 entries.
 */
public class MergeTwentyFourInputsTask implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyFourInputsTask(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 24 String entries, and anything from index 24 on is ignored.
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
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + mergeTitle;
        // filterComplex may name only inputs 0 to 23 here. A graph left over from a larger merge
        // refers to inputs that do not exist.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, 2);
        else
            sendSuccessFlag(context, 3);

    }
}
}
