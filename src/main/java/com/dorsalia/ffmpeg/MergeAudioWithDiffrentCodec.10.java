package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

import unnamed.StringBuilders;

/**
 * Each nested task takes a fixed number of inputs and builds one ffmpeg argument array. The tasks
 * are inner classes, so each must be created through an instance of this service.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * This one field serves every task in this service, and run() reads it only when the command
     * is built. It must therefore be set before the task starts. Its labels must use indices below
     * that task's input count, since ffmpeg numbers inputs from 0 in the order of the -i pairs.
     */
    public static String filterComplex = "";
    /**
     * Like filterComplex, this is read at run time, so a change before a task starts shows up in
     * its output. With the default value the tag becomes "title=merge".
     */
    public static String title = "merge";

    /**
     * Merges 12 input files into one MP3 with ffmpeg.
     */
    public class MergeTask122 implements Runnable {
        /**
         * This list needs at least 12 elements, each a String path. A shorter list makes get throw
         * IndexOutOfBoundsException, and any other element type makes the cast throw
         * ClassCastException, both before ffmpeg is started. Elements from index 12 on are
         * ignored.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        /**
         * This is kept for the whole run and is only used to send the result code once ffmpeg
         * returns.
         */
        public final Context context;

        public MergeTask122(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            // The position in the list sets the ffmpeg input index: element 0 becomes input 0, and
            // so on up to element 11 as input 11.
            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            // Example: a title of "merge" gives "title=merge", which is passed as the value after
            // -metadata.
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // ffmpeg applies each option to the next file named after it. -progress and each -i
            // must therefore stay ahead of the inputs, and -vn, -acodec and both -metadata pairs
            // must stay before outputPath, or they apply to no file. -y lets ffmpeg overwrite an
            // existing outputPath without the prompt that a call like this could not answer.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // stopMerge has already run on both paths. Only the code sent differs: 2 when
            // runCommand returned true, 3 otherwise.
            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 13 input files into one MP3 with ffmpeg.
     */
    public class MergeTask132 implements Runnable {
        /**
         * This list needs at least 13 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 13 on are ignored, and filterComplex may use input indices 0
         * to 12.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask132(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // Keep -progress and the -i pairs before the output options, and outputPath last,
            // because ffmpeg applies each option to the file named after it.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // 2 follows a true result from runCommand and 3 a false one, both after stopMerge.
            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 14 input files into one MP3 with ffmpeg.
     */
    public class MergeTask14 implements Runnable {

        /**
         * This list needs at least 14 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 14 on are ignored, and filterComplex may use input indices 0
         * to 13.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask14(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // The order of the -i pairs sets the input indices that filterComplex refers to, so
            // reordering them changes which file each label reads.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 15 input files into one MP3 with ffmpeg.
     */
    public class MergeTask15 implements Runnable {

        /**
         * This list needs at least 15 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 15 on are ignored, and filterComplex may use input indices 0
         * to 14.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask15(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            String ifile15 = (String) inputFiles.get(14);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // -vn drops any video stream, so only audio reaches libmp3lame. Cover art or video in
            // an input does not end up in the output.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-i",ifile15,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 16 input files into one MP3 with ffmpeg.
     */
    public class MergeTask16 implements Runnable {

        /**
         * This list needs at least 16 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 16 on are ignored, and filterComplex may use input indices 0
         * to 15.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask16(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            String ifile15 = (String) inputFiles.get(14);
            String ifile16 = (String) inputFiles.get(15);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // Example: with 16 inputs the array holds 2 progress, 32 input, 2 filter, 1 -vn, 2
            // codec, 4 metadata and 2 output elements, 45 in all.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-i",ifile15,
                    "-i",ifile16,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 6 input files into one MP3 with ffmpeg.
     */
    public class MergeTask6 implements Runnable {

        /**
         * This list needs at least 6 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 6 on are ignored, and filterComplex may use input indices 0 to 5.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask6(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // The static filterComplex is shared with tasks of other sizes, so it must be rebuilt
            // for 6 inputs before this runs.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 7 input files into one MP3 with ffmpeg.
     */
    public class MergeTask7 implements Runnable {

        /**
         * This list needs at least 7 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 7 on are ignored, and filterComplex may use input indices 0 to 6.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask7(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 8 input files into one MP3 with ffmpeg.
     */
    public class MergeTask8 implements Runnable {

        /**
         * This list needs at least 8 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 8 on are ignored, and filterComplex may use input indices 0 to 7.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask8(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 9 input files into one MP3 with ffmpeg.
     */
    public class MergeTask9 implements Runnable {

        /**
         * This list needs at least 9 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 9 on are ignored, and filterComplex may use input indices 0 to 8.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask9(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 10 input files into one MP3 with ffmpeg.
     */
    public class MergeTask10 implements Runnable {

        /**
         * This list needs at least 10 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 10 on are ignored, and filterComplex may use input indices 0
         * to 9.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask10(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 11 input files into one MP3 with ffmpeg.
     */
    public class MergeTask112 implements Runnable {

        /**
         * This list needs at least 11 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 11 on are ignored, and filterComplex may use input indices 0
         * to 10.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask112(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Merges 5 input files into one MP3 with ffmpeg.
     */
    public class MergeTask5 implements Runnable {

        /**
         * This list needs at least 5 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 5 on are ignored, and filterComplex may use input indices 0 to 4.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTask5(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // This is the smallest task here. Its array has 25 elements: 2 progress, 10 input, 2
            // filter, 1 -vn, 2 codec, 4 metadata and 2 output.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // As in the other tasks, the result code is sent only after stopMerge, with 2 for a
            // true result and 3 for a false one.
            if (status) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }
}
