package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MergeAudioWithDiffrentCodec extends Service {

	/**
	 * Status codes passed to sendSuccessFlag: FINISHED when runCommand returns true, ERROR when it
	 * returns false.
	 */
	public static final int FINISHED = 2;
	public static final int ERROR = 3;
	/**
	 * Written into every output as "title=" + title beside the fixed album tag. It is read at run
	 * time by each task.
	 */
	public static String title = "merge";
	public static int labelIndex = 0;

	/**
	 * Each task's own audioFiles field, set through its constructor, shadows this static list
	 * inside that task.
	 */
	public static List<String> audioFiles = new ArrayList<String>();
	/**
	 * Shared prefix of every task's -filter_complex argument. Each task appends its concat chain
	 * directly after it. So it must define every [tempN] label that task reads and be separated
	 * from the appended chain by a filtergraph chain separator.
	 */
	public static String filterComplex = "";
	public static long startTime;

	/**
	 * Concatenates exactly twenty inputs into one MP3 at path. This is an inner class, so it can
	 * only be created through an enclosing service instance. Only indices 0 to 19 are read. A
	 * shorter list throws IndexOutOfBoundsException before runCommand is reached, and any later
	 * entries are ignored.
	 */
	public class MergeTwentyTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeTwentyTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			// Keeps the caller's list reference, not a snapshot. Changes made to that list before
			// run executes change which files are merged.
			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			// title and filterComplex are static and are read when run executes, not when the task
			// is built, so changing them in between changes this command. The prefix must define
			// [temp0] to [temp19], because concat=n=20:v=0:a=1 takes twenty audio-only segments in
			// label order. The -y flag lets ffmpeg overwrite an existing file at path, -vn leaves
			// any video stream out, and -progress writes progress to progressFilePath.
			resultSuccess = Videokit.getInstance().runCommand(
					new String[] {
							"-progress",
							progressFilePath,
							"-i",
							audioFiles.get(0),
							"-i",
							audioFiles.get(1),
							"-i",
							audioFiles.get(2),
							"-i",
							audioFiles.get(3),
							"-i",
							audioFiles.get(4),
							"-i",
							audioFiles.get(5),
							"-i",
							audioFiles.get(6),
							"-i",
							audioFiles.get(7),
							"-i",
							audioFiles.get(8),
							"-i",
							audioFiles.get(9),
							"-i",
							audioFiles.get(10),
							"-i",
							audioFiles.get(11),
							"-i",
							audioFiles.get(12),
							"-i",
							audioFiles.get(13),
							"-i",
							audioFiles.get(14),
							"-i",
							audioFiles.get(15),
							"-i",
							audioFiles.get(16),
							"-i",
							audioFiles.get(17),
							"-i",
							audioFiles.get(18),
							"-i",
							audioFiles.get(19),
							"-filter_complex",
							filterComplex
									+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18][temp19]concat=n=20:v=0:a=1",
							"-vn", "-acodec", "libmp3lame", "-metadata",
							"title=" + title, "-metadata", "album=AudioMerge",
							"-y",

							path });

			// Runs before the status is sent, on both outcomes. If runCommand throws instead of
			// returning, neither stopMerge nor the status report runs.
			stopMerge();

			// runCommand's boolean alone chooses the status. No output-file check is made here.
			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}

	}

	/**
	 * Same command as MergeTwentyTask for nineteen inputs. It reads indices 0 to 18 and needs
	 * [temp0] to [temp18] in the prefix.
	 */
	public class MergeNineteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeNineteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			// The count in concat's n must equal both the number of -i inputs and the number of
			// [tempN] labels listed. For example, nineteen inputs need n=19 and labels temp0 to
			// temp18; a mismatch makes ffmpeg reject the filtergraph.
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-i",
									audioFiles.get(14),
									"-i",
									audioFiles.get(15),
									"-i",
									audioFiles.get(16),
									"-i",
									audioFiles.get(17),
									"-i",
									audioFiles.get(18),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17][temp18]concat=n=19:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}

	}

	/**
	 * Eighteen-input variant. It reads indices 0 to 17 and needs [temp0] to [temp17].
	 */
	public class MergeEighteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeEighteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-i",
									audioFiles.get(14),
									"-i",
									audioFiles.get(15),
									"-i",
									audioFiles.get(16),
									"-i",
									audioFiles.get(17),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16][temp17]concat=n=18:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}

	}

	/**
	 * Seventeen-input variant. It reads indices 0 to 16 and needs [temp0] to [temp16].
	 */
	public class MergeSeventeenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeSeventeenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-i",
									audioFiles.get(14),
									"-i",
									audioFiles.get(15),
									"-i",
									audioFiles.get(16),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15][temp16]concat=n=17:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Sixteen-input variant. It reads indices 0 to 15 and needs [temp0] to [temp15].
	 */
	public class MergeSixteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeSixteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-i",
									audioFiles.get(14),
									"-i",
									audioFiles.get(15),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14][temp15]concat=n=16:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Fifteen-input variant. It reads indices 0 to 14 and needs [temp0] to [temp14].
	 */
	public class MergeFifteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeFifteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-i",
									audioFiles.get(14),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13][temp14]concat=n=15:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Fourteen-input variant. It reads indices 0 to 13 and needs [temp0] to [temp13].
	 */
	public class MergeFourteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeFourteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-i",
									audioFiles.get(13),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]concat=n=14:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Thirteen-input variant. It reads indices 0 to 12 and needs [temp0] to [temp12]. It is the
	 * smallest of the inner tasks that need an enclosing instance.
	 */
	public class MergeThirteenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeThirteenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-i",
									audioFiles.get(12),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12]concat=n=13:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Unlike the thirteen- to twenty-input tasks, this is a static nested class, so it can be
	 * built without a service instance. For it to compile, stopMerge and sendSuccessFlag must be
	 * static members of the enclosing class. It reads indices 0 to 11 and needs [temp0] to
	 * [temp11].
	 */
	public static class MergeTwelveTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeTwelveTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-i",
									audioFiles.get(11),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11]concat=n=12:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}
	}

	/**
	 * Static nested like MergeTwelveTask. It reads indices 0 to 10, needs [temp0] to [temp10], and
	 * concatenates eleven segments.
	 */
	public static class MergeElevenTask implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public MergeElevenTask(List<String> audioFiles, String progressFilePath, String path, Context context) {

			this.audioFiles = audioFiles;
			this.progressFilePath = progressFilePath;
			this.path = path;
			mContext = context;

		}

		@Override
		public void run() {

			boolean resultSuccess;
			resultSuccess = Videokit
					.getInstance()
					.runCommand(
							new String[] {
									"-progress",
									progressFilePath,
									"-i",
									audioFiles.get(0),
									"-i",
									audioFiles.get(1),
									"-i",
									audioFiles.get(2),
									"-i",
									audioFiles.get(3),
									"-i",
									audioFiles.get(4),
									"-i",
									audioFiles.get(5),
									"-i",
									audioFiles.get(6),
									"-i",
									audioFiles.get(7),
									"-i",
									audioFiles.get(8),
									"-i",
									audioFiles.get(9),
									"-i",
									audioFiles.get(10),
									"-filter_complex",
									filterComplex
											+ "[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10]concat=n=11:v=0:a=1",
									"-vn", "-acodec", "libmp3lame", "-metadata",
									"title=" + title, "-metadata",
									"album=AudioMerge", "-y",

									path });

			stopMerge();

			if (resultSuccess) {
				sendSuccessFlag(mContext, FINISHED);
			} else {
				sendSuccessFlag(mContext, ERROR);
			}

		}

	}

}
