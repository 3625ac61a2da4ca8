package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

import unnamed.StringBuilders;

/**
 * A Service holding one Runnable per fixed input count, from 21 to 28 inputs. Each Runnable builds
 * a single ffmpeg command that concatenates the audio of its inputs and encodes the result as MP3.
 */
public class MergeAudioWithDiffrentCodec extends Service {
    /**
     * Every task reads this when run() starts, not when the task is built. So it must already
     * define each [tempN] label that the task's concat references, or ffmpeg rejects the graph and
     * the task reports failure. It is static, so all tasks and service instances share one value,
     * and two merges prepared at the same time see the same graph.
     */
    public static String filterComplex = "";
    /**
     * This is shared the same way as filterComplex and is read at run time. It becomes the
     * output's title tag.
     */
    public static String title = "merge";

    /**
     * Merges exactly 21 inputs. The class is non-static, so it can only be created through an
     * enclosing service instance. run() returns only after runCommand has returned.
     */
    public class MergeTask21 implements Runnable {

        /**
         * This is a raw List, so every entry that is read must be a String, or the cast in run()
         * throws ClassCastException. Only the first 21 entries are used and any extra entries are
         * ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps the caller's list by reference, so any change made to the list before run() is
         * what the command sees.
         */
        public MergeTask21(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // Entry i becomes ffmpeg input i, so filterComplex can address it as [i:a]. With fewer
            // than 21 entries, get throws IndexOutOfBoundsException here before any command runs,
            // and neither stopMerge nor sendSuccessFlag is reached.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);

            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // The concat count n must equal the number of [tempN] labels listed, 21 here. v=0:a=1
            // asks for no video output and one audio output. Concat works on decoded audio, so the
            // inputs may come in different codecs.
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20]concat=n=21:v=0:a=1",
                    "title=").append(title);

            // Argument order matters. -progress is a global option and comes before the inputs,
            // and ffmpeg writes key=value progress lines to progressUrl. The output options -vn,
            // -acodec and -metadata must come before outputPath, which ffmpeg treats as the output
            // file. -vn keeps video streams out of the output, and -y overwrites an existing file
            // without prompting. With 21 inputs the array holds 2 + 42 + 11 = 55 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            // Called whether or not the command succeeded, and always before the flag is sent.
            stopMerge();
            // Sends flag 2 when runCommand returned true and 3 otherwise.
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps as MergeTask21 but for exactly 22 inputs. The 22 -i pairs, the 22 labels and n=22
     * must change together.
     */
    public class MergeTask22 implements Runnable {

        /**
         * Needs at least 22 String entries; entries after index 21 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask22(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 22 entries throws IndexOutOfBoundsException before the command runs, and
            // no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);

            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=22 must match the 22 labels, [temp0] through [temp21].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21]concat=n=22:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 44 + 11 = 57 entries, and outputPath stays last.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            // Called on both success and failure, before the flag.
            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 23 inputs. The -i pairs, the labels and n=23 must change together.
     */
    public class MergeTask23 implements Runnable {

        /**
         * Needs at least 23 String entries; entries after index 22 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask23(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 23 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);

            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=23 must match the 23 labels, [temp0] through [temp22].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22]concat=n=23:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 46 + 11 = 59 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 24 inputs. The -i pairs, the labels and n=24 must change together.
     */
    public class MergeTask242 implements Runnable {

        /**
         * Needs at least 24 String entries; entries after index 23 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask242(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // Fewer than 24 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);
            String s23 = (String) inputs.get(23);


            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=24 must match the 24 labels, [temp0] through [temp23].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23]concat=n=24:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 48 + 11 = 61 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-i", s23,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 25 inputs. The -i pairs, the labels and n=25 must change together.
     */
    public class MergeTask252 implements Runnable {

        /**
         * Needs at least 25 String entries; entries after index 24 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask252(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 25 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);
            String s23 = (String) inputs.get(23);
            String s24 = (String) inputs.get(24);


            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=25 must match the 25 labels, [temp0] through [temp24].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24]concat=n=25:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 50 + 11 = 63 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-i", s23,
                    "-i", s24,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 26 inputs. The -i pairs, the labels and n=26 must change together.
     */
    public class MergeTask262 implements Runnable {

