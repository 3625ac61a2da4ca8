/*
 * Runs the app's main menu screen. onCreate sets up a fullscreen window that keeps the screen on,
 * loads interstitial, native and adaptive banner ads, and wires each button to a screen; list-mode
 * buttons set both the static ListActivity.currentAction and a matching "key" extra. The record
 * button starts the system recorder with request code 1111. onActivityResult then copies the
 * recording into a Recordings folder, deletes the original and its MediaStore row, and rescans the
 * copy. The static instance field is shared with the background loader thread and with
 * onActivityResult. A broadcast receiver wrapper is registered in onCreate and unregistered in
 * onDestroy, and the banner follows pause, resume and destroy.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.data.ContactMainActivity;
import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.swipetab.SwapMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdManager;
import unnamed.StringBuilders;
import unnamed.AppPreferences;
import unnamed.BroadcastHelper;
import unnamed.AfterRecordScannerListener;
import unnamed.StartupThread;
import unnamed.BroadcastCallback;
import unnamed.AudioTrackLoader;
import unnamed.VideoSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.RingtoneTypes;
import unnamed.MediaTrack;

public class MainActivity extends Activity implements Animation.AnimationListener{

	/**
	 * Assigned in onCreate before the loader thread starts, so it refers to the most recently
	 * created activity.
	 */
	public static MainActivity instance;
	/**
	 * Static flag that only the mix button sets to true; every other list-launching button resets
	 * it to false before starting its screen.
	 */
	public static boolean mixingMode=false;
	/**
	 * Read by DismissDialogTask, which dismisses it only when it is non-null.
	 */
	public Dialog loadingDialog;
	/**
	 * Runs DismissDialogTask once, 2000 ms after onCreate, and is cancelled by that task after a
	 * dismissal.
	 */
	public Timer dismissTimer;
	public FrameLayout bannerContainer;
	public AdView bannerAd;
	/**
	 * Set to null after unregistering, so the same receiver is not unregistered a second time.
	 */
	public BroadcastHelper mediaReceiver;
	
	@SuppressLint("WrongConstant")
    @Override
	public void onActivityResult(int requestCode, int resultCode, final Intent intent)
	{
		// Only the recorder request started by the record button is handled, and only when it
		// returned data; the result code is not checked.
		if(requestCode==1111 && intent!=null){
		
			Cursor cursor = null;
			String path = null;
			Uri uri = intent.getData();
			try{
				String[] filepathColumn = { MediaStore.MediaColumns.DATA };
				// A null cursor or an empty result throws inside this try, and the exception is
				// swallowed, leaving path null.
				cursor = getContentResolver().query(uri, filepathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				cursor.moveToFirst();
				path = cursor.getString(columnIndex);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if ( cursor != null){
					cursor.close();
				}
			}
			// Without a file path (no row, no DATA column) the recording stays where the recorder
			// saved it.
			if (path == null) {
				return;
			}

			File recordedFile = new File(path);
			
			// The millisecond timestamp gives each recording a distinct name, such as AERecord
			// followed by the current millis value.
			String name = "AERecord"+System.currentTimeMillis();
			// The extension runs from the index StringBuilders.indexAfter returns to the end of
			// the trimmed path.
			String extension = path.trim().substring(StringBuilders.indexAfter(path, ".", 1),path.trim().length());
			String filenameFinal;
			// The Recordings folder is created on first use; the result of mkdirs is not checked.
			final File dir = new File(StringBuilders.storageRoot(),"/AudioEditorCutter/Recordings");
			if (!dir.exists()){
				dir.mkdirs();
			}
			filenameFinal = dir.getAbsolutePath() + "/" + name + "." + extension;
			File movedAfterRecordFile = new File(filenameFinal);
			
			// The copy has to come first. The original file and its MediaStore row are removed
			// only afterwards, so deleting first would lose the recording. A failed copy is
			// dropped and the original kept.
			if (!copyFile(recordedFile, movedAfterRecordFile)) {
				movedAfterRecordFile.delete();
				return;
			}
			// The MediaStore row is matched by its DATA column equal to the original path, so the
			// recorder's entry disappears along with the file.
			if (recordedFile.exists()) {
				new File(path).delete();
				instance.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?" , new String[]{path});
			}
			// The scan registers the copy in MediaStore, and AfterRecordScannerListener receives
			// the completion callback; failures here are ignored.
			try{
				MediaScannerConnection.scanFile(
					instance,
					new String[]{filenameFinal.trim()}, 
					null,
					new AfterRecordScannerListener(this));
			}catch(Exception e){}
				
			// Shown after every successful copy, whatever the scan's outcome.
			Toast.makeText(MainActivity.this, R.string.msg_after_record, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * A missing source makes this a no-op, and no destination file is created. An existing
	 * destination is truncated by FileOutputStream before the transfer. Returns whether the whole
	 * file was copied.
	 */
	public boolean copyFile(File sourceFile, File destFile) {
		if (!sourceFile.exists()) {
			return false;
		}
		
		FileChannel source = null;
		FileChannel destination = null;
		try {
			source = new FileInputStream(sourceFile).getChannel();
			destination = new FileOutputStream(destFile).getChannel();
			if (destination != null && source != null) {
				// transferFrom can move fewer bytes than requested, so comparing with the source
				// size turns a short copy into false; a 1000-byte file copied in full returns
				// true.
				return destination.transferFrom(source, 0, source.size()) == source.size();
			}
		} catch(Exception e) {} finally {
			if (source != null) {
				try {
					source.close();
					if(destination != null) {
						destination.close();
					}
				}
				catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		return false;
    }

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		// Both window flags are set before setContentView so the first layout is already
		// fullscreen.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
				
		this.getApplicationContext();

        String fr = Locale.getDefault().getLanguage();
        fr.contains("fr");

		setContentView(R.layout.activity_mainmenu);
		// An interstitial is requested on every creation of this activity.
		AdManager.showInterstitial(this);

        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);

        AdManager.populateNativeAd(this, AdManager.nativeAlternate, (TemplateView) findViewById(R.id.my_template),
                (RelativeLayout) findViewById(R.id.ad_rl), nativeAdLayout,
                findViewById(R.id.bannerimg));
		//load banner ad 
		
		bannerContainer = (FrameLayout) findViewById(R.id.banner_container);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(AdManager.adMobRewardId);
        bannerContainer.addView(bannerAd);
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = StringBuilders.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp for the adaptive size; 1080 px at density 2.625 gives
        // (int) 411.43, so 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize =
               AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(bannerAd, adSize);


        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);
        // Installs a VM policy with no checks enabled, which replaces any StrictMode VM policy
        // already set in the process.
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
            
		trimButton = (ImageView)findViewById(R.id.ll_trim);
		mergeButton = (ImageView)findViewById(R.id.ll_merge);
		mixButton = (ImageView)findViewById(R.id.ll_mix);
		myAudioButton=(ImageView)findViewById(R.id.ll_myaudio);
		myAudioButton.setOnClickListener(myAudioListener);
		this.settingsManager = VideoSettings.getInstance(this);
		AppPreferences preferences =
				AppPreferences.getInstance(this.getApplicationContext ());
		// Stores the string "false" under flagKey on each creation; commit writes synchronously.
		preferences.editor.putString(preferences.flagKey, "false").commit();
		
		  View contact = findViewById(R.id.ll_contact);
		  contact.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {

			    startActivity(new Intent(MainActivity.this, ContactMainActivity.class));
		    }       
		  });
		  
		  findViewById(R.id.ll_record).setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {

			    // Request code 1111 is the value onActivityResult checks.
			    startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), 1111);
		    }
		  });

		  View setting = findViewById(R.id.ll_setting);
		  setting.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {

			    startActivity(new Intent(MainActivity.this, SettingActivity.class));
		    }       
		  });

		// StartupThread gets this activity directly; the timer below is the only thing that
		// dismisses loadingDialog.
		new StartupThread(this).start();
        this.dismissTimer = new Timer();

        this.dismissTimer.schedule(new DismissDialogTask(), 2000);

		// Must precede the loader thread below, which passes instance to RingtoneTypes.load.
		instance = this;
		MediaPlayer mediaPlayer = SongService.mediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.isPlaying();
		}
		// Each creation resets the enable flag to false and the stored day count to 0.
		settingsManager.editor.putBoolean(settingsManager.enableKey, false).commit();
		settingsManager.saveDayCount(0);
		trimButton.setOnClickListener(new TrimClickListener());		
		mergeButton.setOnClickListener(new MainListClickListener());
		
		mixButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mixingMode = true;
				// Each list mode is given twice, once in the static currentAction and once as the
				// "key" extra.
				ListActivity.currentAction="mixing";
				Intent intent=new Intent(MainActivity.this, ListActivity.class);
				intent.putExtra("key", "mixing");
				startActivity(intent);
			}
        });
		// The convert and tag-editor buttons open the list in their modes, as the trim button does.
		findViewById(R.id.ll_convert).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mixingMode = false;
				ListActivity.currentAction="convertformate";
				Intent intent=new Intent(MainActivity.this, ListActivity.class);
				intent.putExtra("key", "convertformate");
				startActivity(intent);
			}
        });
		findViewById(R.id.ll_tag).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mixingMode = false;
				ListActivity.currentAction="metadata";
				Intent intent=new Intent(MainActivity.this, ListActivity.class);
				intent.putExtra("key", "metadata");
				startActivity(intent);
			}
        });
		    
		// Runs off the UI thread. Ringtone types are loaded first with their defaults, and their
		// failures are ignored; the track list is then stored in allTracks.
		new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						RingtoneTypes.load(instance,
								RingtoneTypes.defaults());

					} catch (Exception e) {
					}

					try {
						// The size is cast to short, so counts above 32767 wrap; 32768 tracks
						// become -32768.
						RingtoneTypes.trackCount = (short) (RingtoneTypes.allTracks = MediaTrack.loadTracks(MainActivity.this)).size();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
		}).
		start();
		// Any earlier receiver is unregistered before a new one is created; exceptions here are
		// ignored.
		try{
			if(mediaReceiver!=null){
				BroadcastHelper oldReceiver = mediaReceiver;
				if (oldReceiver.receiver != null) {
					oldReceiver.context.unregisterReceiver(oldReceiver.receiver);
				}
				mediaReceiver=null;
			}
	       }catch(Exception e){}

		mediaReceiver = new BroadcastHelper(MainActivity.this);
		// The callback is an empty anonymous BroadcastCallback.
		mediaReceiver.listener = new BroadcastCallback() {
		};
		// Receiver is an inner class, so it is created through this helper and registered with the
		// helper's own context and filter.
		mediaReceiver.receiver = mediaReceiver.new Receiver();
		if (mediaReceiver.receiver != null) {
			mediaReceiver.context.registerReceiver(mediaReceiver.receiver, mediaReceiver.filter);
		}
	}
	
	public ImageView mergeButton = null;
	public ImageView mixButton = null;
	public ImageView trimButton = null;
	public View.OnClickListener myAudioListener=new MyAudioClickListener();
	public ImageView myAudioButton = null;
	public VideoSettings settingsManager;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Builds storageRoot/AudioEditorCutter/folderName/fileName.mp3; folder "Trim" and name "song"
	 * check .../AudioEditorCutter/Trim/song.mp3.
	 */
	public static boolean audioFileExists(String folderName, String fileName) {
		
		File file=new File(StringBuilders.storageRoot(),
				"/AudioEditorCutter/"+folderName+"/"+fileName+".mp3");
		return file.exists();
	}
	
	/**
	 * Creates the AudioEditorCutter folder if needed and returns the path of def.png inside it;
	 * the image file itself is not created.
	 */
	public static String getDefaultImagePath() {
		final File dir = new File(StringBuilders.storageRoot(),
				"/AudioEditorCutter");

		if (!dir.exists()){
            dir.mkdirs();
		}
	
		return dir.getAbsolutePath() + "/" + "def" + "." + "png";
	}

	/**
	 * Handles the trim button and opens ListActivity in "trim" mode.
	 */
	public class TrimClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			ListActivity.currentAction="trim";	
			mixingMode = false;
			Intent intent=new Intent(MainActivity.this, ListActivity.class);
			intent.putExtra("key", "trim");
			startActivity(intent);
		}
		
	}

	/**
	 * Handles the merge button and opens ListActivity in "main" mode.
	 */
	public class MainListClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			mixingMode = false;
			
			Intent intent=new Intent(MainActivity.this, ListActivity.class);
						
			ListActivity.currentAction="main";	
			intent.putExtra("key", "main");
			startActivity(intent);
		}	
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onAnimationEnd(Animation anim) {
		throw new NullPointerException();
	}

	@Override
	public void onAnimationRepeat(Animation anim) {
		
	}

	@Override
	public void onAnimationStart(Animation anim) {
		
	}
	
	@Override 
	public void onBackPressed() {
			super.onBackPressed();
			
	}
	
	/**
	 * Handles the My Audio button by opening SwapMainActivity with the "metadata" key; launch
	 * failures are only printed.
	 */
	public class MyAudioClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			try{			
			mixingMode = false;			
			
			ListActivity.currentAction="metadata";	
			Intent intent=new Intent(MainActivity.this, SwapMainActivity.class);
			intent.putExtra("key", "metadata");
			startActivity(intent);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}	
	}

	@Override
	public void onPause() {
		// The banner is paused before the activity itself pauses and resumed after super.onResume.
		if (bannerAd != null) {
            bannerAd.pause();
        }
		super.onPause();
	}
	
	@SuppressLint("WrongConstant")
    @Override
	public void onStart() {
		super.onStart();
		MediaPlayer mediaPlayer = SongService.mediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.isPlaying();
		}
	}
	
    @Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
            bannerAd.resume();
        }
	}
	
	@SuppressLint("WrongConstant")
    @Override
	public void onStop() {
		super.onStop();
		AudioTrackLoader.isServiceRunning(
				SongService.class.getName(), this);
	}
	
	
	@Override
	public void onDestroy() {
		// The banner is destroyed, and the receiver is unregistered with the same guarded sequence
		// used in onCreate.
		if (bannerAd != null) {
            bannerAd.destroy();
        }
		try{
			if(mediaReceiver!=null){
				BroadcastHelper oldReceiver = mediaReceiver;
				if (oldReceiver.receiver != null) {
					oldReceiver.context.unregisterReceiver(oldReceiver.receiver);
				}
				mediaReceiver=null;
			}
	       }catch(Exception e){}
		super.onDestroy();
	}

	/**
	 * Runs on the Timer's thread. The timer is cancelled only when a dialog was present to
	 * dismiss.
	 */
	public class DismissDialogTask extends TimerTask {
        @Override
        public void run() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                dismissTimer.cancel();
            }
        }
    }
}
