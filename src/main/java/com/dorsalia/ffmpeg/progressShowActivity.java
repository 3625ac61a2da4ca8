/*
 * Shows the progress of an audio job run by the worker services in this package, then offers
 * actions on the output file. onCreate builds the screen, loads ads, holds a dim wake lock and
 * starts a ProgressWatcher thread. That thread posts a UI tick every 100 ms, which reads the
 * percentage from servicestart.getProgress and the output path from OutputPaths.outputFilePath.
 * Polling ends when StatusStore reports status 2 or servicestart.finished is set; if the output
 * exists, NotificationRunnable then posts a notification, swaps the progress views for the result
 * buttons and applies the tone type stored in RingdroidEditActivity.selectedType. The cancel
 * button deletes the output, kills and stops the worker services and sets status 2 so the watcher
 * loop ends; back navigation is ignored until the watcher sets canGoBack.
 */
package com.dorsalia.ffmpeg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.AudioPlayerActivity;
import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.swipetab.SwapMainActivity;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import unnamed.AdManager;
import com.google.android.gms.ads.AdSize;
import unnamed.AudioTrackLoader;
import com.google.android.gms.ads.AdView;
import unnamed.NotificationBuilder;
import unnamed.OutputPaths;
import unnamed.ParentIntentHelper;
import unnamed.PlayerState;
import unnamed.StatusStore;
import unnamed.StringBuilders;

/**
 * Screen shown while an audio job runs in one of the processing services. A background thread
 * polls StatusStore and servicestart. When the job ends, this screen swaps the progress view for
 * result actions and applies the ringtone type picked in RingdroidEditActivity.
 */
public class progressShowActivity extends Activity {
	/**
	 * Static, so it is shared by every instance and outlives this one; onCreate first sets it to
	 * the activity and later replaces it with the application context.
	 */
	public static Context appContext;
	public static Context activityContext;
	/**
	 * Static bar that the UI tick writes to; lastProgress mirrors its value after each tick and is
	 * reset to 0 on cancel.
	 */
	public static ProgressBar progressBar;
	public LinearLayout topActionLayout;
	public RelativeLayout progressLayout;
	public ImageView smallIcon;
	public boolean ready = false;
	public TextView progressText;
	public TextView fileNameText;
	public TextView progressTitleText;
	public TextView outputPlayButton;
	public LinearLayout shareButtonLayout;
	public LinearLayout listButtonLayout;
	public LinearLayout homeButtonLayout;
	/**
	 * Last percentage read from servicestart.getProgress, cast to int.
	 */
	public int progressPercent = 0;
	public ImageView previewIcon;
	public Handler uiHandler = new Handler();
	public static int lastProgress;
	/**
	 * Shared job status read by both the watcher loop and the UI tick: 2 ends polling, and 3 makes
	 * the tick stop every worker service and close this screen.
	 */
	public StatusStore processStatus;
	public boolean cancelled;
	public ImageView cancelButton;
	public String filePath;
	/**
	 * Filled by CancelListener from running services whose process name contains "service1" to
	 * "service6"; a field keeps its earlier value, 0 at first, when no service matches.
	 */
	public int processPid1, processPid2, processPid3, processPid4,
			processPid5, processPid6;
	/**
	 * Acquired in onCreate without a timeout and released only in onDestroy.
	 */
	public PowerManager.WakeLock wakeLock;
	public AdView bannerAdView;
	public FrameLayout bannerContainer;
	/**
	 * Rebuilt on every tick with dotsStep % 4 dots, so it cycles through zero to three dots.
	 */
	public String dotsText = "";
	/**
	 * Written by the watcher thread once polling ends; until then onBackPressed ignores presses.
	 */
	public boolean canGoBack;
	/**
	 * Both handlers are created during field initialisation, so they post to the looper of the
	 * thread that builds the activity.
	 */
	public Handler mainHandler = new Handler();
	public int dotsStep = 0;
	public View.OnClickListener shareClickListener = new ShareListener();

