package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * Service that merges audio files into one MP3 by handing an FFmpeg-style argument array to
 * Videokit. Each inner task handles one fixed track count. The tasks are non-static inner classes,
 * so they need an enclosing service instance and call its stopMerge and sendSuccessFlag.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * Shared by every task and read only when run() builds the command, not when the task is
     * constructed. It must be set for the intended track count before run() starts, and a later
     * write affects any task that has not reached that point yet.
     */
    public static String filterComplex = "";
    /**
     * Written into the output's title tag at run time as "title=" + title, so the same read-at-run
     * rule applies as for filterComplex.
     */
    public static String title = "merge";

    /**
     * Merges exactly the first two entries of mAudioTracks into mOutputPath using filterComplex as
     * the whole filter graph.
     */
    public class MergeTwoTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPath;
        public final Context mContext;


        /**
         * The list reference is stored as given, so changes made to it before run() are seen by
         * run(). It needs at least two String entries. Extra entries are ignored.
         */
        public MergeTwoTracksTask(List audioTracks, String progressData, String outputPath, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPath = outputPath;
            mContext = context;
        }

        @Override
        public void run() {
            // Raw List: a non-String element fails here with ClassCastException, and fewer than
            // two elements with IndexOutOfBoundsException, before any command runs.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);

            Videokit kit = Videokit.getInstance();

            // With only two inputs, filterComplex is the entire graph. It must read input 0 and
            // input 1 itself and yield the single audio output, because nothing is appended here
            // and no -map is given.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPath
            });
            // Runs whether the command succeeded or failed, and always before the outcome is
            // reported, so receivers of the flag see the merge already stopped.
            stopMerge();

            // The boolean from runCommand is the only outcome signal: true sends 2, false sends 3.
            // Nothing else is checked, such as whether the output file exists.
            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Three-track variant. Apart from the extra input, the command and the reporting are identical
     * to the two-track task.
     */
    public class MergeThreeTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Requires at least three String entries. The fourth and later entries are ignored.
         */
        public MergeThreeTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);

            Videokit kit = Videokit.getInstance();

            // Inputs are numbered from 0 in command order, so audio1..audio3 are inputs 0..2, and
            // filterComplex must consume all three.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Four-track variant. Like the two- and three-track tasks, it relies entirely on filterComplex
     * for mixing or joining.
     */
    public class MergeFourTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        public MergeFourTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {
            // Variable names count from 1 while list indices count from 0: audioK is
            // mAudioTracks.get(K - 1).
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);

            Videokit kit = Videokit.getInstance();

            // The order of the -i pairs fixes the input numbers that filterComplex refers to.
            // Reordering them changes which file each stream label addresses.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Fifty-track variant. Unlike the smaller tasks, it appends its own concat stage after
     * filterComplex. This joins the fifty segments end to end as one audio stream.
     */
    public class MergeFiftyTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least fifty String entries, or run() throws on the first missing index before
         * Videokit is called.
         */
        public MergeFiftyTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // The fifty reads mirror the fifty -i pairs below: audio50 is index 49 and becomes
            // input 49.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);
            String audio49 = (String) mAudioTracks.get(48);
            String audio50 = (String) mAudioTracks.get(49);

            Videokit kit = Videokit.getInstance();

            // The appended text starts a new chain, so filterComplex must end with ';' and must
            // define output labels temp0..temp49. concat takes its inputs in the listed order,
            // which fixes the order of the segments in the result. The count in n must equal the
            // number of labels, here 50 labels and n=50. v=0:a=1 means each segment carries no
            // video and exactly one audio stream, and "-vn" below keeps any video or cover-art
            // stream out of the output.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-i", audio49,
                    "-i", audio50,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "[temp48][temp49]"
                            + "concat=n=50:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            // As in the smaller tasks, stop first and then report 2 or 3.
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Forty-nine-track variant. It differs from the fifty-track task only in the input count, the
     * last label and n.
     */
    public class MergeFortyNineTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-nine String entries. A fiftieth entry, if present, is ignored.
         */
        public MergeFortyNineTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // audio49 is index 48, the last one read. filterComplex must produce exactly
            // temp0..temp48 for these inputs.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);
            String audio49 = (String) mAudioTracks.get(48);

            Videokit kit = Videokit.getInstance();

            // The labels stop at [temp48] and n=49. If a label is added or removed without
            // changing n to match, concat fails. For example, 49 labels with n=50 leaves one
            // concat input unconnected.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-i", audio49,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "[temp48]"
                            + "concat=n=49:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Forty-eight-track variant with its own concat stage, like the forty-seven- to fifty-track
     * tasks.
     */
    public class MergeFortyEightTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-eight String entries in the list.
         */
        public MergeFortyEightTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // Indices 0..47 map to inputs 0..47 in the command below.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);

            Videokit kit = Videokit.getInstance();

            // Twelve full groups of four labels give temp0..temp47, which is 48 labels matching
            // n=48. filterComplex still has to end with ';' and define every one of them.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "concat=n=48:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }


    /**
     * Forty-seven-track variant, the smallest one that appends its own concat stage.
     */
    public class MergeFortySevenTracksTask implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-seven String entries. The list is not copied.
         */
        public MergeFortySevenTracksTask(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // audio47 is index 46, so the last input number is 46.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);

            Videokit kit = Videokit.getInstance();

            // The last group is three labels, temp44..temp46: 11 × 4 + 3 = 47 labels, matching
            // n=47. "-acodec libmp3lame" encodes the joined stream as MP3 whatever the input
            // codecs were. "-y" overwrites an existing mOutputPathInput without prompting.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46]"
                            + "concat=n=47:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, 2);
            else
                sendSuccessFlag(mContext, 3);
        }
    }

    
}
