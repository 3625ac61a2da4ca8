package com.dorsalia.ffmpeg;
import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * Holds one Runnable per supported input count: two to ten, and fifty. All of them read the static
 * filterComplex and title when run() starts. If a second merge changes those fields before an
 * earlier runnable starts, the earlier command uses the new values.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * This is only read inside run(), so it must already hold the right graph when the runnable
     * starts. Every class except MergeFiftyInputs appends its own concat chain. So this prefix has
     * to define the labels [temp0] up to [temp(n-1)], and end so that another chain can follow it.
     */
    public static String filterComplex = "";
    public static String title = "merge";
    /**
     * Joins the first eight paths of inputs, in list order, into one MP3 at outputPath. ffmpeg
     * progress goes to progressTarget, and the result is reported through a flag sent with
     * context.
     */
    public static class MergeEightInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        /**
         * The list is stored by reference, not copied. Changes made to it before run() reaches the
         * get() calls show up in the command.
         */
        public MergeEightInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // At least eight entries are needed. A shorter list throws IndexOutOfBoundsException
            // here, before ffmpeg runs, so no flag is sent. List index k becomes ffmpeg input k;
            // for example, inputs.get(0) is input 0 and inputs.get(7) is input 7.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);
            String seventhLastInputFile = inputs.get(6);
            String eightLastInputFile = inputs.get(7);


            Videokit vk = Videokit.getInstance();
            // The eight labels and n=8 must both match the eight "-i" inputs; otherwise ffmpeg
            // rejects the graph and flag 3 is sent. v=0:a=1 takes one audio stream and no video
            // from each segment. "-y" overwrites an existing outputPath instead of waiting for an
            // answer that cannot come.
            boolean isSuccess = vk.runCommand(new String[]{
                    "-progress", progressTarget,
                    "-i", lastInputFile,
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,
                    "-i", sixthLastInputFile, "-i", seventhLastInputFile,
                    "-i", eightLastInputFile,
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7]concat=n=8:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio


                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath

            });
            // stopMerge() is called on both outcomes, and always before the flag is sent.
            stopMerge();
            // Flag 2 is sent when runCommand returns true, and flag 3 when it returns false. All
            // the merge classes use the same two values.
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it reads only the first seven entries of inputs.
     */
    public static class MergeSevenInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeSevenInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // At least seven entries are needed; a shorter list throws here before ffmpeg runs.
            // Entries after index 6 are ignored.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);
            String seventhLastInputFile = inputs.get(6);



            Videokit vk = Videokit.getInstance();
            // n=7 must equal both the seven labels and the seven "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{

                    "-progress", progressTarget,
                    "-i", lastInputFile,            //ffmpeg file
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,          //ffmpeg file
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,           //ffmpeg file
                    "-i", sixthLastInputFile, "-i", seventhLastInputFile,       //ffmpeg file
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6]concat=n=7:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath


            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    public static class MergeSixInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeSixInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {


            // At least six entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);



            Videokit vk = Videokit.getInstance();
            // n=6 must equal both the six labels and the six "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{

                    "-progress", progressTarget,
                    "-i", lastInputFile,
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,
                    "-i", sixthLastInputFile,
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5]concat=n=6:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath


            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    public static class MergeFiveInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeFiveInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {


            // At least five entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);



            Videokit vk = Videokit.getInstance();
            // n=5 must equal both the five labels and the five "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{

                    "-progress", progressTarget,
                    "-i", lastInputFile,
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4]concat=n=5:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath


            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    public static class MergeFourInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeFourInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {

            // At least four entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);


            Videokit vk = Videokit.getInstance();
            // n=4 must equal both the four labels and the four "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{

                    "-progress", progressTarget,
                    "-i", lastInputFile,
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,
                    "-i", forthLastInputFile,
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3]concat=n=4:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath


            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    public static class MergeThreeInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeThreeInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {

            // At least three entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);

            Videokit vk = Videokit.getInstance();
            // n=3 must equal both the three labels and the three "-i" inputs. For example,
            // [temp0][temp1][temp2] pairs with inputs 0, 1 and 2.
            boolean isSuccess = vk.runCommand(new String[]{

                    "-progress", progressTarget,
                    "-i", lastInputFile,
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,
                    "-filter_complex", filterComplex + "[temp0][temp1][temp2]concat=n=3:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath


            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    public static class MergeTwoInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;

        public MergeTwoInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // At least two entries are needed; a list of one or zero throws here, before ffmpeg
            // runs.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);


            Videokit vk = Videokit.getInstance();

            // "-y" is a global ffmpeg option, so it applies here whether it is written before the
            // inputs or before outputPath.
            boolean isSuccess = vk.runCommand(
                    new String[]{

                            "-progress", progressTarget,
                            "-y",
                            "-i", lastInputFile,                                  //ffmpeg file
                            "-i", secondLastInputFile,                                 //ffmpeg file
                            "-filter_complex", filterComplex+"[temp0][temp1]concat=n=2:v=0:a=1",
                            "-vn", //Disables the video recording for MP3 (input audio only)
                            "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                            "-metadata", "title=" + title,
                            "-metadata", "album=" + "AudioMerge",
                            "-y",outputPath

                    });


            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it takes ten entries of inputs. The eight-input merge is
     * also kept as a static nested class.
     */
    public static class MergeTenInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;

        public MergeTenInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // At least ten entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);
            String seventhLastInputFile = inputs.get(6);
            String eightLastInputFile = inputs.get(7);
            String ninthLastInputFile = inputs.get(8);
            String tenthLastInputFile = inputs.get(9);
            Videokit vk = Videokit.getInstance();

            // n=10 must equal both the ten labels [temp0] to [temp9] and the ten "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{
                    "-progress", progressTarget,
                    "-i", lastInputFile,        // ffmpeg file
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,    // ffmpeg file
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,     // ffmpeg file
                    "-i", sixthLastInputFile, "-i", seventhLastInputFile,   // ffmpeg file
                    "-i", eightLastInputFile, "-i", ninthLastInputFile,     // ffmpeg file
                    "-i", tenthLastInputFile,                                 // ffmpeg file

                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9]concat=n=10:v=0:a=1",
                    "-vn",// Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame",// libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath
            });
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Unlike the other merge classes, this one is not static, so it can only be created through an
     * instance of MergeAudioWithDiffrentCodec. It also appends no concat chain to filterComplex.
     */
    public  class MergeFiftyInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeFiftyInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {
            // Fifty entries are required. Index 49 is read, so a shorter list throws
            // IndexOutOfBoundsException before ffmpeg runs, and neither stopMerge() nor
            // sendSuccessFlag() is reached. Entries after index 49 are ignored.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);
            String seventhLastInputFile = inputs.get(6);
            String eightLastInputFile = inputs.get(7);
            String ninthLastInputFile = inputs.get(8);
            String tenthLastInputFile = inputs.get(9);
            String eleventhNameFile = inputs.get(10);
            String twelvthNameFile = inputs.get(11);
            String thirteenthNameFile = inputs.get(12);
            String fourteenthNameFile = inputs.get(13);
            String fifteenthNameFile = inputs.get(14);
            String sixteenthNameFile = inputs.get(15);
            String seventeenthNameFile = inputs.get(16);
            String eighteenthNameFile = inputs.get(17);
            String nineteenthNameFile = inputs.get(18);
            String twentithNameFile = inputs.get(19);
            String twentyFirstNameFile = inputs.get(20);
            String twentySecondNameFile = inputs.get(21);
            String twentyThirdNameFile = inputs.get(22);
            String twentyForthNameFile = inputs.get(23);
            String twentyFifthNameFile = inputs.get(24);
            String twentySixthNameFile = inputs.get(25);
            String twentySeventhNameFile = inputs.get(26);
            String twentyEighthNameFile = inputs.get(27);
            String twentyNinthNameFile = inputs.get(28);
            String thirtyNameFile = inputs.get(29);
            String thirtyFirstNameFile = inputs.get(30);
            String thirtySecondNameFile = inputs.get(31);
            String thirtyThirdNameFile = inputs.get(32);
            String thirtyForthNameFile = inputs.get(33);
            String thirtyFifthNameFile = inputs.get(34);
            String thirtySixthNameFile = inputs.get(35);
            String thirtySeventhNameFile = inputs.get(36);
            String thirtyEighthNameFile = inputs.get(37);
            String thirtyNinthNameFile = inputs.get(38);
            String fourtyNameFile = inputs.get(39);
            String fourtyFirstNameFile = inputs.get(40);
            String fourtySecondNameFile = inputs.get(41);
            String fourtyThirdNameFile = inputs.get(42);
            String fourtyForthNameFile = inputs.get(43);
            String fourtyFifthNameFile = inputs.get(44);
            String fourtySixthNameFile = inputs.get(45);
            String fourtySeventhNameFile = inputs.get(46);
            String fourtyEighthNameFile = inputs.get(47);
            String fourtyNinthNameFile = inputs.get(48);
            String fiftyNameFile = inputs.get(49);

            Videokit vk = Videokit.getInstance();

            // filterComplex is passed unchanged here. The graph itself must join all fifty streams
            // and leave a single audio output. Its input indices 0 to 49 follow the list order
            // read above.
            boolean isSuccess = vk.runCommand(new String[]{
                    "-progress", progressTarget,
                    "-i",lastInputFile,"-i",secondLastInputFile,"-i",thirdLastInputFile,"-i",forthLastInputFile,"-i",fifthLastInputFile,"-i",sixthLastInputFile,"-i",seventhLastInputFile,"-i",eightLastInputFile,"-i",ninthLastInputFile,"-i",tenthLastInputFile,"-i",eleventhNameFile,"-i",twelvthNameFile,"-i",thirteenthNameFile,"-i",fourteenthNameFile,"-i",fifteenthNameFile,"-i",sixteenthNameFile,"-i",seventeenthNameFile,"-i",eighteenthNameFile,"-i",nineteenthNameFile,"-i",twentithNameFile,"-i",twentyFirstNameFile,"-i",twentySecondNameFile,"-i",twentyThirdNameFile,"-i",twentyForthNameFile,"-i",twentyFifthNameFile,"-i",twentySixthNameFile,"-i",twentySeventhNameFile,"-i",twentyEighthNameFile,"-i",twentyNinthNameFile,"-i",thirtyNameFile,"-i",thirtyFirstNameFile,"-i",thirtySecondNameFile,"-i",thirtyThirdNameFile,"-i",thirtyForthNameFile,"-i",thirtyFifthNameFile,"-i",thirtySixthNameFile,"-i",thirtySeventhNameFile,"-i",thirtyEighthNameFile,"-i",thirtyNinthNameFile,"-i",fourtyNameFile,"-i",fourtyFirstNameFile,"-i",fourtySecondNameFile,"-i",fourtyThirdNameFile,"-i",fourtyForthNameFile,"-i",fourtyFifthNameFile,"-i",fourtySixthNameFile,"-i",fourtySeventhNameFile,"-i",fourtyEighthNameFile,"-i",fourtyNinthNameFile,"-i",fiftyNameFile,
                    "-filter_complex", filterComplex,
                    "-vn","-acodec", "libmp3lame",// libmp3lame Use libmp3lame for encoding MP3 audio
                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath
            });
            // As in the other classes, stopMerge() runs before the flag for either outcome.
            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it reads nine entries of inputs.
     */
    public static class MergeNineInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public MergeNineInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressTarget = progressTarget;
            this.outputPath = outputPath;
            this.context = context;
        }
        @Override
        public void run() {
            // At least nine entries are needed; a shorter list throws here, so no flag is sent.
            String lastInputFile = inputs.get(0);
            String secondLastInputFile = inputs.get(1);
            String thirdLastInputFile = inputs.get(2);
            String forthLastInputFile = inputs.get(3);
            String fifthLastInputFile = inputs.get(4);
            String sixthLastInputFile = inputs.get(5);
            String seventhLastInputFile = inputs.get(6);
            String eightLastInputFile = inputs.get(7);
            String ninthLastInputFile = inputs.get(8);




            Videokit vk = Videokit.getInstance();
            // n=9 must equal both the nine labels and the nine "-i" inputs.
            boolean isSuccess = vk.runCommand(new String[]{
                    "-progress", progressTarget,
                    "-i", lastInputFile,             //ffmpeg file
                    "-i", secondLastInputFile, "-i", thirdLastInputFile,          //ffmpeg file
                    "-i", forthLastInputFile, "-i", fifthLastInputFile,           //ffmpeg file
                    "-i", sixthLastInputFile, "-i", seventhLastInputFile,       //ffmpeg file
                    "-i", eightLastInputFile, "-i", ninthLastInputFile,       //ffmpeg file

                    "-filter_complex", filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8]concat=n=9:v=0:a=1",
                    "-vn", //Disables the video recording for MP3 (input audio only)
                    "-acodec", "libmp3lame", //libmp3lame Use libmp3lame for encoding MP3 audio

                    "-metadata", "title=" + title,
                    "-metadata", "album=" + "AudioMerge",
                    "-y",outputPath

            });


            stopMerge();
            if (isSuccess) {
                sendSuccessFlag(context, 2);
            } else {
                sendSuccessFlag(context, 3);
            }
        }
    }
}
