package com.dorsalia.ffmpeg;
import android.app.Service;
import android.content.Context;
import java.util.List;

/**
 * Service that merges many audio inputs into one MP3 by building a command-line argument array and
 * passing it to Videokit.runCommand. Each MergeTaskNN handles exactly NN inputs: one "-i" pair per
 * input, so a different input count needs a different task class.
 */
public class MergeAudioWithDiffrentCodec extends Service {

	/**
	 * Static, so every task of every instance reads the same value. It is read when run() builds
	 * its arguments, not when the task is constructed. It must be set before the task runs and
	 * must not change while tasks are pending. Its stream references have to match the number and
	 * order of inputs in that task.
	 */
	public static String filterComplex = "";
	/**
	 * Written into the output as "title=" + title. Being static, changing it affects every task
	 * that has not yet built its arguments.
	 */
	public static String title = "merge";

	/**
	 * Merges exactly 43 inputs. This is a non-static inner class, so it has to be created from a
	 * MergeAudioWithDiffrentCodec instance, and run() calls that instance's stopMerge and
	 * sendSuccessFlag.
	 */
	public class MergeTask43 implements Runnable {
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;
		public final Context context;

		/**
		 * progressPath comes before outputPath here, but the fields are assigned in the other
		 * order. Both are Strings, so swapping the call arguments still compiles and makes the
		 * progress file and the output file trade places. The list is stored as given, not copied,
		 * so changes made to it before run() are seen.
		 */
		public MergeTask43(List inputPaths, String progressPath, String outputPath, Context context) {
			this.inputPaths = inputPaths;
			this.outputPath = outputPath;
			this.progressPath = progressPath;
			this.context = context;
		}

