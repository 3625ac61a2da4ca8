/*
 * Runs audio editing jobs by dispatching on the intent's flag extra. Each branch reads its extras,
 * builds an output path under an AudioEditorCutter folder, starts a separate worker service with
 * those extras, opens progressShowActivity and starts a watcher thread. Watchers poll a shared
 * progress file through parseProgressFile, which updates the static outTimeMs and finished that
 * getProgress reads. StatusStore is the shared switch: a watcher that reads status 2 kills the
 * worker process, rescans the output, reloads the track list, clears the progress file and stops
 * the service. Status 3 kills the worker and is turned into 2, so the next pass does that same
 * clean-up.
 */
package com.dorsalia.ffmpeg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.MergeActivity;
import com.mp3.ringtonesmakers.R;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import unnamed.MediaTrack;
import unnamed.OutputPaths;
import unnamed.RingtoneTypes;
import unnamed.StatusStore;
import unnamed.StringBuilders;

/**
 * A started service only. onBind returns null, and onStartCommand returns START_NOT_STICKY, so the
 * system does not recreate the service with a null intent after killing it.
 */
public class servicestart extends Service
{
	/**
	 * Counts watcher loop passes since the last reset. It is 1 after the first pass, so the pid
	 * lookup first runs on the second pass, about one sleep interval after launch. Completion and
	 * cancel reset it to 0.
	 */
	public int idleCounter = 0;

	/**
	 * Last out_time_ms value taken from the progress file, kept as text and parsed by getProgress.
	 * Each onStartCommand resets it to "00", so a new job does not show the previous job's
	 * position.
	 */
	public static  String  outTimeMs = "00";
	/**
	 * Set true by parseProgressFile when the last line it read contains progress=end. Reset to
	 * false at the start of every onStartCommand.
	 */
	public static boolean finished = false;
	/**names-title of selected audio*/
	public String songName ,title,songTitle;
	/**path-path of song to be trimmed,merged,played*/
	public String audioUrl;
	/**
	 * Set only by the changemetadata and convertformate branches. Every launcher still copies it
	 * into OutputPaths.lastPath, so other jobs pass on whatever an earlier job left there, or
	 * null.
	 */
	public String audioPath;
	/**
	 * Text in HH:MM:SS.mmm form from formatTimestamp. maxTime holds the length of the cut (end
	 * minus start), not the end point.
	 */
	public String minTime,maxTime;
	public String inputFilePath = "";
	public String flag="";
	/**
	 * Destination of the current job. Watchers scan it on completion and then set it to null.
	 */
	public String outputPath;
	public String diskNumber,year,trackNumber,genre,imageUrl,artistName,albumName,firstVolume,secondVolume;
	/**
	 * Static and shared by getTrimmedOutputPath and getMetadataOutputPath, which append it after a
	 * dot. Every cancel path resets it to "mp3".
	 */
	public static String extension = "mp3";
	public long startTime;
	/**
	 * Trim length in the same units as the startTime and endTime extras, which formatTimestamp
	 * treats as milliseconds.
	 */
	public long duration;
	/**
	 * Pid of the worker process, found by name in the watcher loop. It stays 0 until a matching
	 * running service is seen.
	 */
	public int processPid;
	/**
	 * Fetched at each onStartCommand. Watchers read it every pass and write 1 or 2 to it.
	 */
	public StatusStore statusStore;
	public List<String> pathList;
	public servicestart()
	{
		new ArrayList<String>();
	}

