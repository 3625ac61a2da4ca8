package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * A class to merge different audios
 */
public class MergeAudioWithDiffrentCodec extends Service {

    /**
     * Filter graph prefix shared by every merge task. It is read when a task runs, not when the
     * task is built. It must define each label [temp0] through [tempN-1] that the task's concat
     * stage consumes, for a task with N inputs. It must also end with a chain separator (;) so the
     * appended labels start their own chain. A missing or extra label makes the command fail.
     * Because the field is static, tasks that run at the same time all read whatever value it
     * holds at that moment.
     */
    public static String filterComplex = "";
    /**
     * Written into the output as the title tag ("title=" + title). Like filterComplex, it is
     * static and read at run time, so every task running afterwards uses its current value. The
     * album tag is always "AudioMerge".
     */
    public static String title = "merge";

    /**
     * Runnable that merges exactly 41 audio files into one MP3. The number of files read, the -i
     * arguments, the [tempK] labels and concat's n must all stay equal to 41. It is an inner
     * class, so it needs an enclosing MergeAudioWithDiffrentCodec instance, and it calls that
     * instance's stopMerge and sendSuccessFlag.
     */
    public class MergeTask41 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references to the arguments without reading them. The list is read only when run
         * executes, so changes made to it before then reach the merge.
         */
        public MergeTask41(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        /**
         * Builds and runs one ffmpeg command over the first 41 paths in list order, writing to
         * outputPath.
         */
        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            String s37;
            String s38;
            String s39;
            String s40;
            String s41;
            // files must hold at least 41 entries, and each must be a String. Fewer entries throw
            // IndexOutOfBoundsException, and a non-String throws ClassCastException. Either
            // exception happens before the command runs, and then neither stopMerge nor
            // sendSuccessFlag is reached. Entries from index 41 onward are ignored. A null entry
            // is placed into the argument array as it is.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            s37= (String) files.get(36);
            s38= (String) files.get(37);
            s39= (String) files.get(38);
            s40= (String) files.get(39);
            s41= (String) files.get(40);
            // Input k on the command line is files.get(k), so it is stream index k inside the
            // filter graph. Which input feeds [tempK] is decided by filterComplex.
            // concat=n=41:v=0:a=1 joins the 41 labelled streams in label order into one audio
            // stream with no video. n must equal the number of labels, or the graph is rejected.
            // -vn keeps video out of the output, libmp3lame encodes the result as MP3, and -y
            // overwrites outputPath if it already exists. -progress hands progressUrl to ffmpeg
            // for its key=value progress reports.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-i", s37,
                    "-i", s38,
                    "-i", s39,
                    "-i", s40,
                    "-i", s41,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39][temp40]concat=n=41:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Both calls happen only after runCommand has returned, whatever status it gave. The
            // flag passed is 2 when runCommand returned true and 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }

