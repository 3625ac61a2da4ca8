package com.dorsalia.ffmpeg;
import android.app.Service;
import android.content.Context;
import java.util.List;

import unnamed.StringBuilders;

/**
 * The task classes differ only in how many inputs they read, from 30 to 34. A caller must choose
 * the class whose count matches both the list and filterComplex.
 */
public class MergeAudioWithDiffrentCodec extends Service {

    /**
     * Read when run starts, not when a task is built, so a change made after construction still
     * reaches the output's title tag. It is static, so all tasks and all instances of the service
     * share it.
     */
    public static String mergeTitle = "merge";
    /**
     * Shared by every task and read only when run starts, so it must fit the input count of the
     * task about to run. Two tasks running at once use the same graph. The graph refers to inputs
     * by position: the first path in the list is input 0, the next is input 1, and so on.
     */
    public static String filterComplex = "";

    // Each task merges a fixed number of inputs into one MP3 and reports 2 on success, 3 on failure.
    public class MergeAudioTask30 implements Runnable {

        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;

        /**
         * This is an inner, non-static class, so building one needs an instance of the enclosing
         * service; run calls that instance's stopMerge. The list is kept by reference, so edits
         * made to it before run starts are seen.
         */
        public MergeAudioTask30(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 30 entries, or get throws IndexOutOfBoundsException before
            // any command runs. Entries past index 29 are ignored. Each entry must be a String or
            // the cast throws ClassCastException. List order becomes ffmpeg input order.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            Videokit videokit = Videokit.getInstance();
            // The title tag is built from the builder's seed followed by mergeTitle. With the
            // default value, mergeTitle contributes "merge".
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(mergeTitle);
            // "-y" overwrites an existing outputPath without prompting. "-vn" drops any video
            // stream, so only audio is encoded to MP3. With 30 inputs the array holds 73 strings:
            // 2 for progress, 60 for inputs and 13 after them. runCommand returns the result, so
            // run blocks for the whole encode.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            // Runs after the command returns, whether it succeeded or failed, and before the flag
            // goes out. Whatever stopMerge does is therefore finished by the time a listener
            // receives 2 or 3.
            stopMerge();
            // Only 2 or 3 is ever sent from here. The context is the one captured at construction.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }

    
    
    
    /**
     * Same flow as the 30-input task, with 31 inputs.
     */
    public class MergeAudioTask31 implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeAudioTask31(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 31 String entries; indices 0 to 30 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(mergeTitle);
            // 31 inputs give 75 strings: 2 for progress, 62 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 30.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            // As with every task, this runs on success and failure alike, before the flag is sent.
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }
    

    
    /**
     * Same flow as the 30-input task, with 32 inputs.
     */
    public class MergeAudioTask32 implements Runnable {
       
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeAudioTask32(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 32 String entries; indices 0 to 31 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(mergeTitle);
            // 32 inputs give 77 strings: 2 for progress, 64 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 31.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }

    
        
    /**
     * Same flow as the 30-input task, with 33 inputs.
     */
    public class MergeAudioTask33 implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeAudioTask33(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 33 String entries; indices 0 to 32 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            String inputFile32 = (String) inputs.get(32);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(mergeTitle);
            // 33 inputs give 79 strings: 2 for progress, 66 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 32.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-i", inputFile32, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    } 
    
    
    /**
     * Same flow as the 30-input task, with 34 inputs; this is the largest count any task here
     * accepts.
     */
    public class MergeAudioTask34 implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeAudioTask34(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 34 String entries; indices 0 to 33 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            String inputFile32 = (String) inputs.get(32);
            String inputFile33 = (String) inputs.get(33);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(mergeTitle);
            // 34 inputs give 81 strings: 2 for progress, 68 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 33.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-i", inputFile32, "-i", inputFile33, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }

}