        /**
         * Needs at least 26 String entries; entries after index 25 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask262(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 26 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);
            String s23 = (String) inputs.get(23);
            String s24 = (String) inputs.get(24);
            String s25 = (String) inputs.get(25);


            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=26 must match the 26 labels, [temp0] through [temp25].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25]concat=n=26:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 52 + 11 = 65 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-i", s23,
                    "-i", s24,
                    "-i", s25,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 27 inputs. The -i pairs, the labels and n=27 must change together.
     */
    public class MergeTask272 implements Runnable {

        /**
         * Needs at least 27 String entries; entries after index 26 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask272(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 27 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);
            String s23 = (String) inputs.get(23);
            String s24 = (String) inputs.get(24);
            String s25 = (String) inputs.get(25);
            String s26 = (String) inputs.get(26);


            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=27 must match the 27 labels, [temp0] through [temp26].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]concat=n=27:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 54 + 11 = 67 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-i", s23,
                    "-i", s24,
                    "-i", s25,
                    "-i", s26,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            stopMerge();
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }

    /**
     * Same steps for exactly 28 inputs, the largest count here. The -i pairs, the labels and n=28
     * must change together.
     */
    public class MergeTask282 implements Runnable {

        /**
         * Needs at least 28 String entries; entries after index 27 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public MergeTask282(List inputs, String progressUrl, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;

        }

        @Override
        public void run() {

            // Fewer than 28 entries throws before the command runs, and no flag is sent.
            String s0 = (String) inputs.get(0);
            String s1 = (String) inputs.get(1);
            String s2 = (String) inputs.get(2);
            String s3 = (String) inputs.get(3);
            String s4 = (String) inputs.get(4);
            String s5 = (String) inputs.get(5);
            String s6 = (String) inputs.get(6);
            String s7 = (String) inputs.get(7);
            String s8 = (String) inputs.get(8);
            String s9 = (String) inputs.get(9);
            String s10 = (String) inputs.get(10);
            String s11 = (String) inputs.get(11);
            String s12 = (String) inputs.get(12);
            String s13 = (String) inputs.get(13);
            String s14 = (String) inputs.get(14);
            String s15 = (String) inputs.get(15);
            String s16 = (String) inputs.get(16);
            String s17 = (String) inputs.get(17);
            String s18 = (String) inputs.get(18);
            String s19 = (String) inputs.get(19);
            String s20 = (String) inputs.get(20);
            String s21 = (String) inputs.get(21);
            String s22 = (String) inputs.get(22);
            String s23 = (String) inputs.get(23);
            String s24 = (String) inputs.get(24);
            String s25 = (String) inputs.get(25);
            String s26 = (String) inputs.get(26);
            String s27 = (String) inputs.get(27);


            Videokit kit = Videokit.getInstance();
            StringBuilder builder = new StringBuilder();
            // n=28 must match the 28 labels, [temp0] through [temp27].
            StringBuilder titleBuilder = StringBuilders.chain(builder, filterComplex,
                    "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27]concat=n=28:v=0:a=1",
                    "title=").append(title);

            // The array holds 2 + 56 + 11 = 69 entries.
            boolean result = kit.runCommand(new String[]{
                    "-progress", progressUrl,
                    "-i", s0,
                    "-i", s1,
                    "-i", s2,
                    "-i", s3,
                    "-i", s4,
                    "-i", s5,
                    "-i", s6,
                    "-i", s7,
                    "-i", s8,
                    "-i", s9,
                    "-i", s10,
                    "-i", s11,
                    "-i", s12,
                    "-i", s13,
                    "-i", s14,
                    "-i", s15,
                    "-i", s16,
                    "-i", s17,
                    "-i", s18,
                    "-i", s19,
                    "-i", s20,
                    "-i", s21,
                    "-i", s22,
                    "-i", s23,
                    "-i", s24,
                    "-i", s25,
                    "-i", s26,
                    "-i", s27,
                    "-filter_complex", builder.toString(),
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });


            // Called on both success and failure, before the flag.
            stopMerge();
            // Sends flag 2 when runCommand returned true and 3 otherwise, as in every task.
            sendSuccessFlag(context, result ? 2 : 3);

        }
    }
}