	@SuppressLint({ "InvalidWakeLockTag", "WrongConstant" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress_show);
		// Keeps the screen on and hides the status bar while the job runs.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		progressShowActivity.appContext = this;
		activityContext = this;
		// Starts SongService here; PlayListener later checks whether it is running to choose
		// between toggling playback and starting it.
		startService(new Intent(this, SongService.class));
		
		AdManager.showInterstitial(progressShowActivity.this);
		NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
		AdManager.populateNativeAd(progressShowActivity.this, AdManager.nativeAlternate,
				findViewById(R.id.my_template),findViewById(R.id.ad_rl),nativeAdLayout,findViewById(R.id.bannerimg) );

		bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
		bannerAdView = new AdView(progressShowActivity.this);
		bannerAdView.setAdUnitId(AdManager.adMobBannerId);
		bannerContainer.addView(bannerAdView);

		// The adaptive banner takes its width in dp: pixel width divided by density, for example
		// 1080 px at density 3.0 gives 360 dp.
		DisplayMetrics adMetrics = StringBuilders.getMetrics(getWindowManager().getDefaultDisplay());
		float widthPixels = adMetrics.widthPixels;
		float density = adMetrics.density;
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(progressShowActivity	.this, adWidth);

		AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(bannerAdView, adSize);
		AdRequest adRequest = builder.build();
		bannerAdView.loadAd(adRequest);
		
		// The on-screen back button goes through onBackPressed, so it obeys the same canGoBack
		// rule as the system back key.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();				
			}
		});

		
		// Replaces the activity reference stored above with the application context.
		appContext = getApplicationContext();
		processStatus = StatusStore.getInstance(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressText = (TextView) findViewById(R.id.textView1);
		StatusStore.getInstance(this);
		fileNameText = (TextView) findViewById(R.id.videoName);
		progressTitleText = (TextView) findViewById(R.id.progresstitle);
		topActionLayout = (LinearLayout) findViewById(R.id.topActonButton);
		listButtonLayout = (LinearLayout) findViewById(R.id.ListBtn);
		homeButtonLayout = (LinearLayout) findViewById(R.id.homeBtn);
		shareButtonLayout = (LinearLayout) findViewById(R.id.shareBtn);
		shareButtonLayout.setOnClickListener(shareClickListener);
		smallIcon = (ImageView) findViewById(R.id.vidSmallIcon);
		outputPlayButton = (TextView) findViewById(R.id.output_play);
		// A new dim wake lock is created on each onCreate, so the isHeld check only guards against
		// acquiring this same lock object twice.
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"AudioEditorCutter");
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}

		outputPlayButton.setOnClickListener(new PlayListener());
		listButtonLayout.setOnClickListener(new ListListener());
		homeButtonLayout.setOnClickListener(new HomeListener());
		// Refers to the same view as smallIcon.
		previewIcon = (ImageView) findViewById(R.id.vidSmallIcon);
		int mWidthPixels = getResources().getDisplayMetrics().widthPixels;
		int mHeightPixels = getResources().getDisplayMetrics().heightPixels;
		cancelButton = (ImageView) findViewById(R.id.nbtnCancel);
		cancelButton.setTag("cancel");
		progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		cancelButton.setOnClickListener(new CancelListener());
		
		// The watcher runs on its own thread and touches views only through posts to uiHandler and
		// mainHandler.
		Thread thread = new Thread(new ProgressWatcher());
		thread.start();

	}

	

	/**
	 * Tints the button background while it is pressed and clears the tint on ACTION_UP; only those
	 * two actions change the tint. Returning false lets the view's own click handling still
	 * receive the event.
	 */
	public static void buttonEffect(View button) {
		button.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					v.getBackground().setColorFilter(Color.parseColor("#880f0f10"), PorterDuff.Mode.SRC_ATOP);
					v.invalidate();
					break;
				}
				case MotionEvent.ACTION_UP: {
					v.getBackground().clearColorFilter();
					v.invalidate();
					break;
				}
				}
				return false;
			}

		});
	}

	/**
	 * Copies the whole input with one transferFrom call from position 0 for inputChanel.size()
	 * bytes. FileOutputStream creates or truncates the target. A missing input returns with
	 * nothing written, and copy errors are swallowed, so callers cannot tell whether the copy
	 * worked.
	 */
	public final void copyFile(File inputFile, File outputFile) {
		FileChannel inputChanel = null;
		FileChannel outChanel = null;
		try {
			if (!inputFile.exists()) {
				return;
			}
			inputChanel = new FileInputStream(inputFile).getChannel();
			outChanel = new FileOutputStream(outputFile).getChannel();
			if (outChanel != null && inputChanel != null)
				outChanel.transferFrom(inputChanel, 0, inputChanel.size());
		} catch (Exception e) {
			// copy failures are ignored
		} finally {
			// Each channel is closed only if it was opened; a failure while closing is printed,
			// not rethrown.
			try {
				if (inputChanel != null)
					inputChanel.close();

				if (outChanel != null) {
					outChanel.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public class ProgressWatcher implements Runnable {
		/**
		 * Runs on the main thread, one instance per 100 ms poll, and refreshes the progress views
		 * from static state.
		 */
		public class UiTickRunnable implements Runnable {
			@Override
			public void run() {
				// status 3: the job was stopped, so stop all services and close this screen
				if (processStatus.getStatus() == 3) {
					// Stops all seven worker services. finish() does not return early, so the rest
					// of this tick still updates the views.
					stopService(new Intent(progressShowActivity.this,
							servicestart.class));
					stopService(new Intent(progressShowActivity.this,
							ChangeAudioMetaData.class));
					stopService(new Intent(progressShowActivity.this,
							convertAudioFormat.class));
					stopService(new Intent(progressShowActivity.this,
							mergeAudiosamecodec.class));
					stopService(new Intent(progressShowActivity.this,
							MergeAudioWithDiffrentCodec.class));
					stopService(new Intent(progressShowActivity.this,
							MixAudioWithVolume.class));
					stopService(new Intent(progressShowActivity.this,
							TrimSegments.class));
					finish();
				}

				// Example: dotsStep 5 gives 5 % 4 = 1, so one dot; dotsStep 4 gives none.
				dotsText = "";
				dotsStep++;
				for (int i = (dotsStep % 4); i > 0; i--)
					dotsText = StringBuilders.appendAndBuild(new StringBuilder(), dotsText, ".");

				// The name and full path are read afresh on each tick from the static
				// OutputPaths.outputFilePath, so they follow any change to it.
				fileNameText.setText(new File(OutputPaths.outputFilePath)
						.getName());
				progressTitleText.setText(OutputPaths.outputFilePath);
				// The int cast drops any fractional part of the reported progress.
				progressPercent = (int) servicestart.getProgress();
				progressBar.setProgress(progressPercent);
				// Read back from the bar rather than taken from progressPercent, so it holds the
				// value after ProgressBar clamps it to its range.
				lastProgress = progressBar.getProgress();
				progressText.setText(progressBar.getProgress() + "%");
				if (ready) {

				}
			}

		}

		/**
		 * Posts a tick and sleeps 100 ms without waiting for the tick to run. An interrupt is
		 * printed and the loop carries on, so only the two exit conditions end it.
		 */
		@Override
		public void run() {
			// poll until the job reaches status 2 or the service reports it has finished
			while ((processStatus.getStatus() != 2)
					&& !servicestart.finished) {
				uiHandler.post(new UiTickRunnable());
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// NotificationRunnable is posted only when the output file exists; any exception here
			// is swallowed, and canGoBack becomes true in every case.
			File outputFile = null;
			try {
				outputFile = new File(OutputPaths.outputFilePath);
				if (outputFile.exists()) {
					mainHandler.post(new NotificationRunnable());
				}
			} catch (Exception e) {
			}
			canGoBack = true;

			System.gc();
		}

		/**
		 * Runs once on the main thread through mainHandler after polling ends with an existing
		 * output file.
		 */
		public class NotificationRunnable implements Runnable {

			@SuppressLint("WrongConstant")
			@Override
			public void run() {
				// The notification is posted twice under id 1: first without a content intent,
				// then again below with one, and the second post replaces the first.
				final NotificationBuilder builder = new NotificationBuilder(
						progressShowActivity.this, null);
				builder.notification.icon = R.mipmap.ic_launcher;
				builder.setContentTitle("Audio Mp3 Editor");
				builder.setContentText(getString(R.string.audio_created_text));
				NotificationManager notificationManager = (NotificationManager) progressShowActivity.this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(1, builder.build());
				// These settings come after the first notify, so only the second build uses them.
				builder.priority = 0;
				builder.number = 0;
				builder.onlyAlertOnce = false;
				builder.setOngoing(true);

				Intent notificationIntent = new Intent(progressShowActivity.this,
						SwapMainActivity.class);
				// Creates an artificial back stack from the parents of this activity
				ArrayList<Intent> backStack = new ArrayList<>();
				ComponentName component = new ComponentName(progressShowActivity.this,
						progressShowActivity.class);
				int insertIndex = backStack.size();
				try {
					while (true) {
						Intent parentIntent = ParentIntentHelper.IMPL.getParentActivityIntent(
								progressShowActivity.this, component);
						if (parentIntent == null) {
							break;
						}
						backStack.add(insertIndex, parentIntent);
						component = parentIntent.getComponent();
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
					throw new IllegalArgumentException(e);
				}

				// Adds the main screen to the top of the stack
				backStack.add(notificationIntent);
				if (backStack.isEmpty()) {
					throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
				}
				Intent[] intents = backStack.toArray(new Intent[backStack.size()]);
				// The bottom intent is copied and given NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so
				// tapping the notification starts a fresh task and replaces any existing one.
				intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

				// Gets a PendingIntent containing the entire back stack
				builder.contentIntent = PendingIntent.getActivities(progressShowActivity.this, 0,
						intents, PendingIntent.FLAG_UPDATE_CURRENT, null);
				notificationManager.notify(1, builder.build());

				// Swaps the progress views for the result actions before any tone is applied, so
				// the buttons appear even if a later step fails or returns.
				progressLayout.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
				topActionLayout.setVisibility(View.VISIBLE);
				outputPlayButton.setVisibility(View.VISIBLE);
				// Static choice made in RingdroidEditActivity; null means no tone is applied. The
				// labels are matched case-insensitively.
				String selectedType = RingdroidEditActivity.selectedType;
				if (selectedType != null) {
					if (new File(OutputPaths.outputFilePath).exists()) {
						ContentValues values;
						int type = RingtoneManager.TYPE_RINGTONE;
						Uri uri;
						ContentResolver resolver;
						File defaultCopy;
						String firstpart;
						// Copies the output into storageRoot()/media/Ringtone and adds a
						// MediaStore row flagged only as a ringtone, then makes that row the
						// default ringtone.
						if (selectedType.equalsIgnoreCase("Default Ringtone")) {
							type = RingtoneManager.TYPE_RINGTONE;
							String folder = StringBuilders.storageRoot() + "/media/Ringtone";
							new File(folder).mkdirs();
							defaultCopy = new File(folder + "/" + new File(
											OutputPaths.outputFilePath)
											.getName());
							copyFile(
									new File(OutputPaths.outputFilePath),
									defaultCopy);

							// Title is the file name up to its first dot, for example
							// "song.cut.mp3" gives "song"; a name with no dot makes indexOf return
							// -1, and substring then throws StringIndexOutOfBoundsException.
							firstpart = new File(
									OutputPaths.outputFilePath)
									.getName().substring(
											0,
											new File(
													OutputPaths.outputFilePath)
													.getName()
													.indexOf("."));
							resolver = getContentResolver();
							values = new ContentValues();
							// The path and size describe the copy, so a copy that failed silently
							// gives a size of 0, because File.length returns 0 for a missing file.
							values.put(MediaStore.MediaColumns.DATA,
									defaultCopy.getAbsolutePath());
							values.put(MediaStore.MediaColumns.TITLE,
									firstpart);
							values.put(MediaStore.MediaColumns.MIME_TYPE,
									"audio/mp3");
							values.put(MediaStore.MediaColumns.SIZE,
									defaultCopy.length());
							values.put(MediaStore.Audio.Media.IS_RINGTONE,
									true);
							values.put(MediaStore.Audio.Media.IS_NOTIFICATION,
									false);
							values.put(MediaStore.Audio.Media.IS_ALARM, false);
							values.put(MediaStore.Audio.Media.IS_MUSIC, false);

							// getContentUriForPath picks the internal or external audio table from
							// the copy's path; the row URI returned by insert becomes the system
							// default.
							uri = MediaStore.Audio.Media.getContentUriForPath(defaultCopy
									.getPath());
							uri = resolver.insert(uri, values);
							RingtoneManager.setActualDefaultRingtoneUri(
									progressShowActivity.this, type, uri);
						} else if (selectedType.equalsIgnoreCase("Default Alarm")) {
							// Same steps as the ringtone branch, with the media/Alarm folder and
							// only IS_ALARM set.
							type = RingtoneManager.TYPE_ALARM;
							String folder = StringBuilders.storageRoot() + "/media/Alarm";
							new File(folder).mkdirs();
							defaultCopy = new File(folder + "/" + new File(
											OutputPaths.outputFilePath)
											.getName());
							copyFile(
									new File(OutputPaths.outputFilePath),
									defaultCopy);

							firstpart = new File(
									OutputPaths.outputFilePath)
									.getName().substring(
											0,
											new File(
													OutputPaths.outputFilePath)
													.getName()
													.indexOf("."));
							resolver = getContentResolver();
							values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA,
									defaultCopy.getAbsolutePath());
							values.put(MediaStore.MediaColumns.TITLE,
									firstpart);
							values.put(MediaStore.MediaColumns.MIME_TYPE,
									"audio/mp3");
							values.put(MediaStore.MediaColumns.SIZE,
									defaultCopy.length());
							values.put(MediaStore.Audio.Media.IS_RINGTONE,
									false);
							values.put(MediaStore.Audio.Media.IS_NOTIFICATION,
									false);
							values.put(MediaStore.Audio.Media.IS_ALARM, true);
							values.put(MediaStore.Audio.Media.IS_MUSIC, false);
							uri = MediaStore.Audio.Media.getContentUriForPath(defaultCopy
									.getPath());
							uri = resolver.insert(uri, values);
							RingtoneManager.setActualDefaultRingtoneUri(
									progressShowActivity.this, type, uri);
						} else if (selectedType
								.equalsIgnoreCase("Default Notification")) {

							// Same steps again, with the media/Notification folder and only
							// IS_NOTIFICATION set.
							type = RingtoneManager.TYPE_NOTIFICATION;
							String folder = StringBuilders.storageRoot() + "/media/Notification";
							new File(folder).mkdirs();

							defaultCopy = new File(folder + "/"
									+ new File(OutputPaths.outputFilePath).getName());
							copyFile(
									new File(OutputPaths.outputFilePath),
									defaultCopy);

							firstpart = new File(
									OutputPaths.outputFilePath)
									.getName().substring(
											0,
											new File(
													OutputPaths.outputFilePath)
													.getName()
													.indexOf("."));
							resolver = getContentResolver();
							values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA,
									defaultCopy.getAbsolutePath());
							values.put(MediaStore.MediaColumns.TITLE,
									firstpart);
							values.put(MediaStore.MediaColumns.MIME_TYPE,
									"audio/mp3");
							values.put(MediaStore.MediaColumns.SIZE,
									defaultCopy.length());
							values.put(MediaStore.Audio.Media.IS_RINGTONE,
									false);
							values.put(MediaStore.Audio.Media.IS_NOTIFICATION,
									true);
							values.put(MediaStore.Audio.Media.IS_ALARM, false);
							values.put(MediaStore.Audio.Media.IS_MUSIC, false);
							uri = MediaStore.Audio.Media.getContentUriForPath(defaultCopy
									.getPath());
							uri = resolver.insert(uri, values);
							RingtoneManager.setActualDefaultRingtoneUri(
									progressShowActivity.this, type, uri);
						} else if (selectedType
								.equalsIgnoreCase("Contact Ringtone")) {

							// For a contact, the original output path is written to the contact's
							// CUSTOM_RINGTONE, with no copy made. It returns early when no contact
							// URI was picked or the file is gone.
							File tempRingtoneFile = new File(
									OutputPaths.outputFilePath);
							if (RingdroidEditActivity.contactRingtoneUri == null
									|| !tempRingtoneFile.exists())
								return;
							ContentValues values2 = new ContentValues();
							values2.put(ContactsContract.Data.CUSTOM_RINGTONE,
									OutputPaths.outputFilePath);
							getContentResolver().update(RingdroidEditActivity.contactRingtoneUri,
									values2, null, null);
							// Clearing the contact URI means the same choice is applied only once.
							RingdroidEditActivity.contactRingtoneUri = null;
						}
					}
				}
			}
		}
	}

	/**
	 * Only closes this screen, returning to whatever activity lies below it.
	 */
	public class HomeListener implements View.OnClickListener {
		public void onClick(View v) {

			finish();
		}
	}

	/**
	 * Opens SwapMainActivity, then closes this screen.
	 */
	public class ListListener implements View.OnClickListener {
		public void onClick(View v) {
			startActivity(new Intent(progressShowActivity.this,
					SwapMainActivity.class));
			finish();
		}
	}

	public class ShareListener implements View.OnClickListener {
		public void onClick(View v) {
			File file = new File(OutputPaths.outputFilePath);
			Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			startActivity(Intent.createChooser(intent, getString(R.string.share_to_text)));
		}
	}

	/**
	 * Prepares PlayerState for the output file, then opens the player and closes this screen.
	 */
	public class PlayListener implements View.OnClickListener {
		public void onClick(View v) {
			String path = OutputPaths.outputFilePath;
			try {
				String[] splits = path.split("/");
				// The folder is the second-to-last path segment, for example
				// "/storage/x/Music/a.mp3" gives "Music". A path with no slash makes the index -1;
				// that exception is caught below and the later steps still run.
				PlayerState.folderName = splits[(splits.length - 2)];
				PlayerState.songs = AudioTrackLoader.loadTrackList(progressShowActivity.this);

				// Finds the first loaded track whose path equals the output path; if none matches,
				// songIndex keeps its previous value.
				for (int count = 0; count < PlayerState.songs.size(); ++count)
					if (path.equals(PlayerState.songs.get(count).path
							.toString())) {
						PlayerState.songIndex = count;
						break;
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			PlayerState.isPaused = false;

			// A running SongService has its playback toggled, and a failure there is swallowed;
			// otherwise the service is started.
			if (AudioTrackLoader.isServiceRunning(
					SongService.class.getName(), progressShowActivity.this))  {
				try {
					SongService.instance.togglePlayback();
				} catch (Exception e) {
				}
			} else {
				startService(new Intent(progressShowActivity.this,
						SongService.class));
			}
			Intent i = new Intent(progressShowActivity.this,
					AudioPlayerActivity.class);
			i.putExtra("videofilename", path);
			// The URI is parsed from the raw file path, and the position is reset so playback
			// starts from the beginning.
			Uri uri = Uri.parse(path);
			PlayerState.currentUri = uri;
			Log.e("tt", "tt" + PlayerState.currentUri);
			PlayerState.currentPosition = 0;
			Log.e("bjhghlgl", "onClick: " + path);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Cancels the job: it removes the output, stops the workers and marks the job as finished so
	 * the watcher loop exits.
	 */
	public class CancelListener implements View.OnClickListener {

		@SuppressLint("WrongConstant")
		@Override
		public void onClick(View v) {
			cancelled = true;
			String path = OutputPaths.outputFilePath;
			File file = new File(path);
			// Deletes the output file and any MediaStore audio row whose _data column equals the
			// same path.
			file.delete();
			getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					"_data=?", new String[] { path });

			cancelButton.setVisibility(View.GONE);
			OutputPaths.lastPath = "";
			// Scans up to 1000 running services and keeps, for each name "service1" to "service6",
			// the pid of the last process whose name contains it.
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningServiceInfo> runningServices = am
					.getRunningServices(1000);
			for (int i = 0; i < runningServices.size(); i++) {
				if (runningServices.get(i).process
						.contains("service1")) {
					processPid1 = runningServices.get((i)).pid;
				}
				if (runningServices.get(i).process
						.contains("service2")) {
					processPid2 = runningServices.get((i)).pid;
				}
				if (runningServices.get(i).process
						.contains("service3")) {
					processPid3 = runningServices.get((i)).pid;
				}
				if (runningServices.get(i).process
						.contains("service4")) {
					processPid4 = runningServices.get((i)).pid;
				}
				if (runningServices.get(i).process
						.contains("service5")) {
					processPid5 = runningServices.get((i)).pid;
				}
				if (runningServices.get(i).process
						.contains("service6")) {
					processPid6 = runningServices.get((i)).pid;
				}

			}
			android.os.Process.killProcess(processPid1);
			android.os.Process.killProcess(processPid2);
			android.os.Process.killProcess(processPid3);
			android.os.Process.killProcess(processPid4);
			android.os.Process.killProcess(processPid5);
			android.os.Process.killProcess(processPid6);
			// After the kills, all seven worker services are also stopped through stopService.
			stopService(new Intent(progressShowActivity.this,
					servicestart.class));
			stopService(new Intent(progressShowActivity.this,
					MixAudioWithVolume.class));
			stopService(new Intent(progressShowActivity.this,
					MergeAudioWithDiffrentCodec.class));
			stopService(new Intent(progressShowActivity.this,
					mergeAudiosamecodec.class));
			stopService(new Intent(progressShowActivity.this,
					convertAudioFormat.class));
			stopService(new Intent(progressShowActivity.this,
					TrimSegments.class));
			stopService(new Intent(progressShowActivity.this,
					ChangeAudioMetaData.class));
			uiHandler.removeCallbacks(null);
			// Status 2 is one of the watcher loop's exit conditions, so polling stops after this.
			processStatus.setStatus(2);
			lastProgress = 0;

			finish();
			// the output is deleted, so there is nothing to play
			if (!file.exists())
				return;
			// Runs only when the file is still present after the delete above, and repeats the
			// playback setup from PlayListener.
			try {
				filePath = OutputPaths.outputFilePath;
				String splits[] = filePath.split("/");
				PlayerState.folderName = splits[(splits.length - 2)];
				PlayerState.songs = AudioTrackLoader.loadTrackList(progressShowActivity.this);

				for (int count = 0; count < PlayerState.songs.size(); ++count)
					if (filePath.equals(PlayerState.songs.get(count).path
							.toString())) {
						PlayerState.songIndex = count;
						break;
					}
			} catch (Exception e) {
				Log.e("Exeption Accure=", "Exception");
				e.printStackTrace();
			}
			// Here togglePlayback and startActivity share one try block, so a failure in the
			// service call skips opening the player.
			try {
				PlayerState.isPaused = false;

				if (AudioTrackLoader.isServiceRunning(
						SongService.class.getName(), progressShowActivity.this)) {
					SongService.instance.togglePlayback();
				} else {
					startService(new Intent(progressShowActivity.this,
							SongService.class));
				}

				Intent i = new Intent(progressShowActivity.this,
						AudioPlayerActivity.class);
				i.putExtra("videofilename", filePath);

				startActivity(i);
			} catch (Exception e) {
				Log.e("Exeption Accure=", "Exception");
			}
			finish();
		}
	}

	/**
	 * Presses are dropped until the watcher thread sets canGoBack, so back does nothing while the
	 * job runs.
	 */
	@Override
	public void onBackPressed() {
		if (canGoBack) {
			super.onBackPressed();
		}
	}

	/**
	 * Destroys the banner and releases the wake lock acquired in onCreate.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onDestroy() {
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		wakeLock.release();
		super.onDestroy();
	}

	/**
	 * Pauses the banner together with the activity.
	 */
	@Override
	public void onPause() {
		if (bannerAdView != null) {
			bannerAdView.pause();
		}
		super.onPause();

	}

	/**
	 * Resumes the banner after the activity resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}
}
