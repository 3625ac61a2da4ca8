package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import java.util.List;

import unnamed.StringBuilders;

public class MergeAudioWithDiffrentCodec extends Service {

	/**
	 * Both fields are shared by every task and read when run() executes, not when a task is built,
	 * so a change made after a task is queued still reaches it. The [tempK] labels that each
	 * concat step consumes must come from the graph text in filterComplex, since nothing in this
	 * class produces them.
	 */
	public static String filterComplex = "", title = "merge";

	// Merges 35 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask35 implements Runnable {

		/**
		 * progressUrl is passed straight to ffmpeg's -progress option, which writes periodic
		 * key=value progress records to that target while the merge runs.
		 */
		public final String progressUrl, outputPath;

		/**
		 * This is a raw List kept by reference, so later changes to it are seen by run(). Elements
		 * are cast to String only in run(), so a non-String entry fails there with
		 * ClassCastException, not at construction.
		 */
		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 35 paths. This is not checked here, so a short list fails
		 * only once the task runs.
		 */
		public MergeAudioTask35(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // Any list shorter than 35 throws IndexOutOfBoundsException here, before ffmpeg
			 // starts, so no flag is sent. Entries past index 34 are ignored.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);
			 String stringa30 = (String) inputPaths.get(30);
			 String stringa31 = (String) inputPaths.get(31);
			 String stringa32 = (String) inputPaths.get(32);
			 String stringa33 = (String) inputPaths.get(33);
			 String stringa34 = (String) inputPaths.get(34);

			// The same instance is fetched on every run, so tasks share whatever state it keeps
			// between commands.
			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// The concat count has to match the number of labels listed and the number of -i
			// inputs. Here n=35 pairs with [temp0] through [temp34] and 35 inputs. v=0:a=1 asks
			// for no video and one audio stream out.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34]concat=n=35:v=0:a=1",
					"title=").append(title);

			// ffmpeg numbers the inputs by the order of the -i flags, so stringa0 is input 0 and
			// stringa34 is input 34. The graph must refer to them in that numbering. -vn drops any
			// video or cover-art stream, libmp3lame encodes the result as MP3, and -y overwrites
			// outputPath without asking. That last point matters because nothing would answer an
			// overwrite prompt.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29,"-i", stringa30,"-i", stringa31,"-i", stringa32,"-i", stringa33,"-i", stringa34, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This runs after runCommand has returned, whether or not the command succeeded. If
			 // runCommand throws, neither this call nor the flag below happens.
			 stopMerge();
			// Only two outcomes are reported: 2 when runCommand returned true, 3 otherwise.
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 34 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask342 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 34 paths. Anything beyond index 33 is never read.
		 */
		public MergeAudioTask342(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 34 throws IndexOutOfBoundsException here, and neither stopMerge
			 // nor the flag is reached.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);
			 String stringa30 = (String) inputPaths.get(30);
			 String stringa31 = (String) inputPaths.get(31);
			 String stringa32 = (String) inputPaths.get(32);
			 String stringa33 = (String) inputPaths.get(33);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=34 matches the 34 labels [temp0] through [temp33] and the 34 -i
			// inputs below. Changing one of the three without the others makes ffmpeg reject the
			// graph.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32][temp33]concat=n=34:v=0:a=1",
					"title=").append(title);

			// The -i order sets input numbering 0 to 33, which the graph in filterComplex has to
			// follow.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29,"-i", stringa30,"-i", stringa31,"-i", stringa32,"-i", stringa33, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This is reached whatever runCommand returned, but not if it throws.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 33 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask332 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 33 paths.
		 */
		public MergeAudioTask332(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 33 throws IndexOutOfBoundsException here, before any command
			 // runs.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);
			 String stringa30 = (String) inputPaths.get(30);
			 String stringa31 = (String) inputPaths.get(31);
			 String stringa32 = (String) inputPaths.get(32);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=33 matches the labels [temp0] through [temp32] and 33 inputs. All
			// three must change together.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31][temp32]concat=n=33:v=0:a=1",
					"title=").append(title);