	/**
	 * Binding is not supported. Clients talk to this service only through start intents.
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	// gives the progress of the running job, computed from the progress file
	public static double getProgress()
	{
		// The result is outTimeMs / duration * 100 / 1000, where duration is
		// progressService.duration. For example, outTimeMs "5000000" and duration "10000" give
		// 5000000/10000*100 = 50000, then 50. A parse failure, including a null duration, returns
		// 0. A duration of "0" does not throw: the double division yields Infinity, or NaN when
		// outTime is also 0.
		double outTime;
		long duration;
		try
		{
			outTime = Double.parseDouble(outTimeMs);
			duration = Long.parseLong(progressService.duration); // duration of output file
			
			double progress = (outTime / duration) * 100;
			return progress / 1000;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate()
	{
		super.onCreate();
		// Builds a notification with the launcher icon whose tap opens progressShowActivity.
		Notification notification = new Notification.Builder(getApplicationContext())
				.setContentText(getString(R.string.audio_genration_text))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle("Audio Mp3 Editor")
				.setContentIntent(PendingIntent.getActivity(this,0,new Intent(this, progressShowActivity.class),0))
				.build();
	}

	/**
	 * The intent must be non-null and carry a flag extra: a null intent or null flag throws
	 * NullPointerException at the first flag.equals. Status is 23 during setup and is set to 1
	 * once the chosen job has been launched. An unknown flag launches nothing and just sets status
	 * 1.
	 */
	@Override
	@SuppressLint("WrongConstant")
	public int onStartCommand(Intent mIntent, int flags, int startId)
	{
		finished = false ;
    	statusStore = StatusStore.getInstance(this);
		statusStore.setStatus(23); // for storing program status
		// setup the progress file
		outTimeMs = "00";
		try
		{
			// createNewFile leaves an existing file untouched, so any old content stays until
			// parseProgressFile or clearProgressFile truncates it.
			File progressFile =new File(getProgressFilePath());
			progressFile.createNewFile();

			String folderPath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/AudioEditorCutter";
			File folder = new File(folderPath);
			if (!folder.exists())
			{
				folder.mkdirs();
			}
			
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}

		/**the flag selects the job: trim, merge, changemetadata, convertformate, mixing or dmerge */
		flag = mIntent.getStringExtra("flag");

		if(flag.equals("trim"))
		{

			audioUrl = mIntent.getStringExtra("audioUrl");
			songName = mIntent.getStringExtra("song_name");
			String start = mIntent.getStringExtra("startTime");
			String end = mIntent.getStringExtra("endTime");

			long lStart,lEnd;
			try
			{
				// Whole-number text parses directly. Text such as "1500.7" falls back to
				// Double.parseDouble and truncates to 1500. A missing extra makes Long.parseLong
				// throw NumberFormatException, and then Double.parseDouble(null) throws
				// NullPointerException out of this method.
				lStart = Long.parseLong(start);
			}
			catch (NumberFormatException e)
			{
				lStart = (long)Double.parseDouble(start);
			}
			try
			{
				lEnd =  Long.parseLong(end) ;
			}
			catch (NumberFormatException e)
			{
				lEnd =  (long)Double.parseDouble(end) ;
			}

			startTime = lStart;
			// For example, start 15000 and end 45000 give duration 30000, minTime "00:00:15.000"
			// and maxTime "00:00:30.000", so the worker gets an offset and a length.
			duration = lEnd - startTime;
			minTime  = formatTimestamp(lStart);
			maxTime = formatTimestamp(duration);


			Log.e("songurl11",audioUrl);

			// The extension is the text from the index that StringBuilders.indexAfter returns for
			// "." to the end of the trimmed URL. It must be set before getTrimmedOutputPath, which
			// reads the static field.
			extension = audioUrl.trim().substring(StringBuilders.indexAfter(audioUrl,".",1),audioUrl.trim().length() );
			// "3gpp" is shortened to "3gp" so the output file name uses that suffix.
			if(extension.equals("3gpp"))
			{
				extension ="3gp";
			}

			outputPath = getTrimmedOutputPath(songName);
			launchTrim(songName);
		}

		else if (flag.equals("merge")) 
		{
			songName = mIntent.getStringExtra("song_name");
			inputFilePath = mIntent.getStringExtra("filepath");
			// The extension comes from the mext extra rather than from a path. A missing mext
			// throws NullPointerException on the equals below.
			extension = mIntent.getStringExtra("mext"); 
			if(extension.equals("3gpp"))
			{
				extension ="3gp";
			}
			outputPath = getTrimmedOutputPath(songName);
			launchMerge(inputFilePath,outputPath,songName,
					mIntent.getStringArrayListExtra("audiolist"));
		}
		else if(flag.equals("changemetadata"))
		{
			
			try {
				albumName = mIntent.getStringExtra("albumname");
				title = mIntent.getStringExtra("title");
			   artistName= mIntent.getStringExtra("artistname");
				audioPath = mIntent.getStringExtra("audiopath");
				extension = "mp3";
				// The extension is the text after the last dot, so "song.m4a" gives "m4a". A path
				// with no dot gives lastIndexOf -1, and the whole path becomes the extension. A
				// null audiopath throws here: extension keeps "mp3", and outputPath and the later
				// fields keep earlier values.
				extension = audioPath.trim().substring(audioPath.trim().lastIndexOf(".")+1,audioPath.trim().length());
				outputPath = getMetadataOutputPath(title);
				imageUrl = mIntent.getStringExtra("imageurl");
				genre =mIntent.getStringExtra("genere");
				 year = mIntent.getStringExtra("year");
				 trackNumber = mIntent.getStringExtra("track");
				  diskNumber = mIntent.getStringExtra("disk");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// The job is launched only when an imageurl extra was given. Without it, this branch
			// starts nothing and status goes straight to 1.
			if (extension!=null && imageUrl!=null )
			{
				launchWriteMetadata(albumName,title,artistName, genre, mIntent.getStringExtra("composer"), year, trackNumber, diskNumber,audioPath, imageUrl, outputPath);
			}
			
		}
		else if(flag.equals("convertformate"))
		{
			audioPath = mIntent.getStringExtra("audiopath");
			String formatExtention =mIntent.getStringExtra("formate");
			title = mIntent.getStringExtra("title");


			// The output suffix comes from the formate extra, not from the static extension. For
			// example, title "a" and formate "wav" give .../Format Conversion/a.wav.
			String folderPath = StringBuilders.storageRoot()+"/AudioEditorCutter/Format Conversion";
			File folder = new File(folderPath);
			if (!folder.exists())
			{
				folder.mkdirs();
			}

			outputPath =  folder.getAbsolutePath()+"/"+title+"." +formatExtention;
			launchConvertFormate(audioPath, title,outputPath );
		}
		else if (flag.equals("mixing"))
		{
			// Forced to "mp3" because the mixed output path below appends it.
			extension = "mp3";
			pathList = mIntent.getStringArrayListExtra("path");
			firstVolume = mIntent.getStringExtra("firstsongvolume");
			secondVolume= mIntent.getStringExtra("secondsongvolume");
			songTitle = mIntent.getStringExtra("song_name");
			Log.e("cfgiy", StringBuilders.newBuilder("onStartCommand: ").append(songTitle).toString());
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String mixAccoringDuration= mIntent.getStringExtra("mix_according_duration");
			String outputName = mIntent.getStringExtra("outputpath");
			String  folderPath = StringBuilders.storageRoot()+"/AudioEditorCutter/Trimmed";
			File folder = new File(folderPath);
			if (!folder.exists())
			{
				folder.mkdirs();
			}

		 	// The name comes from the outputpath extra, which here is a bare name, not a path.
		 	outputPath =  folder.getAbsolutePath()+"/" +outputName+"." +extension;
			launchMixAudio(pathList,firstVolume,secondVolume,songTitle,mixAccoringDuration,outputPath);
			OutputPaths.lastPath=audioPath;
			OutputPaths.outputFilePath=outputPath;
		
			// Unlike the other jobs, the mixing watcher is started here rather than in its
			// launcher. It gets this service explicitly as its reference.
			Thread mixTracker = new Thread(new MixWatcher(this));
			mixTracker.start();
		 
			OutputPaths.outputFilePath=outputPath;
		}
		else if (flag.equals("dmerge"))
		{
			// This local list shadows the pathList field, so the field keeps whatever a mixing job
			// stored.
			List<String>  pathList;
			pathList = mIntent.getStringArrayListExtra("audiolist");
			extension = "mp3";
			String transition = mIntent.getStringExtra("transition");
			// extension is set to "mp3" above so that this call builds a .mp3 path from the bare
			// name.
			outputPath = getTrimmedOutputPath(mIntent.getStringExtra("outputpath"));
			String outputName =mIntent.getStringExtra("outputpath");
			launchMergeOf2DiffrentCodec(pathList, transition, outputPath, outputName) ;
		}

		// Runs after the watcher has already started. Watchers act only on 2 and 3, so writing 1
		// here does not trigger them.
		statusStore.setStatus(1);
		return START_NOT_STICKY;
	}

	/**
	 * Creates the folder as a side effect, and watchers call it on every pass, so a deleted folder
	 * is recreated.
	 */
	public static String getProgressFilePath()
	{
		String folderPath = StringBuilders.storageRoot()+"/AudioEditorCutter";
		File folder = new File(folderPath);
		if (!folder.exists())
		{
			folder.mkdirs();
		}

		return folder.getAbsolutePath() + "/AudEditor.txt";
	}

	public static void clearProgressFile()
	{

		try
		{
			// Opening a PrintWriter on a File truncates it to zero length. Failures are only
			// printed, never thrown.
			PrintWriter progressWriter = new PrintWriter(new File(getProgressFilePath()));
			progressWriter.print("");
			progressWriter.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static String getMetadataOutputPath(String fileName)
	{

		String folderPath = StringBuilders.storageRoot()+"/AudioEditorCutter/MetadataChanged";
		File folder = new File(folderPath);
		if (!folder.exists())
		{
			folder.mkdirs();
		}

		// Reads the static extension, so callers must set it first. For example, "Song" with
		// extension "m4a" gives .../MetadataChanged/Song.m4a.
		return folder.getAbsolutePath() + "/" + fileName +"."+extension   ;
	}


	public static String getTrimmedOutputPath(String name)
	{

		String folderPath = StringBuilders.storageRoot()+"/AudioEditorCutter/Trimmed";
		File folder = new File(folderPath);
		if (!folder.exists())
		{
			folder.mkdirs();
		}

		// For example, "clip" with extension "3gp" gives .../Trimmed/clip.3gp. A null name becomes
		// the text "null".
		return folder.getAbsolutePath() + "/" +name+"." +extension  ;
	}
	
	public static String formatMinutesSeconds(long timeInMilliseconds)
	 {

			// Shows minutes within the hour and seconds within the minute, dropping whole hours.
			// For example, 3725000 ms is 62 minutes minus 60, giving 2, and 3725 seconds minus
			// 3720, giving 5, so the result is "02:05".
			return String.format(
			"%02d:%02d",

			TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) -

			TimeUnit.HOURS.toMinutes(
			TimeUnit.MILLISECONDS.toHours(timeInMilliseconds)),

			TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds)
			-
			TimeUnit.MINUTES.toSeconds(
			TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
			)
			);
			}
	 

	public static void parseProgressFile(String progressFilePath)
	{
		try
		{
			Scanner scan = null;
			try
			{
				// A missing or unreadable file makes this return at once, leaving outTimeMs and
				// finished unchanged.
				scan = new Scanner(new File(progressFilePath));
			}
			catch (Exception e)
			{
				return;
			}
			String line = "";
			String split[] = { "" };
			// split keeps the pieces of the last line containing out_time_ms. line ends as the
			// file's final line, whatever it holds.
			while (scan.hasNextLine())
			{
				line = scan.nextLine();
				if (!line.contains("out_time_ms"))
				{
					continue;
				}
				split = line.split("=");
			}
			scan.close();
			// With no out_time_ms line, split stays { "" } and split[1] throws. The catch then
			// skips clearing the file and the progress=end check, and outTimeMs keeps its earlier
			// value.
			try
			{
				// parse the line and set variables
				outTimeMs =  split[1];
				clearProgressFile();
				if (line.contains("progress=end"))
				{
					finished = true;
				}
			}
			catch (Exception e)
			{
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Splits milliseconds into zero-padded parts. For example, 3723045 gives h=1 with 123045 left,
	 * m=2 with 3045 left, s=3 and ms=45, so the result is "01:02:03.045". Hours are not capped, so
	 * 100 or more hours print three digits.
	 */
	public final String formatTimestamp(long time) {

		int h = (int) (time / (60 * 60 * 1000));
		time %= 60 * 60 * 1000;
		int m = (int) (time / (60 * 1000));
		time %= 60 * 1000;
		int s = (int) (time / (1000));
		time %= 1000;
		int ms = (int) (time);

		StringBuilder b = new StringBuilder();
		if (h < 10)
			b.append("0").append(h);
		else b.append(h);

		b.append(":");

		if (m < 10)
			b.append("0");
		b.append(m);

		b.append(":");

		if (s < 10)
			b.append("0");
		b.append(s);

		b.append(".");

		if (ms < 10)
			b.append("00").append(ms);
		else if (ms < 100)
			b.append("0").append(ms);
		else b.append(ms);

		return b.toString();
	}

	public void scanMediaFile(String path)
	{
		try
		{
			// Uses MainActivity.instance as the context. Any exception, including a null path, is
			// swallowed.
			MediaScannerConnection.scanFile(MainActivity.instance, new String[] { path.trim() }, null, new MediaScanListener());
		}
		catch (Exception e)
		{
			
		}
	}


	//***************************** Launch All....................
	
	
	public void launchTrim(String filename)
	{
		// Extra order does not matter. The worker gets the start offset, the length, the source
		// and the destination path under the key audioname.
		Intent trimIntent = new Intent(this,TrimSegments.class);
		trimIntent.putExtra("mintime", minTime);
		trimIntent.putExtra("maxtime", maxTime);
		trimIntent.putExtra("audiopath", audioUrl+"");
		trimIntent.putExtra("audioname", outputPath);
		trimIntent.putExtra("song_name", filename);
		startService(trimIntent);
		Intent i = new Intent(this, progressShowActivity.class);
		// NEW_TASK is needed because a Service is not an Activity context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		OutputPaths.lastPath=audioPath;
		OutputPaths.outputFilePath=outputPath;
		// Now scan the files and run watcher thread

		MediaScannerConnection.scanFile(getApplicationContext(),  new String[] { outputPath }, null, new MediaScanListener());
		Thread trimTracker = new Thread(new TrimWatcher());
		trimTracker.start();
	}


	/**
	 * The outputPath parameter shadows the field and is sent to the worker under the key
	 * audiopath.
	 */
	public void launchMerge(String inputFilePath ,String outputPath ,String title,List<String > audiolist) 
	{
		Intent mergeIntent = new Intent(this,mergeAudiosamecodec.class);

		mergeIntent.putExtra("filepath",inputFilePath);
		mergeIntent.putExtra("audiopath", outputPath);
		mergeIntent.putExtra("song_title", title);
		mergeIntent.putStringArrayListExtra("audiolist", (ArrayList<String>) audiolist);

		startService(mergeIntent);

		// Start the progress activity
		Intent i = new Intent(this, progressShowActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		OutputPaths.lastPath=audioPath;
		OutputPaths.outputFilePath=outputPath;
		// Now run watcher thread

		Thread mergeTracker = new Thread(new MergeWatcher());
		mergeTracker.start();
	}

	public void launchWriteMetadata(String albumname, String title, String artist, String genre,String composer, String year, String track, String disk, String audioPath, String imagePath, String outputPath)
	{
		Intent metadataIntent = new Intent(this,ChangeAudioMetaData.class);
		metadataIntent.putExtra("albumname", albumname);
		metadataIntent.putExtra("title", title);
		metadataIntent.putExtra("artistname",artist);
		metadataIntent.putExtra("genere",genre);
		metadataIntent.putExtra("composer", composer);
		metadataIntent.putExtra("year",year);
		metadataIntent.putExtra("track",track);
		metadataIntent.putExtra("disk",disk);
		metadataIntent.putExtra("audiopath",audioPath);
		metadataIntent.putExtra("imageurl",imagePath);
		metadataIntent.putExtra("outputpath",outputPath);
		startService(metadataIntent);
		// Start the progress activity
		Intent i = new Intent(this, progressShowActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		OutputPaths.lastPath=audioPath;
		// Uses the field, not the outputPath parameter. onStartCommand passes the same value, so
		// they match there.
		OutputPaths.outputFilePath=this.outputPath;
		// Now run watcher thread

		Thread metadataTracker = new Thread(new MetadataWatcher());
		metadataTracker.start();
	}

	/**
	 * onStartCommand passes the raw outputpath extra, a bare name, as title.
	 */
	public void launchMergeOf2DiffrentCodec(List<String > pathList, String transition,String outputPath,String title)
	{
		// Starts MergeAudioWithDiffrentCodec with the input list, transition, full output path and
		// bare title, then follows the same progress and watcher steps as the other launchers.
		Intent mergeIntent = new Intent(this,MergeAudioWithDiffrentCodec.class);
		mergeIntent.putStringArrayListExtra("audiolist", (ArrayList<String>) pathList);
		mergeIntent.putExtra("transition",transition);
		mergeIntent.putExtra("outputpath",outputPath);
		mergeIntent.putExtra("title",title);
		startService(mergeIntent);
		// Start the progress activity
		Intent i = new Intent(this, progressShowActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		OutputPaths.lastPath=audioPath;
		OutputPaths.outputFilePath=this.outputPath;
		// Now run watcher thread

		Thread diffMergeTracker = new Thread(new DiffMergeWatcher());
		diffMergeTracker.start();
	}

	public void launchConvertFormate(String audioPath,String song_title, String outputpath)
	{
		Intent convertFormatIntent = new Intent(this,convertAudioFormat.class);
		convertFormatIntent.putExtra("audiopath",audioPath);
		convertFormatIntent.putExtra("song_title",song_title);
		convertFormatIntent.putExtra("outputpath",outputpath);
		startService(convertFormatIntent);
		// Start the progress activity
		Intent i = new Intent(this, progressShowActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		// The audioPath and outputPath here are the parameters, which shadow the fields.
		OutputPaths.lastPath=audioPath;
		OutputPaths.outputFilePath=outputPath;
		// Now run watcher thread

		Thread convertTracker = new Thread(new ConvertWatcher());
		convertTracker.start();
	}
	
	
	public void launchMixAudio(List<String> path,String firstVolume,String secondVolume,String songTitle,String mixAccoringDuration,String outputpath)
	{
		// Unlike the other launchers, this one neither sets OutputPaths nor starts a watcher.
		// onStartCommand does both after it returns.
		Intent mixAudioIntent = new Intent(this,MixAudioWithVolume.class);
		mixAudioIntent.putExtra("firstsongvolume",firstVolume);
		mixAudioIntent.putExtra("secondsongvolume",secondVolume);
		mixAudioIntent.putExtra("song_title",songTitle);
		mixAudioIntent.putStringArrayListExtra("path", (ArrayList<String>) path);
		mixAudioIntent.putExtra("outputpath", outputpath);
		mixAudioIntent.putExtra("mix_according_duration", mixAccoringDuration);
		startService(mixAudioIntent);
		// Start the progress activity
		Intent i = new Intent(this, progressShowActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	/**
	 * Polls for the two-codec merge worker, whose process name contains "service6", sleeping 700
	 * ms per pass. Each pass parses progress, checks for completion, looks up the pid, sleeps,
	 * then checks for cancel.
	 */
	public class DiffMergeWatcher implements Runnable
	{

		@Override
		public void run()
		{
			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath());
				}

				catch (Exception e)
				{
				}

					// finished processing
				if (statusStore.getStatus() == 2)
				{
					// The worker is killed even on normal completion, so the worker process never
					// outlives its job.
					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					try
					{
						scanMediaFile(outputPath);
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception e)
					{

					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					statusStore.setStatus(1); // now we are idle
					outputPath=null;
					


					stopSelf();
					break;
				}

				idleCounter++;
				if (idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					// Looks at up to 1000 running services. When several process names match, the
					// last one in the list wins.
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service6"))
						{
							processPid = services.get(i).pid;
						}
					}
				}
				try
				{
					Thread.sleep(700);
				}
				catch (InterruptedException e)
				{

					e.printStackTrace();
				}

				// kill the process if user cancelled or any other error
				// occurred
				if (statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					extension = "mp3";
					// stopSelf below does not end this loop. The loop goes on, sees status 2 on
					// the next pass, and breaks after the clean-up.
					statusStore.setStatus(2); // the next pass runs the clean-up
					((Activity) progressShowActivity.activityContext).finish();

					stopSelf(); // destroy the service
				}

			}

		}

	}
	
	/**
	 * Polls for the mixing worker, whose process name contains "service5", through an explicit
	 * service reference. Pid lookup, sleep and cancel check share one try, so any exception there,
	 * such as a null activityContext, is swallowed and the loop keeps going.
	 */
	public class MixWatcher implements Runnable
	{
		public final servicestart ss;
		public MixWatcher (servicestart ss)
		{
			this.ss=ss;
		}
		@Override
		public void run()
		{
			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath());
				}

				catch (Exception e)
				{
				}

					// finished processing
				if (ss.statusStore.getStatus() == 2)
				{
					android.os.Process.killProcess(ss.processPid);
					ss.idleCounter = 0;        

					// The output is scanned twice, and each completed scan reloads the track list
					// through MediaScanListener.
					for (int i = 0; i < 2; i++)
					{
						scanMediaFile(ss.outputPath);
					}
					try
					{
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception e)
					{ 

					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					ss.statusStore.setStatus(1); // now we are idle
					ss.outputPath=null;
					  
					
					ss.stopSelf();
					break;
				}
				try
				{
				 ss.idleCounter++;
				if (ss.idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) ss.getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service5"))
						{
							  ss.processPid = services.get(i).pid;
						}
					}
				}
				
				
				Thread.sleep(700);

				
			

				// kill the process if user cancelled or any other error
				// occurred
				if (ss.statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(ss.processPid);
					ss.idleCounter = 0; 
					extension = "mp3";
					ss.statusStore.setStatus(2); // the next pass runs the clean-up
					( (Activity)progressShowActivity.activityContext).finish();

					ss.stopSelf(); // destroy the service
				}

				
				
				} catch (Exception e) {
					
				}
				
			}

		}

	}

	/**
	 * Polls for the trim worker, whose process name contains "service1", every 100 ms. It uses the
	 * outer service's fields directly.
	 */
	public class TrimWatcher implements Runnable
	{
		@Override
		public void run()
		{
			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath()); 
				}

				catch (Exception e)
				{
				}

				 
					// finished processing
				if (statusStore.getStatus() == 2)
				{
					android.os.Process.killProcess(processPid);
					idleCounter = 0;        

					
					
					try
					{
						scanMediaFile(outputPath);
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception e)
					{ 

					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					statusStore.setStatus(1); // now we are idle
					outputPath=null;
					  
					
					stopSelf();
					break;
				}
				idleCounter++;
				if (idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service1"))
						{
							processPid = services.get(i).pid;
						}
					}
				}

				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				// kill the process if user cancelled or any other error
				// occurred
				if (statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					extension = "mp3";
					statusStore.setStatus(2); // the next pass runs the clean-up
					( (Activity)progressShowActivity.activityContext).finish();

					stopSelf(); // destroy the service
				}

			}

		}

	}

