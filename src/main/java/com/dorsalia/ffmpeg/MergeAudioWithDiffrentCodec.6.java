package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * The nested tasks are inner classes, so each one can only be created through an instance of this
 * service, as in service.new mergeTask35(...). A task's input count is set by the highest index
 * its run() reads, not by its name.
 */
public class MergeAudioWithDiffrentCodec extends Service {

    /**
     * Filter graph given to every task as -filter_complex. It is read when run() executes, not
     * when a task is built. It names inputs by their position among the -i options, which is list
     * order from 0, so it has to describe exactly as many inputs as the running task passes.
     */
    public static String filterComplex = "";
    /**
     * Becomes the output's title tag at run time; the default produces the argument "title=merge".
     * Because it is static, changing it while a task is still queued changes that task's output as
     * well.
     */
    public static String title = "merge";

    // Merges 37 audio inputs into one MP3 file.
    public class mergeTask35 implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * The list reference is stored as given, so edits to it before run() starts change which
         * files are merged. It must hold at least 37 entries, each a String. Fewer entries throw
         * IndexOutOfBoundsException, and a non-String throws ClassCastException, both inside run()
         * before the command starts, so stopMerge and sendSuccessFlag are never reached. Entries
         * past index 36 are ignored.
         */
        public mergeTask35(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 36 are passed as -i options in this same order, so list position N is
            // input N in the filter graph.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);
            String thirtySixHas = (String) videoPath.get(36);

            // Built from the static title at this moment, so whatever value the field holds when
            // the task runs is the one written.
            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            // -progress comes before the inputs because it is a global option. -vn drops any video
            // stream so only audio reaches the libmp3lame encoder. -y overwrites an existing
            // output file instead of waiting for a prompt that nothing here could answer.
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-i", thirtySixHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Runs after the command returns, whether it succeeded or not, and always before the
            // result is reported.
            MergeAudioWithDiffrentCodec.stopMerge();
            // 2 is sent when runCommand returned true, 3 otherwise.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 36 audio inputs into one MP3 file.
    public class mergeTask36 implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 36 String entries. A shorter list throws in run() before the command, and
         * no flag is sent. Entries past index 35 are ignored.
         */
        public mergeTask36(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 35 map to inputs 0 to 35 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);

            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Called whether the command succeeded or not, and before the flag is sent.
            MergeAudioWithDiffrentCodec.stopMerge();
            // 2 on success, 3 on failure, the same codes every task uses.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 35 audio inputs into one MP3 file.
    public class mergeTask372 implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 35 String entries. A shorter list throws in run() before the command, and
         * no flag is sent. Entries past index 34 are ignored.
         */
        public mergeTask372(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 34 map to inputs 0 to 34 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);

            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Called whether the command succeeded or not, and before the flag is sent.
            MergeAudioWithDiffrentCodec.stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 38 audio inputs into one MP3 file.
    public class mergeTask382 implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 38 String entries, the largest count of these tasks. A shorter list
         * throws in run() before the command, and no flag is sent. Entries past index 37 are
         * ignored.
         */
        public mergeTask382(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 37 map to inputs 0 to 37 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);
            // Index 36 sits between thirtyFiveHas and thirtySixHas, and the command keeps that
            // order, so all 38 paths reach the filter graph in list order.
            String thirtyFiveAHas = (String) videoPath.get(36);
            String thirtySixHas = (String) videoPath.get(37);
            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-i", thirtyFiveAHas, "-i", thirtySixHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Unqualified, this resolves to the outer class's stopMerge, the same call the other
            // tasks make. It still runs before the flag is sent.
            stopMerge();
            // 2 on success, 3 on failure.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }
}