		/**
		 * Runs the whole merge on the calling thread, then reports a status of 2 if runCommand
		 * returned true and 3 if it returned false.
		 */
		@Override
		public void run() {
			// Reads indexes 0 to 42 only. A list shorter than 43 throws IndexOutOfBoundsException
			// before anything runs, and entries past index 42 are ignored. Every entry must be a
			// String or the cast throws ClassCastException.
			final String input0 = (String) inputPaths.get(0);
			final String input1 = (String) inputPaths.get(1);
			final String input2 = (String) inputPaths.get(2);
			final String input3 = (String) inputPaths.get(3);
			final String input4 = (String) inputPaths.get(4);
			final String input5 = (String) inputPaths.get(5);
			final String input6 = (String) inputPaths.get(6);
			final String input7 = (String) inputPaths.get(7);
			final String input8 = (String) inputPaths.get(8);
			final String input9 = (String) inputPaths.get(9);
			final String input10 = (String) inputPaths.get(10);
			final String input11 = (String) inputPaths.get(11);
			final String input12 = (String) inputPaths.get(12);
			final String input13 = (String) inputPaths.get(13);
			final String input14 = (String) inputPaths.get(14);
			final String input15 = (String) inputPaths.get(15);
			final String input16 = (String) inputPaths.get(16);
			final String input17 = (String) inputPaths.get(17);
			final String input18 = (String) inputPaths.get(18);
			final String input19 = (String) inputPaths.get(19);
			final String input20 = (String) inputPaths.get(20);
			final String input21 = (String) inputPaths.get(21);
			final String input22 = (String) inputPaths.get(22);
			final String input23 = (String) inputPaths.get(23);
			final String input24 = (String) inputPaths.get(24);
			final String input25 = (String) inputPaths.get(25);
			final String input26 = (String) inputPaths.get(26);
			final String input27 = (String) inputPaths.get(27);
			final String input28 = (String) inputPaths.get(28);
			final String input29 = (String) inputPaths.get(29);
			final String input30 = (String) inputPaths.get(30);
			final String input31 = (String) inputPaths.get(31);
			final String input32 = (String) inputPaths.get(32);
			final String input33 = (String) inputPaths.get(33);
			final String input34 = (String) inputPaths.get(34);
			final String input35 = (String) inputPaths.get(35);
			final String input36 = (String) inputPaths.get(36);
			final String input37 = (String) inputPaths.get(37);
			final String input38 = (String) inputPaths.get(38);
			final String input39 = (String) inputPaths.get(39);
			final String input40 = (String) inputPaths.get(40);
			final String input41 = (String) inputPaths.get(41);
			final String input42 = (String) inputPaths.get(42);

			Videokit videoKit = Videokit.getInstance();
			String titleStr = "title=" + title;
			// The size is 2 progress slots + 2 per input + 11 trailing slots: 2 + 43 × 2 + 11 =
			// 99, with the last index 98 holding outputPath. Adding an input means growing the
			// array by 2 and shifting every trailing index.
			String[] rst = new String[99];
			// "-progress" is placed ahead of the inputs because it applies to the whole run rather
			// than to a single input or output.
			rst[0] = "-progress";
			rst[1] = progressPath;
			// Inputs are passed in list order, so input k is list entry k. The filter graph refers
			// to inputs by that position.
			rst[2] = "-i";
			rst[3] = input0;
			rst[4] = "-i";
			rst[5] = input1;
			rst[6] = "-i";
			rst[7] = input2;
			rst[8] = "-i";
			rst[9] = input3;
			rst[10] = "-i";
			rst[11] = input4;
			rst[12] = "-i";
			rst[13] = input5;
			rst[14] = "-i";
			rst[15] = input6;
			rst[16] = "-i";
			rst[17] = input7;
			rst[18] = "-i";
			rst[19] = input8;
			rst[20] = "-i";
			rst[21] = input9;
			rst[22] = "-i";
			rst[23] = input10;
			rst[24] = "-i";
			rst[25] = input11;
			rst[26] = "-i";
			rst[27] = input12;
			rst[28] = "-i";
			rst[29] = input13;
			rst[30] = "-i";
			rst[31] = input14;
			rst[32] = "-i";
			rst[33] = input15;
			rst[34] = "-i";
			rst[35] = input16;
			rst[36] = "-i";
			rst[37] = input17;
			rst[38] = "-i";
			rst[39] = input18;
			rst[40] = "-i";
			rst[41] = input19;
			rst[42] = "-i";
			rst[43] = input20;
			rst[44] = "-i";
			rst[45] = input21;
			rst[46] = "-i";
			rst[47] = input22;
			rst[48] = "-i";
			rst[49] = input23;
			rst[50] = "-i";
			rst[51] = input24;
			rst[52] = "-i";
			rst[53] = input25;
			rst[54] = "-i";
			rst[55] = input26;
			rst[56] = "-i";
			rst[57] = input27;
			rst[58] = "-i";
			rst[59] = input28;
			rst[60] = "-i";
			rst[61] = input29;
			rst[62] = "-i";
			rst[63] = input30;
			rst[64] = "-i";
			rst[65] = input31;
			rst[66] = "-i";
			rst[67] = input32;
			rst[68] = "-i";
			rst[69] = input33;
			rst[70] = "-i";
			rst[71] = input34;
			rst[72] = "-i";
			rst[73] = input35;
			rst[74] = "-i";
			rst[75] = input36;
			rst[76] = "-i";
			rst[77] = input37;
			rst[78] = "-i";
			rst[79] = input38;
			rst[80] = "-i";
			rst[81] = input39;
			rst[82] = "-i";
			rst[83] = input40;
			rst[84] = "-i";
			rst[85] = input41;
			rst[86] = "-i";
			rst[87] = input42;
			// Everything from here to the end are output options. They must follow all inputs and
			// precede the output path.
			rst[88] = "-filter_complex";
			rst[89] = filterComplex;
			// "-vn" drops any video stream, and the audio is encoded with libmp3lame, so the
			// output is MP3 whatever the input codecs are.
			rst[90] = "-vn";
			rst[91] = "-acodec";
			rst[92] = "libmp3lame";
			rst[93] = "-metadata";
			rst[94] = titleStr;
			rst[95] = "-metadata";
			rst[96] = "album=" + "AudioMerge";
			// "-y" overwrites an existing output file instead of waiting for a prompt. The output
			// path must stay the last element.
			rst[97] = "-y";
			rst[98] = outputPath;
			boolean result = videoKit.runCommand(rst);

			// Called on both success and failure, and always before the status is sent.
			stopMerge();

			// 2 is sent when runCommand returned true and 3 when it returned false. An exception
			// thrown earlier skips both stopMerge and the status.
			int statusFlag;
			if (result) {
				statusFlag = 2;
			} else {
				statusFlag = 3;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeTask43 but for exactly 44 inputs.
	 */
	public class MergeTask44 implements Runnable {
		public final Context context;
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;

		public MergeTask44(List inputPaths, String progressPath, String outputPath, Context context) {
			this.inputPaths = inputPaths;
			this.outputPath = outputPath;
			this.progressPath = progressPath;
			this.context = context;
		}

		@Override
		public void run() {
			// Reads indexes 0 to 43 only. A shorter list throws before the command is built, and
			// extra entries are ignored.
			final String input0 = (String) inputPaths.get(0);
			final String input1 = (String) inputPaths.get(1);
			final String input2 = (String) inputPaths.get(2);
			final String input3 = (String) inputPaths.get(3);
			final String input4 = (String) inputPaths.get(4);
			final String input5 = (String) inputPaths.get(5);
			final String input6 = (String) inputPaths.get(6);
			final String input7 = (String) inputPaths.get(7);
			final String input8 = (String) inputPaths.get(8);
			final String input9 = (String) inputPaths.get(9);
			final String input10 = (String) inputPaths.get(10);
			final String input11 = (String) inputPaths.get(11);
			final String input12 = (String) inputPaths.get(12);
			final String input13 = (String) inputPaths.get(13);
			final String input14 = (String) inputPaths.get(14);
			final String input15 = (String) inputPaths.get(15);
			final String input16 = (String) inputPaths.get(16);
			final String input17 = (String) inputPaths.get(17);
			final String input18 = (String) inputPaths.get(18);
			final String input19 = (String) inputPaths.get(19);
			final String input20 = (String) inputPaths.get(20);
			final String input21 = (String) inputPaths.get(21);
			final String input22 = (String) inputPaths.get(22);
			final String input23 = (String) inputPaths.get(23);
			final String input24 = (String) inputPaths.get(24);
			final String input25 = (String) inputPaths.get(25);
			final String input26 = (String) inputPaths.get(26);
			final String input27 = (String) inputPaths.get(27);
			final String input28 = (String) inputPaths.get(28);
			final String input29 = (String) inputPaths.get(29);
			final String input30 = (String) inputPaths.get(30);
			final String input31 = (String) inputPaths.get(31);
			final String input32 = (String) inputPaths.get(32);
			final String input33 = (String) inputPaths.get(33);
			final String input34 = (String) inputPaths.get(34);
			final String input35 = (String) inputPaths.get(35);
			final String input36 = (String) inputPaths.get(36);
			final String input37 = (String) inputPaths.get(37);
			final String input38 = (String) inputPaths.get(38);
			final String input39 = (String) inputPaths.get(39);
			final String input40 = (String) inputPaths.get(40);
			final String input41 = (String) inputPaths.get(41);
			final String input42 = (String) inputPaths.get(42);
			final String input43 = (String) inputPaths.get(43);

			Videokit videoKit = Videokit.getInstance();
			String titleStr = "title=" + title;
			// 2 + 44 × 2 + 11 = 101, with outputPath at index 100.
			String[] rst = new String[101];
			rst[0] = "-progress";
			rst[1] = progressPath;
			rst[2] = "-i";
			rst[3] = input0;
			rst[4] = "-i";
			rst[5] = input1;
			rst[6] = "-i";
			rst[7] = input2;
			rst[8] = "-i";
			rst[9] = input3;
			rst[10] = "-i";
			rst[11] = input4;
			rst[12] = "-i";
			rst[13] = input5;
			rst[14] = "-i";
			rst[15] = input6;
			rst[16] = "-i";
			rst[17] = input7;
			rst[18] = "-i";
			rst[19] = input8;
			rst[20] = "-i";
			rst[21] = input9;
			rst[22] = "-i";
			rst[23] = input10;
			rst[24] = "-i";
			rst[25] = input11;
			rst[26] = "-i";
			rst[27] = input12;
			rst[28] = "-i";
			rst[29] = input13;
			rst[30] = "-i";
			rst[31] = input14;
			rst[32] = "-i";
			rst[33] = input15;
			rst[34] = "-i";
			rst[35] = input16;
			rst[36] = "-i";
			rst[37] = input17;
			rst[38] = "-i";
			rst[39] = input18;
			rst[40] = "-i";
			rst[41] = input19;
			rst[42] = "-i";
			rst[43] = input20;
			rst[44] = "-i";
			rst[45] = input21;
			rst[46] = "-i";
			rst[47] = input22;
			rst[48] = "-i";
			rst[49] = input23;
			rst[50] = "-i";
			rst[51] = input24;
			rst[52] = "-i";
			rst[53] = input25;
			rst[54] = "-i";
			rst[55] = input26;
			rst[56] = "-i";
			rst[57] = input27;
			rst[58] = "-i";
			rst[59] = input28;
			rst[60] = "-i";
			rst[61] = input29;
			rst[62] = "-i";
			rst[63] = input30;
			rst[64] = "-i";
			rst[65] = input31;
			rst[66] = "-i";
			rst[67] = input32;
			rst[68] = "-i";
			rst[69] = input33;
			rst[70] = "-i";
			rst[71] = input34;
			rst[72] = "-i";
			rst[73] = input35;
			rst[74] = "-i";
			rst[75] = input36;
			rst[76] = "-i";
			rst[77] = input37;
			rst[78] = "-i";
			rst[79] = input38;
			rst[80] = "-i";
			rst[81] = input39;
			rst[82] = "-i";
			rst[83] = input40;
			rst[84] = "-i";
			rst[85] = input41;
			rst[86] = "-i";
			rst[87] = input42;
			rst[88] = "-i";
			rst[89] = input43;
			// The filter graph has to cover all 44 inputs, in list order.
			rst[90] = "-filter_complex";
			rst[91] = filterComplex;
			rst[92] = "-vn";
			rst[93] = "-acodec";
			rst[94] = "libmp3lame";
			rst[95] = "-metadata";
			rst[96] = titleStr;
			rst[97] = "-metadata";
			rst[98] = "album=" + "AudioMerge";
			rst[99] = "-y";
			rst[100] = outputPath;
			boolean result = videoKit.runCommand(rst);

			// Runs whether the merge succeeded or not, before status 2 or 3 is sent.
			stopMerge();

			int statusFlag;
			if (result) {
				statusFlag = 2;
			} else {
				statusFlag = 3;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeTask43 but for exactly 45 inputs.
	 */
	public class MergeTask45 implements Runnable {
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;
		public final Context context;

		public MergeTask45(List inputPaths, String progressPath, String outputPath, Context context) {
			this.inputPaths = inputPaths;
			this.outputPath = outputPath;
			this.progressPath = progressPath;
			this.context = context;
		}

		@Override
		public void run() {
			// Reads indexes 0 to 44 only. A shorter list throws before the command is built, and
			// extra entries are ignored.
			final String input0 = (String) inputPaths.get(0);
			final String input1 = (String) inputPaths.get(1);
			final String input2 = (String) inputPaths.get(2);
			final String input3 = (String) inputPaths.get(3);
			final String input4 = (String) inputPaths.get(4);
			final String input5 = (String) inputPaths.get(5);
			final String input6 = (String) inputPaths.get(6);
			final String input7 = (String) inputPaths.get(7);
			final String input8 = (String) inputPaths.get(8);
			final String input9 = (String) inputPaths.get(9);
			final String input10 = (String) inputPaths.get(10);
			final String input11 = (String) inputPaths.get(11);
			final String input12 = (String) inputPaths.get(12);
			final String input13 = (String) inputPaths.get(13);
			final String input14 = (String) inputPaths.get(14);
			final String input15 = (String) inputPaths.get(15);
			final String input16 = (String) inputPaths.get(16);
			final String input17 = (String) inputPaths.get(17);
			final String input18 = (String) inputPaths.get(18);
			final String input19 = (String) inputPaths.get(19);
			final String input20 = (String) inputPaths.get(20);
			final String input21 = (String) inputPaths.get(21);
			final String input22 = (String) inputPaths.get(22);
			final String input23 = (String) inputPaths.get(23);
			final String input24 = (String) inputPaths.get(24);
			final String input25 = (String) inputPaths.get(25);
			final String input26 = (String) inputPaths.get(26);
			final String input27 = (String) inputPaths.get(27);
			final String input28 = (String) inputPaths.get(28);
			final String input29 = (String) inputPaths.get(29);
			final String input30 = (String) inputPaths.get(30);
			final String input31 = (String) inputPaths.get(31);
			final String input32 = (String) inputPaths.get(32);
			final String input33 = (String) inputPaths.get(33);
			final String input34 = (String) inputPaths.get(34);
			final String input35 = (String) inputPaths.get(35);
			final String input36 = (String) inputPaths.get(36);
			final String input37 = (String) inputPaths.get(37);
			final String input38 = (String) inputPaths.get(38);
			final String input39 = (String) inputPaths.get(39);
			final String input40 = (String) inputPaths.get(40);
			final String input41 = (String) inputPaths.get(41);
			final String input42 = (String) inputPaths.get(42);
			final String input43 = (String) inputPaths.get(43);
			final String input44 = (String) inputPaths.get(44);

			Videokit videoKit = Videokit.getInstance();
			String titleStr = "title=" + title;
			// 2 + 45 × 2 + 11 = 103, with outputPath at index 102.
			String[] rst = new String[103];
			rst[0] = "-progress";
			rst[1] = progressPath;
			rst[2] = "-i";
			rst[3] = input0;
			rst[4] = "-i";
			rst[5] = input1;
			rst[6] = "-i";
			rst[7] = input2;
			rst[8] = "-i";
			rst[9] = input3;
			rst[10] = "-i";
			rst[11] = input4;
			rst[12] = "-i";
			rst[13] = input5;
			rst[14] = "-i";
			rst[15] = input6;
			rst[16] = "-i";
			rst[17] = input7;
			rst[18] = "-i";
			rst[19] = input8;
			rst[20] = "-i";
			rst[21] = input9;
			rst[22] = "-i";
			rst[23] = input10;
			rst[24] = "-i";
			rst[25] = input11;
			rst[26] = "-i";
			rst[27] = input12;
			rst[28] = "-i";
			rst[29] = input13;
			rst[30] = "-i";
			rst[31] = input14;
			rst[32] = "-i";
			rst[33] = input15;
			rst[34] = "-i";
			rst[35] = input16;
			rst[36] = "-i";
			rst[37] = input17;
			rst[38] = "-i";
			rst[39] = input18;
			rst[40] = "-i";
			rst[41] = input19;
			rst[42] = "-i";
			rst[43] = input20;
			rst[44] = "-i";
			rst[45] = input21;
			rst[46] = "-i";
			rst[47] = input22;
			rst[48] = "-i";
			rst[49] = input23;
			rst[50] = "-i";
			rst[51] = input24;
			rst[52] = "-i";
			rst[53] = input25;
			rst[54] = "-i";
			rst[55] = input26;
			rst[56] = "-i";
			rst[57] = input27;
			rst[58] = "-i";
			rst[59] = input28;
			rst[60] = "-i";
			rst[61] = input29;
			rst[62] = "-i";
			rst[63] = input30;
			rst[64] = "-i";
			rst[65] = input31;
			rst[66] = "-i";
			rst[67] = input32;
			rst[68] = "-i";
			rst[69] = input33;
			rst[70] = "-i";
			rst[71] = input34;
			rst[72] = "-i";
			rst[73] = input35;
			rst[74] = "-i";
			rst[75] = input36;
			rst[76] = "-i";
			rst[77] = input37;
			rst[78] = "-i";
			rst[79] = input38;
			rst[80] = "-i";
			rst[81] = input39;
			rst[82] = "-i";
			rst[83] = input40;
			rst[84] = "-i";
			rst[85] = input41;
			rst[86] = "-i";
			rst[87] = input42;
			rst[88] = "-i";
			rst[89] = input43;
			rst[90] = "-i";
			rst[91] = input44;
			// The filter graph has to cover all 45 inputs, in list order.
			rst[92] = "-filter_complex";
			rst[93] = filterComplex;
			rst[94] = "-vn";
			rst[95] = "-acodec";
			rst[96] = "libmp3lame";
			rst[97] = "-metadata";
			rst[98] = titleStr;
			rst[99] = "-metadata";
			rst[100] = "album=" + "AudioMerge";
			rst[101] = "-y";
			rst[102] = outputPath;
			boolean result = videoKit.runCommand(rst);

			stopMerge();

			int statusFlag;
			if (result) {
				statusFlag = 2;
			} else {
				statusFlag = 3;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeTask43 but for exactly 46 inputs.
	 */
	public class MergeTask46 implements Runnable {
		public final Context context;
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;

		public MergeTask46(List inputPaths, String progressPath, String outputPath, Context context) {
			this.inputPaths = inputPaths;
			this.outputPath = outputPath;
			this.progressPath = progressPath;
			this.context = context;
		}

		@Override
		public void run() {
			// Reads indexes 0 to 45 only. A shorter list throws before the command is built, and
			// extra entries are ignored.
			final String input0 = (String) inputPaths.get(0);
			final String input1 = (String) inputPaths.get(1);
			final String input2 = (String) inputPaths.get(2);
			final String input3 = (String) inputPaths.get(3);
			final String input4 = (String) inputPaths.get(4);
			final String input5 = (String) inputPaths.get(5);
			final String input6 = (String) inputPaths.get(6);
			final String input7 = (String) inputPaths.get(7);
			final String input8 = (String) inputPaths.get(8);
			final String input9 = (String) inputPaths.get(9);
			final String input10 = (String) inputPaths.get(10);
			final String input11 = (String) inputPaths.get(11);
			final String input12 = (String) inputPaths.get(12);
			final String input13 = (String) inputPaths.get(13);
			final String input14 = (String) inputPaths.get(14);
			final String input15 = (String) inputPaths.get(15);
			final String input16 = (String) inputPaths.get(16);
			final String input17 = (String) inputPaths.get(17);
			final String input18 = (String) inputPaths.get(18);
			final String input19 = (String) inputPaths.get(19);
			final String input20 = (String) inputPaths.get(20);
			final String input21 = (String) inputPaths.get(21);
			final String input22 = (String) inputPaths.get(22);
			final String input23 = (String) inputPaths.get(23);
			final String input24 = (String) inputPaths.get(24);
			final String input25 = (String) inputPaths.get(25);
			final String input26 = (String) inputPaths.get(26);
			final String input27 = (String) inputPaths.get(27);
			final String input28 = (String) inputPaths.get(28);
			final String input29 = (String) inputPaths.get(29);
			final String input30 = (String) inputPaths.get(30);
			final String input31 = (String) inputPaths.get(31);
			final String input32 = (String) inputPaths.get(32);
			final String input33 = (String) inputPaths.get(33);
			final String input34 = (String) inputPaths.get(34);
			final String input35 = (String) inputPaths.get(35);
			final String input36 = (String) inputPaths.get(36);
			final String input37 = (String) inputPaths.get(37);
			final String input38 = (String) inputPaths.get(38);
			final String input39 = (String) inputPaths.get(39);
			final String input40 = (String) inputPaths.get(40);
			final String input41 = (String) inputPaths.get(41);
			final String input42 = (String) inputPaths.get(42);
			final String input43 = (String) inputPaths.get(43);
			final String input44 = (String) inputPaths.get(44);
			final String input45 = (String) inputPaths.get(45);

			Videokit videoKit = Videokit.getInstance();
			String titleStr = "title=" + title;
			// 2 + 46 × 2 + 11 = 105, with outputPath at index 104.
			String[] rst = new String[105];
			rst[0] = "-progress";
			rst[1] = progressPath;
			rst[2] = "-i";
			rst[3] = input0;
			rst[4] = "-i";
			rst[5] = input1;
			rst[6] = "-i";
			rst[7] = input2;
			rst[8] = "-i";
			rst[9] = input3;
			rst[10] = "-i";
			rst[11] = input4;
			rst[12] = "-i";
			rst[13] = input5;
			rst[14] = "-i";
			rst[15] = input6;
			rst[16] = "-i";
			rst[17] = input7;
			rst[18] = "-i";
			rst[19] = input8;
			rst[20] = "-i";
			rst[21] = input9;
			rst[22] = "-i";
			rst[23] = input10;
			rst[24] = "-i";
			rst[25] = input11;
			rst[26] = "-i";
			rst[27] = input12;
			rst[28] = "-i";
			rst[29] = input13;
			rst[30] = "-i";
			rst[31] = input14;
			rst[32] = "-i";
			rst[33] = input15;
			rst[34] = "-i";
			rst[35] = input16;
			rst[36] = "-i";
			rst[37] = input17;
			rst[38] = "-i";
			rst[39] = input18;
			rst[40] = "-i";
			rst[41] = input19;
			rst[42] = "-i";
			rst[43] = input20;
			rst[44] = "-i";
			rst[45] = input21;
			rst[46] = "-i";
			rst[47] = input22;
			rst[48] = "-i";
			rst[49] = input23;
			rst[50] = "-i";
			rst[51] = input24;
			rst[52] = "-i";
			rst[53] = input25;
			rst[54] = "-i";
			rst[55] = input26;
			rst[56] = "-i";
			rst[57] = input27;
			rst[58] = "-i";
			rst[59] = input28;
			rst[60] = "-i";
			rst[61] = input29;
			rst[62] = "-i";
			rst[63] = input30;
			rst[64] = "-i";
			rst[65] = input31;
			rst[66] = "-i";
			rst[67] = input32;
			rst[68] = "-i";
			rst[69] = input33;
			rst[70] = "-i";
			rst[71] = input34;
			rst[72] = "-i";
			rst[73] = input35;
			rst[74] = "-i";
			rst[75] = input36;
			rst[76] = "-i";
			rst[77] = input37;
			rst[78] = "-i";
			rst[79] = input38;
			rst[80] = "-i";
			rst[81] = input39;
			rst[82] = "-i";
			rst[83] = input40;
			rst[84] = "-i";
			rst[85] = input41;
			rst[86] = "-i";
			rst[87] = input42;
			rst[88] = "-i";
			rst[89] = input43;
			rst[90] = "-i";
			rst[91] = input44;
			rst[92] = "-i";
			rst[93] = input45;
			// The filter graph has to cover all 46 inputs, in list order.
			rst[94] = "-filter_complex";
			rst[95] = filterComplex;
			rst[96] = "-vn";
			rst[97] = "-acodec";
			rst[98] = "libmp3lame";
			rst[99] = "-metadata";
			rst[100] = titleStr;
			rst[101] = "-metadata";
			rst[102] = "album=" + "AudioMerge";
			rst[103] = "-y";
			rst[104] = outputPath;
			boolean result = videoKit.runCommand(rst);

			// Runs whether the merge succeeded or not, before status 2 or 3 is sent.
			stopMerge();

			int statusFlag;
			if (result) {
				statusFlag = 2;
			} else {
				statusFlag = 3;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}
}
