/*
 * Lets the user set separate volumes for two chosen songs, choose whether the mix follows the
 * shorter or the longer one, and name the output, then hands the job to servicestart through an
 * Intent. onCreate reads the two paths from the "s1" and "s2" extras, labels the rows from
 * ListActivity's selected songs, and wires up the seek bars, duration controls and save dialog.
 * The seek bar listeners keep firstVolume and secondVolume as percentage strings and adjust the
 * preview players, while the duration controls keep durationMode and isLongestMode in step. The
 * save dialog checks the name and free space, then starts the mixing service and finishes both
 * this activity and ListActivity's active instance.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.PlaybackController;
import unnamed.RingtoneTypes;
import unnamed.TypeSpinnerAdapter;

public class MixActivity extends Activity
{
	/**
	 * Trimmed name typed in the save dialog; it is checked for a clash under "Trimmed" and sent as
	 * the "song_name" extra.
	 */
	public String outputName;
	/**
	 * Set in onCreate so other classes can reach the running screen; being static, it holds the
	 * most recently created instance.
	 */
	public static MixActivity instance;
	/**
	 * Set by the free-space check on each OK tap in the save dialog; the replace-file prompt reads
	 * the same value later, so it must come from that same tap.
	 */
	public boolean hasEnoughSpace;
	/**
	 * Static preview players, released in onDestroy and paused or resumed by CallStateListener;
	 * player2 is created in onCreate from the "s2" extra.
	 */
	public static MediaPlayer player1,player2;
	public static String songPath1,songPath2;
	/**
	 * firstDuration is written unformatted into timeView1 in onCreate.
	 */
	public static long firstDuration,secondDuration;
	public EditText filenameInput;
	public Spinner typeSpinner;
	public ImageView durationButton,cancelButton;
	public RelativeLayout song1Layout,song2Layout; 
	public TextView song1Volume,song2Volume,song1Name,song2Name,okButton;
	public SeekBar song1Seekbar,song2Seekbar;
	/**
	 * Base of the logarithmic volume curve; both seek bars also run from 0 to 100, so progress
	 * never exceeds it.
	 */
	public int maxVolume=100;
	/**
	 * Fades a tapped button to 80% opacity.
	 */
	public AlphaAnimation clickAnimation=new AlphaAnimation(1, 0.8F);

	/**
	 * Mirrors durationMode as a flag, where true means "longest". The layout buttons and the
	 * duration dialog always set the two together, and the dialog reads this flag to preselect its
	 * icon.
	 */
	public boolean isLongestMode=false;
	/**
	 * firstVolume holds the first seek bar's progress as text, from "0" to "100". durationMode is
	 * sent as the "mix_according_duration" extra and is either "shortest" or "longest".
	 */
	public String firstVolume="50",durationMode="shortest";
	public SeekBar.OnSeekBarChangeListener song1SeekListener=new Song1SeekBarListener(),
      song2SeekListener=new Song2SeekBarListener();
	public View.OnClickListener durationClickListener=new DurationDialogListener();
	/**
	 * Holds the "s1" path and then the "s2" path, in that order; the whole list goes to the mixing
	 * service as the "path" extra.
	 */
	public ArrayList<String> songPaths = new ArrayList();
	
	@SuppressLint({ "WrongConstant", "WrongConstant" })
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mix);
		this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);


		AdManager.showInterstitial(this);
		NativeAdLayout facebookAdContainer = findViewById(R.id.fb_container) ;
		TemplateView googleAdContainer = findViewById(R.id.my_template);
		RelativeLayout nativeAdContainer = findViewById(R.id.ad_rl);

		AdManager.populateNativeAd(this, AdManager.nativeAlternate, googleAdContainer, nativeAdContainer,
				facebookAdContainer, findViewById(R.id.bannerimg));


		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				onBackPressed();
			}

		});

		startService(new Intent(this, SongService.class));
		song1Seekbar=(SeekBar) findViewById(R.id.mix_seekbar_song1);
		song2Seekbar=(SeekBar) findViewById(R.id.mix_seekbar_song2);
		// Both bars span 0 to 100, the same range as maxVolume, so progress reads directly as a
		// percentage.
		song1Seekbar.setMax(100);
		song2Seekbar.setMax(100);
        song1Seekbar.setOnSeekBarChangeListener(song1SeekListener);
        song2Seekbar.setOnSeekBarChangeListener(song2SeekListener);
        
		song1Volume=(TextView) findViewById(R.id.mix_song1_volume);
		song2Volume=(TextView) findViewById(R.id.mix_song2_volume);
		
		((TextView) findViewById(R.id.timeView1)).setText
		 (String.valueOf(firstDuration));
		Log.e("giu", "onCreate: "+String.valueOf(firstDuration) );
		// Labels start at 50%, the same default that firstVolume and secondVolume hold.
		song1Volume.setText("50%");
		song2Volume.setText("50%");
		song1Name=(TextView) findViewById(R.id.mix_textView1);
		song2Name=(TextView) findViewById(R.id.mix_textView2);
		durationButton=(ImageView) findViewById(R.id.mix_select_time_duration_button);
		durationButton.setOnClickListener(durationClickListener);
		
		song1Layout=(RelativeLayout) findViewById(R.id.ll_song1);
		song2Layout=(RelativeLayout) findViewById(R.id.ll_song2);
		 
		instance=this;
		okButton=(TextView) findViewById(R.id.mix_ok);
		cancelButton=(ImageView) findViewById(R.id.mix_cancel);
		// Paths are read twice: once into the list sent to the mixing service, and once into the
		// static songPath1 and songPath2.
		songPaths.add(getIntent().getStringExtra("s1"));
		songPaths.add(getIntent().getStringExtra("s2"));
		songPath1=getIntent().getStringExtra("s1");
		songPath2=getIntent().getStringExtra("s2");
		// The second song becomes ListActivity's current song, so the save dialog's default file
		// name is built from its title.
		ListActivity.currentSong=ListActivity.secondSong;
		
		// The order of these entries is the spinner order. The selected position is stored in
		// ListActivity.typeIndex and later indexes RingtoneTypes.types.
		ringtoneTypes.add(getString(R.string.music_text));
		ringtoneTypes.add(getString(R.string.defoult_ringtone_text));
		ringtoneTypes.add(getString(R.string.defoult_alarm_text));
		ringtoneTypes.add(getString(R.string.defoult_notifcation_text));
		// Resets the type to the first entry, so a save made without touching the spinner uses
		// index 0.
		ListActivity.typeIndex=0;
		
		// Titles are trimmed, and with no first song the label reads "Unknow". Names of 100
		// characters or more are cut to their first 100.
		String name= ListActivity.firstSong != null ? ListActivity.firstSong.title.trim() : "Unknow";

		if(name.length()<100)
		{
			song1Name.setText(name);
		}
		
		else
			song1Name.setText(name.substring(0, 100));
		
		 // With no second song, the second row reuses the first row's name before truncation.
		 name= ListActivity.secondSong != null ? ListActivity.secondSong.title.trim() : name;
		
		if(name.length()<100)
		{
			song2Name.setText(name);
		}
		
		else
			song2Name.setText(name.substring(0, 100));
		// These buttons and the duration dialog set the same two fields, so whichever control was
		// used last decides the mode sent to the service.
		final TextView btnLong=(TextView)findViewById(R.id.btn_long);
		final TextView btnShort=(TextView)findViewById(R.id.btn_short);
		btnLong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				durationMode="longest";
				btnLong.setTextColor(getResources().getColor(R.color.white));
				btnShort.setTextColor(getResources().getColor(R.color.timecode));
				isLongestMode=true;
			}
		});
		btnShort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				durationMode="shortest";
				btnShort.setTextColor(getResources().getColor(R.color.white));
				btnLong.setTextColor(getResources().getColor(R.color.timecode));
				isLongestMode=false;
			}
		});
		
		// A song still playing in SongService is stopped so that it does not sound over the
		// preview.
		if(SongService.mediaPlayer!=null && SongService.mediaPlayer.isPlaying())
		{
			PlaybackController.stopPlayback() ;
			if(MainActivity.instance!=null)
			{
				MediaPlayer currentPlayer = SongService.mediaPlayer;
			}
		}
		okButton.setOnClickListener(new OkClickListener());
		cancelButton.setOnClickListener(new CancelClickListener());
		
		try
		{
			// Previews the second song at the default 50%: 1 - log(100 - 50) / log(100) = 1 -
			// 1.699 / 2 ≈ 0.15. Its exceptions are caught here, so a failure does not stop the
			// rest of setup.
			player2=MediaPlayer.create(this, Uri.parse( getIntent().getStringExtra("s2")));
			float volume=(float) (1 - (Math.log(maxVolume - 50) / Math.log(maxVolume)));
			player2.setVolume(volume, volume);
			player2.start();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Pausing is wrapped in its own try, so a failure here does not skip the call-state
		// registration below.
		try
		{
			player1.pause();
			player2.pause();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Lets an incoming call pause the previews and the end of the call resume them.
		CallStateListener phoneStateListener = new CallStateListener();
		TelephonyManager telephonyManager =(TelephonyManager) getSystemService(
				Context.TELEPHONY_SERVICE);
		if(telephonyManager != null)
		{
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		getApplicationContext();

	}

	/**
	 * Shown by the save dialog when free space is 30 MB or less. Back and outside taps cannot
	 * close it. "Create space" opens the internal storage settings with request code 5, and cancel
	 * just closes the dialog.
	 */
	public void showLowMemoryDialog()
	{
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.memory_alert_dialog);
		LinearLayout cancelMemoryLayout=(LinearLayout) dialog.findViewById(R.id.cancel_memory_aleart);

		LinearLayout createSpaceLayout=(LinearLayout) dialog.findViewById(R.id.create_space);
		createSpaceLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
				startActivityForResult(intent,5);
				dialog.dismiss();

			}
		});
		cancelMemoryLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Only request code 33 with RESULT_OK is acted on: the returned URI replaces
	 * RingdroidEditActivity.contactRingtoneUri. Results for code 5 from the storage settings are
	 * ignored here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 33 && resultCode == RESULT_OK)
		{
			RingdroidEditActivity.contactRingtoneUri=null;
			RingdroidEditActivity.contactRingtoneUri=data.getData();
		}
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	public void onPause() {
		super.onPause();
	}

	/**
	 * Releases both static previews; the try keeps a failing release from skipping
	 * super.onDestroy().
	 */
	public void onDestroy()
	{
		try
		{
			if(player1 !=null) player1.release();
			if(player2 !=null) player2.release();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Opens a dialog with "longest" and "shortest" choices, and isLongestMode decides which icon
	 * starts selected. A choice updates durationMode, isLongestMode and both icons, then closes
	 * the dialog.
	 */
	public class DurationDialogListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view) 
		{
			final Dialog dialog=new Dialog(MixActivity.this,R.style.CustomStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.mix_set_audio_duration_dialog);
			LinearLayout longestLayout=(LinearLayout)dialog.findViewById(R.id.mix_logest_layout);
			LinearLayout shortestLayout=(LinearLayout)dialog.findViewById(R.id.mix_shortest_layout);
			final ImageView shortestIcon=(ImageView)dialog.findViewById(R.id.shortest_mix);
			final ImageView longestIcon=(ImageView)dialog.findViewById(R.id.logest_mix);
			
			if(isLongestMode)
				longestIcon.setBackgroundResource(R.drawable.select_redio);
			
			else
				shortestIcon.setBackgroundResource(R.drawable.select_redio);
			
			longestLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					durationMode="longest";
					longestIcon.setBackgroundResource(R.drawable.select_redio);
					shortestIcon.setBackgroundResource(R.drawable.unselect_redio);
					isLongestMode=true;
					dialog.dismiss();
				}
			});
			shortestLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					durationMode="shortest";
					shortestIcon.setBackgroundResource(R.drawable.select_redio);
					longestIcon.setBackgroundResource(R.drawable.unselect_redio);
					isLongestMode=false;
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
	/**
	 * Opens the save-as dialog with a default name and a spinner of ringtone types. The default
	 * name is the current song's title, then "AEMix", then the current time in milliseconds, so a
	 * title "Song" gives "Song AEMix" followed by the clock value. The dialog's OK button records
	 * the chosen type and runs the checks before starting the mix.
	 */
	public class OkClickListener implements View.OnClickListener
	{

		@SuppressLint("WrongConstant")
		@Override
		public void onClick(View view) 
		{
			view.startAnimation(clickAnimation);
			final Dialog dialog=new Dialog(MixActivity.this,R.style.CustomStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			dialog.setContentView(R.layout.trim_saveas_dialog);
			
			final TextView ok=(TextView) dialog.findViewById(R.id.merge_ok);
			final TextView cancel=(TextView) dialog.findViewById(R.id.merge_cancel);
			filenameInput=(EditText) dialog.findViewById(R.id.merge_filename);
			// With no current song, the field keeps the layout's own text.
			if(ListActivity.currentSong!=null){

				String defaultName = ListActivity.currentSong.title + " " + "AEMix" + System.currentTimeMillis();
				filenameInput.setText(defaultName);
				Log.e("mix", "onClick: "+defaultName );
			}
			typeSpinner=(Spinner) dialog.findViewById(R.id.select_type);
			typeSpinner.setAdapter(new TypeSpinnerAdapter(MixActivity.this, 
					R.layout.spinner_rows, ringtoneTypes));
			typeSpinner.setOnItemSelectedListener(new TypeSelectedListener());
			ok.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view) 
				{
					RingdroidEditActivity.selectedType=null;
					// typeIndex comes from TypeSelectedListener and must stay within the bounds of
					// RingtoneTypes.types.
					RingdroidEditActivity.selectedType=RingtoneTypes.types
							[ListActivity.typeIndex];
						
					outputName=filenameInput.getText().toString().trim();
					
					// Checks run in this order: name not empty, no leading '.', free space, then no
					// existing file under "Trimmed", whose replace prompt needs the free space too.
					if(outputName.length()>0)
					{
						if(outputName.charAt(0)!='.')
						{
								
								
								// Reset on every tap, so a failed StatFs query leaves it false and
								// blocks the mix.
								hasEnoughSpace=false;
								try
								{
									String path = Environment.getExternalStorageDirectory().getPath();
									StatFs stat = new StatFs(path);
									long blockSize = stat.getBlockSize();
									long availableBlocks = stat.getAvailableBlocks();
									// Free space in whole MB. For example, 10,000 free blocks of
									// 4,096 bytes give 40,960,000 / 1,048,576 = 39 MB, which
									// passes the 30 MB limit.
									long availableCapacityInMB= availableBlocks * blockSize/(1024*1024);
									if(availableCapacityInMB > 30)
										hasEnoughSpace=true;
									else
									{
										hasEnoughSpace=false;
										showLowMemoryDialog();
									}
								}
								catch (Exception e)
								{
									hasEnoughSpace=false;
								}
								
							// When no file by that name exists under "Trimmed", the mix starts at
							// once if the space check passed; otherwise the save dialog stays
							// open.
							if(MainActivity.audioFileExists
									 ("Trimmed",outputName)==false)
							{ 
								if(hasEnoughSpace)
								{
									// Volumes go as percentage strings. The text box's untrimmed
									// text is sent as "outputpath" and the trimmed name as
									// "song_name". Once the service starts, both this screen and
									// the list screen close.
									Intent intent = new Intent(MixActivity.this, servicestart.class);
									intent.putExtra("firstsongvolume", firstVolume);
									intent.putExtra("secondsongvolume", secondVolume);
									intent.putStringArrayListExtra("path", songPaths);
									intent.putExtra("outputpath", filenameInput.getText().toString());
									intent.putExtra("song_name",outputName);
									Log.e("eeee", filenameInput.getText().toString());
									intent.putExtra("flag", "mixing");
									intent.putExtra("mix_according_duration", durationMode);
									MixActivity.this.startService(intent);
									dialog.dismiss();
									ListActivity.activeInstance.finish();
									MixActivity.this.finish();
								}
							}
							
							else
							{
								// The name already exists, so the user is asked before replacing
								// it. Inside this branch, "dialog" refers to this confirmation
								// dialog, not the save dialog.
								final Dialog dialog = new Dialog(MixActivity.this,
										R.style.CustomStyle);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								
								dialog.setContentView(R.layout.alert);
								ImageView ok=(ImageView) dialog.findViewById(R.id.cf_ok);
								ImageView cancel=(ImageView) dialog.findViewById(R.id.cf_cancel);

								final Dialog pendingDialog = new Dialog(MixActivity.this);
								ok.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Replacing uses the same request as a new file, and only
										// if the space check on this OK tap passed.
										if (hasEnoughSpace) {
											Intent intent = new Intent(MixActivity.this, servicestart.class);
											intent.putExtra("firstsongvolume", firstVolume);
											intent.putExtra("secondsongvolume", secondVolume);
											intent.putStringArrayListExtra("path", songPaths);
											intent.putExtra("outputpath", filenameInput.getText().toString());
											intent.putExtra("song_name",outputName);
											intent.putExtra("flag", "mixing");
											Log.e("eeee1", outputName);
											intent.putExtra("mix_according_duration", durationMode);
											MixActivity.this.startService(intent);
											dialog.dismiss();
											pendingDialog.dismiss();
											ListActivity.activeInstance.finish();
											MixActivity.this.finish();
										}
									}
								});
								cancel.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
								dialog.show();
							}
						}
					
						else
							Toast.makeText(MixActivity.this, R.string.filename_special_char_alert, Toast.LENGTH_SHORT).show();
					}
					
					else
						Toast.makeText(MixActivity.this, R.string.filename_input_alert, Toast.LENGTH_SHORT).show();

				}

			});
			cancel.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View view)
				{
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * On each selection, the chosen row's view shows its spiner_icon and hides its icon.
		 */
		public class TypeSelectedListener implements 
						AdapterView.OnItemSelectedListener 
				{

					@SuppressLint("WrongConstant")
					@Override
					public void onItemSelected(AdapterView<?> adapterView,
							View view, int position, long id)
					{
						// The spinner position is stored as a short.
						ListActivity.typeIndex=(short) position;
						
						view.findViewById(R.id.spiner_icon).setVisibility(View.VISIBLE);
						view.findViewById(R.id.icon).setVisibility(View.GONE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView)
					{
					}
					
				}
		
	}
	/**
	 * Closes the mix screen without starting anything; the click animation is attached to the view
	 * as the activity finishes.
	 */
	public class CancelClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			view.setAnimation(clickAnimation);
			MixActivity.this.finish();
		}
		
	}

	/**
	 * Set when a ringing call pauses a playing preview, so the idle state resumes playback only
	 * after a pause caused by a call.
	 */
	public boolean pausedByCall=false;
	public List<String> ringtoneTypes=new ArrayList<String>();
	/**
	 * Ringing pauses whichever preview is playing, and any exception while doing so finishes the
	 * activity. Idle after such a pause starts both players again and ignores errors. Other
	 * states, such as off-hook, change nothing.
	 */
	public class CallStateListener extends PhoneStateListener
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
		
			switch(state)
			{
				case TelephonyManager.CALL_STATE_RINGING:
					if(player1!=null || player2!=null)
					{
						try
						{
							if(player1.isPlaying())
							{
								pausedByCall=true;
								player1.pause();
							}
							
							if(player2.isPlaying())
							{
								pausedByCall=true;
								player2.pause();
							}
						}
						catch (Exception e)
						{
							finish();
						}
					}
		        break;
					
				case TelephonyManager.CALL_STATE_IDLE:
					try
					{
						if(pausedByCall)
						{
							pausedByCall=false;
							player1.start();
							player2.start();
						}
					}
					catch (Exception e) {
					}
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
		
	}
	
	/**
	 * Maps progress p to a logarithmic gain, 1 - log(100 - p) / log(100). At p = 0 the gain is 0,
	 * and at p = 90 it is 1 - 1/2 = 0.5, so most of the audible change sits near the top of the
	 * bar. Any exception is swallowed.
	 */
	public class Song1SeekBarListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			try
			{
				firstVolume=String.valueOf(progress);
				float volume = (float) (1 - (Math.log(maxVolume - progress) / Math.log(maxVolume)));
				song1Volume.setText(getString(R.string.volume_text)+progress+"%");
				if(player1!=null)
					player1.setVolume(volume, volume);
			}
			catch (Exception e) {
			}
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
	}
	
	/**
	 * Applies the same curve as Song1SeekBarListener to player2 and keeps the progress in
	 * secondVolume for the mixing request.
	 */
	public class Song2SeekBarListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			try
			{
				secondVolume=String.valueOf(progress);
				float volume = (float) (1 - (Math.log(maxVolume - progress) / Math.log(maxVolume)));
				song2Volume.setText(getString(R.string.volume_text)+progress+"%");
				if(player2!=null)
					player2.setVolume(volume, volume);
			}
			catch (Exception e) {
			}
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
	}
	/**
	 * The second song's volume as text, "50" until its seek bar moves.
	 */
	public String secondVolume="50";
	@Override
	public void onStart()
	{
		super.onStart();
	}
}