	/**
	 * Polls for the metadata worker, whose process name contains "service3", every 100 ms.
	 */
	public class MetadataWatcher implements Runnable
	{
		@Override
		public void run()
		{
			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath()); 
				}

				catch (Exception e)
				{
				}

				 
					// finished processing
				if (statusStore.getStatus() == 2)
				{
					android.os.Process.killProcess(processPid);
					idleCounter = 0;        

					
					// Scans four times and reloads the track list each time, outside any try, then
					// reloads once more inside one.
					for (int i = 0; i < 4; i++)
					{
						scanMediaFile(outputPath);
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					try
					{
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception e)
					{ 

					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					statusStore.setStatus(1); // now we are idle
					outputPath=null;
					  
					
					stopSelf();
					break;
				}
				idleCounter++;
				if (idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service3"))
						{
							processPid = services.get(i).pid;
						}
					}
				}

				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				// kill the process if user cancelled or any other error
				// occurred
				if (statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					extension = "mp3";
					statusStore.setStatus(2); // the next pass runs the clean-up
					( (Activity)progressShowActivity.activityContext).finish();

					stopSelf(); // destroy the service
				}

			}

		}

	}

	/**
	 * Polls for the format conversion worker, whose process name contains "service4", every 700
	 * ms. On completion it scans the output four times before reloading tracks once.
	 */
	public class ConvertWatcher implements Runnable
	{
		@Override
		public void run()
		{
			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath()); 
				}

				catch (Exception e)
				{
				}

				 
					// finished processing
				if (statusStore.getStatus() == 2)
				{
					android.os.Process.killProcess(processPid);
					idleCounter = 0;        

					for (int i = 0; i < 4; i++)

					{
						scanMediaFile(outputPath);
					}
					try
					{
						RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception e)
					{ 

					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					statusStore.setStatus(1); // now we are idle
					outputPath=null;
					  
					
					stopSelf();
					break;
				}
				idleCounter++;
				if (idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service4"))
						{
							processPid = services.get(i).pid;
						}
					}
				}

				try
				{
					Thread.sleep(700);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				// kill the process if user cancelled or any other error
				// occurred
				if (statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					extension = "mp3";
					statusStore.setStatus(2); // the next pass runs the clean-up
					( (Activity)progressShowActivity.activityContext).finish();

					stopSelf(); // destroy the service
				}

			}

		}

	}

	/**
	 * Polls for the same-codec merge worker, whose process name contains "service2", every 100 ms.
	 * Completion also truncates MergeActivity's list file, so the next merge starts from an empty
	 * list.
	 */
	public class MergeWatcher implements Runnable
	{
		@Override
		public void run()
		{

			while (true)
			{

				try
				{
					// try to parse the log file
					parseProgressFile(getProgressFilePath()); 
				}

				catch (Exception e)
				{
				}

				 

				if (statusStore.getStatus() == 2)
				{
					android.os.Process.killProcess(servicestart.this.processPid);
					idleCounter = 0;

					for (int i = 0; i < 4; i++)
					{
						try
						{
							scanMediaFile(outputPath);

						}
						catch (Exception e)
						{

						}
					}

					clearProgressFile();
					progressShowActivity.lastProgress = 0;
					statusStore.setStatus(1); // now we are idle
					outputPath = null;
					// Cleared after status is set to 1, so the service already reads as idle while
					// the list file is being emptied.
					PrintWriter listWriter = null;
					try
					{
						listWriter = new PrintWriter(new File(MergeActivity.getListFilePath()));
						listWriter.print("");
						listWriter.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						RingtoneTypes.allTracks = MediaTrack.loadTracks(MainActivity.instance);
					}
					catch (Exception ex)
					{

					}

					stopSelf();
					break;
				}

				idleCounter++;
				if (idleCounter > 1)
				{
					// look up the pid of the worker process
					ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
					for (int i = 0; i < services.size(); i++)
					{
						if (services.get(i).process.contains("service2"))
						{
							processPid = services.get(i).pid;
						}
					}
				}
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				// kill the process if user cancelled or any other error
				// occurred
				if (statusStore.getStatus() == 3)
				{

					android.os.Process.killProcess(processPid);
					idleCounter = 0;
					extension = "mp3";
					statusStore.setStatus(2); // the next pass runs the clean-up
					((Activity) progressShowActivity.activityContext).finish();

					stopSelf(); // destroy the service
				}

			}

		}

	}

	

	/**
	 * Reloads the whole track list each time a scan finishes, so every scanMediaFile call and each
	 * watcher rescan refreshes RingtoneTypes.allTracks.
	 */
	public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
	{
		@Override
		public void onScanCompleted(String path, Uri uri)
		{
			RingtoneTypes.allTracks =MediaTrack.loadTracks(MainActivity.instance);
		}
	}

	

	
}