			// Inputs are numbered 0 to 32 in -i order.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29,"-i", stringa30,"-i", stringa31,"-i", stringa32, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This runs whether the merge succeeded or failed, and always before the flag is
			 // sent.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 32 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask322 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 32 paths.
		 */
		public MergeAudioTask322(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 32 throws IndexOutOfBoundsException here.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);
			 String stringa30 = (String) inputPaths.get(30);
			 String stringa31 = (String) inputPaths.get(31);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=32 matches [temp0] through [temp31] and 32 inputs.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30][temp31]concat=n=32:v=0:a=1",
					"title=").append(title);

			// The -i order fixes input numbers 0 to 31 for the graph.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29,"-i", stringa30,"-i", stringa31, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // Cleanup comes first, then the flag, in every outcome where runCommand returns.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 31 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask312 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 31 paths.
		 */
		public MergeAudioTask312(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 31 throws IndexOutOfBoundsException here.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);
			 String stringa30 = (String) inputPaths.get(30);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=31 matches [temp0] through [temp30] and 31 inputs.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29][temp30]concat=n=31:v=0:a=1",
					"title=").append(title);

			// The -i order fixes input numbers 0 to 30 for the graph.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29,"-i", stringa30, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This runs after the command whatever its result, but not if it throws.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 30 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask302 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 30 paths.
		 */
		public MergeAudioTask302(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 30 throws IndexOutOfBoundsException here.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);
			 String stringa29 = (String) inputPaths.get(29);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=30 matches [temp0] through [temp29] and 30 inputs.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28][temp29]concat=n=30:v=0:a=1",
					"title=").append(title);

			// The -i order fixes input numbers 0 to 29 for the graph.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28,"-i", stringa29, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This runs after the command whatever its result, but not if it throws.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

	// Merges 29 inputs; reports 2 on success and 3 on failure.
	public class MergeAudioTask29 implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 29 paths.
		 */
		public MergeAudioTask29(List inputPaths, final String progressUrl,
				final String outputPath, Context context) {

			this.inputPaths = inputPaths;
			this.progressUrl = progressUrl;
			this.outputPath = outputPath;
			this.context = context;
		}

		@Override
		public void run() {

			 // A list shorter than 29 throws IndexOutOfBoundsException here.
			 String stringa0 = (String) inputPaths.get(0);
			 String stringa1 = (String) inputPaths.get(1);
			 String stringa2 = (String) inputPaths.get(2);
			 String stringa3 = (String) inputPaths.get(3);
			 String stringa4 = (String) inputPaths.get(4);
			 String stringa5 = (String) inputPaths.get(5);
			 String stringa6 = (String) inputPaths.get(6);
			 String stringa7 = (String) inputPaths.get(7);
			 String stringa8 = (String) inputPaths.get(8);
			 String stringa9 = (String) inputPaths.get(9);
			 String stringa10 = (String) inputPaths.get(10);
			 String stringa11 = (String) inputPaths.get(11);
			 String stringa12 = (String) inputPaths.get(12);
			 String stringa13 = (String) inputPaths.get(13);
			 String stringa14 = (String) inputPaths.get(14);
			 String stringa15 = (String) inputPaths.get(15);
			 String stringa16 = (String) inputPaths.get(16);
			 String stringa17 = (String) inputPaths.get(17);
			 String stringa18 = (String) inputPaths.get(18);
			 String stringa19 = (String) inputPaths.get(19);
			 String stringa20 = (String) inputPaths.get(20);
			 String stringa21 = (String) inputPaths.get(21);
			 String stringa22 = (String) inputPaths.get(22);
			 String stringa23 = (String) inputPaths.get(23);
			 String stringa24 = (String) inputPaths.get(24);
			 String stringa25 = (String) inputPaths.get(25);
			 String stringa26 = (String) inputPaths.get(26);
			 String stringa27 = (String) inputPaths.get(27);
			 String stringa28 = (String) inputPaths.get(28);

			Videokit videokit = Videokit.getInstance();
			StringBuilder filterBuilder = new StringBuilder();
			// For this task n=29 matches [temp0] through [temp28] and 29 inputs.
			StringBuilder titleBuilder = StringBuilders.appendAndStartNew(filterBuilder, filterComplex,
					"[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26][temp27][temp28]concat=n=29:v=0:a=1",
					"title=").append(title);

			// The -i order fixes input numbers 0 to 28 for the graph.
			boolean ret = videokit.runCommand(
					new String[] { "-progress", progressUrl, "-i",
							stringa0,"-i", stringa1,"-i", stringa2,"-i", stringa3,"-i", stringa4,"-i", stringa5,"-i", stringa6,"-i", stringa7,"-i", stringa8,"-i", stringa9,"-i", stringa10,"-i", stringa11,"-i", stringa12,"-i", stringa13,"-i", stringa14,"-i", stringa15,"-i", stringa16,"-i", stringa17,"-i", stringa18,"-i", stringa19,"-i", stringa20,"-i", stringa21,"-i", stringa22,"-i", stringa23,"-i", stringa24,"-i", stringa25,"-i", stringa26,"-i", stringa27,"-i", stringa28, "-filter_complex",
							filterBuilder.toString(),
							"-vn", "-acodec", "libmp3lame", "-metadata",
							titleBuilder.toString(), "-metadata", "album=AudioMerge",
							"-y", outputPath });

			 // This runs after the command whatever its result, but not if it throws.
			 stopMerge();
			sendSuccessFlag(context, ret ? 2 : 3);
		}
	}

}