    /**
     * Same merge as MergeTask41 but for exactly 40 inputs. It uses labels [temp0] to [temp39] and
     * concat=n=40, so filterComplex must define those 40 labels.
     */
    public class MergeTask40 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public MergeTask40(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            String s37;
            String s38;
            String s39;
            String s40;
            // Needs at least 40 String entries. A shorter list or a non-String throws before the
            // command runs, and index 40 onward is ignored.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            s37= (String) files.get(36);
            s38= (String) files.get(37);
            s39= (String) files.get(38);
            s40= (String) files.get(39);
            // n=40, the 40 labels and the 40 -i inputs must stay equal.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-i", s37,
                    "-i", s38,
                    "-i", s39,
                    "-i", s40,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]concat=n=40:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Reached only after runCommand returns; passes 2 for true, 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }

    /**
     * Same merge for exactly 39 inputs, with labels [temp0] to [temp38] and concat=n=39.
     */
    public class MergeTask39 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public MergeTask39(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            String s37;
            String s38;
            String s39;
            // Needs at least 39 String entries; index 39 onward is ignored.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            s37= (String) files.get(36);
            s38= (String) files.get(37);
            s39= (String) files.get(38);
            // n=39, the 39 labels and the 39 -i inputs must stay equal.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-i", s37,
                    "-i", s38,
                    "-i", s39,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38]concat=n=39:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Reached only after runCommand returns; passes 2 for true, 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }

    /**
     * Same merge for exactly 38 inputs, with labels [temp0] to [temp37] and concat=n=38.
     */
    public class MergeTask38 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public MergeTask38(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            String s37;
            String s38;
            // Needs at least 38 String entries; index 38 onward is ignored.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            s37= (String) files.get(36);
            s38= (String) files.get(37);
            // n=38, the 38 labels and the 38 -i inputs must stay equal.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-i", s37,
                    "-i", s38,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37]concat=n=38:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Reached only after runCommand returns; passes 2 for true, 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }

    /**
     * Same merge for exactly 37 inputs, with labels [temp0] to [temp36] and concat=n=37.
     */
    public class MergeTask37 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public MergeTask37(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            String s37;
            // Needs at least 37 String entries; index 37 onward is ignored.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            s37= (String) files.get(36);
            // n=37, the 37 labels and the 37 -i inputs must stay equal.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-i", s37,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36]concat=n=37:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Reached only after runCommand returns; passes 2 for true, 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }

    /**
     * Same merge for exactly 36 inputs, with labels [temp0] to [temp35] and concat=n=36. The count
     * is fixed by the code below, not by the digits in the class name.
     */
    public class MergeTask362 implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public MergeTask362(List files, String progressUrl, String outputPath, Context context) {
            this.files = files;
            this.progressUrl = progressUrl;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            String s;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;
            String s7;
            String s8;
            String s9;
            String s10;
            String s11;
            String s12;
            String s13;
            String s14;
            String s15;
            String s16;
            String s17;
            String s18;
            String s19;
            String s20;
            String s21;
            String s22;
            String s23;
            String s24;
            String s25;
            String s26;
            String s27;
            String s28;
            String s29;
            String s30;
            String s31;
            String s32;
            String s33;
            String s34;
            String s35;
            String s36;
            // Needs at least 36 String entries; index 36 onward is ignored.
            s= (String) files.get(0);
            s2= (String) files.get(1);
            s3= (String) files.get(2);
            s4= (String) files.get(3);
            s5= (String) files.get(4);
            s6= (String) files.get(5);
            s7= (String) files.get(6);
            s8= (String) files.get(7);
            s9= (String) files.get(8);
            s10= (String) files.get(9);
            s11= (String) files.get(10);
            s12= (String) files.get(11);
            s13= (String) files.get(12);
            s14= (String) files.get(13);
            s15= (String) files.get(14);
            s16= (String) files.get(15);
            s17= (String) files.get(16);
            s18= (String) files.get(17);
            s19= (String) files.get(18);
            s20= (String) files.get(19);
            s21= (String) files.get(20);
            s22= (String) files.get(21);
            s23= (String) files.get(22);
            s24= (String) files.get(23);
            s25= (String) files.get(24);
            s26= (String) files.get(25);
            s27= (String) files.get(26);
            s28= (String) files.get(27);
            s29= (String) files.get(28);
            s30= (String) files.get(29);
            s31= (String) files.get(30);
            s32= (String) files.get(31);
            s33= (String) files.get(32);
            s34= (String) files.get(33);
            s35= (String) files.get(34);
            s36= (String) files.get(35);
            // n=36, the 36 labels and the 36 -i inputs must stay equal.
            boolean status = Videokit.getInstance().runCommand(new String[]{"-progress", progressUrl,
                    "-i", s,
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
                    "-i", s28,
                    "-i", s29,
                    "-i", s30,
                    "-i", s31,
                    "-i", s32,
                    "-i", s33,
                    "-i", s34,
                    "-i", s35,
                    "-i", s36,
                    "-filter_complex",
                    filterComplex + "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35]concat=n=36:v=0:a=1",
                    "-vn", "-acodec", "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=AudioMerge",
                    "-y", outputPath});
            // Reached only after runCommand returns; passes 2 for true, 3 otherwise.
            stopMerge();
            sendSuccessFlag(context, status ? 2 : 3);
        }
    }
}
