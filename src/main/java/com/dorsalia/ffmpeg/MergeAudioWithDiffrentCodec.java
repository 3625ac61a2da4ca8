package com.dorsalia.ffmpeg;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilders;

/**
 * Started service that merges the tracks listed in the "audiolist" extra into "outputpath", with
 * or without crossfades, on a worker thread. The intent must carry "audiolist" and "transition",
 * because both are dereferenced without a null check. The static fields are shared by every start
 * of the service and are cleared at the start of each merge.
 */
public class MergeAudioWithDiffrentCodec  extends Service{

	// fade-out start time (in seconds) of each track
	public static List<String> audioFiles=new ArrayList<String>();
	// it store all tracks duration 
	public static long totalDuration;
	// store filter comple command
	public static String filterComplex="";
	// store curent index of counter
	public static int labelIndex;
	// set default title
	public static String title="merge";
	// the running service, which stopMerge stops
	public static MergeAudioWithDiffrentCodec instance;
	
	/**
	 * stop current service
	 */
	public static void stopMerge() {
		
		instance.stopSelf();

	}
	/**
	 * Builds the filter command for the given tracks and starts the merge thread.
	 *
	 * @param intent
	 *            : intent send from handler for start service
	 */
	@Override
	@SuppressLint("WrongConstant")
	public int onStartCommand(Intent intent, int flags, int startId) {
		filterComplex=""; labelIndex=0; audioFiles.clear(); totalDuration=0;

		// get audio tracks path from the handler
		List<String> audiolist=intent.getStringArrayListExtra("audiolist");

		// get transition String if its 1 then crossfade else not
		String transition=intent.getStringExtra("transition");

		// get output path of storing audio
		String outputPath=intent.getStringExtra("outputpath");
		// get title
		title= intent.getStringExtra("title");

		// get each track duration
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();

		/**
		 * 
		 * Read each track's duration and store its fade-out start in the list.
		 * If the metadata has no duration, MediaPlayer is used to get it.
		 * The durations are also summed up.
		 * 
		 */
		for (int i = 0; i < audiolist.size(); i++) {
			// A track whose duration cannot be read adds nothing to the total and a fade-out
			// start of 0 to audioFiles, so audioFiles.get(i) still lines up with track i.
			try{
			// One retriever is reused for every track, and each call replaces the previous data
			// source.
			retriever.setDataSource(audiolist.get(i));
			 String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			 // metadata has no duration, so read it with a MediaPlayer
			if(time==null){
				// create mediaplayer for audio track
				MediaPlayer mp=new MediaPlayer();
				// set audio track data source
				mp.setDataSource(audiolist.get(i));
				// load audio into mediaplayer
				mp.prepare();
				// set volume to 0.0 for muting mediaplayer
				mp.setVolume(0, 0);
				// start mediaplayer
				mp.start();
				// get its duration
				time=String.valueOf(mp.getDuration());
				// stop and release 
				mp.stop();
				// Release is needed because each fallback track creates its own MediaPlayer.
				mp.release();
			}
			  // fade-out starts 4 seconds before the end of a track,
			  // and 8 seconds before the end of the last track
			  String fadeOutStart="0";
			  // The last track gets the longer fade so the merged audio ends with an 8 s fade-out.
			  if(i==audiolist.size()-1){
			   // Whole seconds, truncated. For example, 185999 ms gives 185 - 8 = 177, so a fade
			   // of d=8 starting there ends at 185 s. A track shorter than 8 s gives a negative
			   // start.
			   fadeOutStart=String.valueOf(Long.parseLong(time) / 1000-8);
			  }else{
			 // For example, 185000 ms gives 185 - 4 = 181, and the 4 s fade-out ends at 185 s. A
			 // track shorter than 4 s gives a negative start.
			 fadeOutStart=String.valueOf(Long.parseLong(time) / 1000-4);
			  }
			//add fade-out start in list
			  audioFiles.add(fadeOutStart);
			  // The total is kept in milliseconds, while audioFiles holds seconds.
			  totalDuration+=Long.parseLong(time);
			}catch(Exception e){totalDuration+=0;audioFiles.add("0");}
		}

		// start progreess service after getting all total duration of tracks
		Intent progressIntent = new Intent(MergeAudioWithDiffrentCodec.this, progressService.class);
		// The total is sent as a decimal string of milliseconds, summed over the tracks that could
		// be read.
		progressIntent.putExtra("totaltime",totalDuration+"");
		startService(progressIntent);
		// get progress file path
		final String ps=servicestart.getProgressFilePath();

		// start create complex filter command
		
		/**
		 * 
		 * if transition is equal to 1 then we create 
		 * filtercommand for fadeIn and fadeout tracks
		 * where we create complex filtercommand one by one and concat it
		 * 
		 */
		if(transition.equals("1")){
			// Every track goes through two chained afade filters. The input label [i:a] is the
			// audio of the i-th input, so the inputs must be passed in audiolist order. Each
			// segment ends with ';', and the [tempN] outputs are not joined into one stream here.
			for(int i=0;i<audiolist.size();i++){

				// The first track fades in over 8 s and later tracks over 4 s. This check comes
				// before the last-track check, so a single-track list takes this branch. For
				// example, a 185 s first track gives
				// "[0:a]afade=t=in:ss=0:d=8[tempout0];[tempout0]afade=t=out:st=181:d=4[temp0];".
				if(i==0){
					// fadein and fadeout effects
					filterComplex+="["+i+":a]afade=t=in:ss=0:d=8[tempout"+labelIndex+"];[tempout"+labelIndex+"]afade=t=out:st="+audioFiles.get(i)+":d=4[temp"+labelIndex+"];";
				}else if(i==audiolist.size()-1){
					// fadein and fadeout effects
					filterComplex+="["+i+":a]afade=t=in:ss=0:d=4[tempout"+labelIndex+"];[tempout"+labelIndex+"]afade=t=out:st="+audioFiles.get(i)+":d=8[temp"+labelIndex+"];";
				}else{
					// fadein and fadeout effects
					filterComplex+="["+i+":a]afade=t=in:ss=0:d=4[tempout"+labelIndex+"];[tempout"+labelIndex+"]afade=t=out:st="+audioFiles.get(i)+":d=4[temp"+labelIndex+"];";
				}

				// labelIndex advances once per track, so each track's tempout/temp label pair is
				// distinct within one command.
				labelIndex++;
			}
		}else{
			// Without a transition, the raw audio inputs are listed in order and fed straight into
			// concat.
			for(int i=0;i<audiolist.size();i++){
				// directly merge all track without passing any filter
				filterComplex+="["+i+":a]";
			}
			// For example, with 3 tracks this yields "[0:a][1:a][2:a]concat=n=3:v=0:a=1". Here n
			// must equal the number of input labels listed, and v=0:a=1 asks for no video and one
			// audio output.
			filterComplex+="concat=n="+audiolist.size()+":v=0:a=1";
		}
		/**
		 * After calculating filtercommand for our tracks
		 * We select the proper thread for creating the task of merge
		 * depending on the number of tracks
		 * 
		 */
		Thread thread=null;
		// Each track count has its own task class, one set for crossfade and one for plain concat.
		// Every class takes the same arguments: the track list, the progress file path, the output
		// path and this service as context.
		if(transition.equals("1")){
			// Only 2 to 50 tracks are handled. Any other count leaves thread null, and no merge
			// starts.
			if(audiolist.size()==2){
				 	thread=new Thread(
						new CrossfadeTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==3){
				 thread=new Thread(
					new CrossfadeThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==4){
				 thread=new Thread(
					new CrossfadeFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==5){
				 thread=new Thread(
					new CrossfadeFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==6){
				 thread=new Thread(
					new CrossfadeSixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==7){
				 thread=new Thread(
					new CrossfadeSevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==8){
				 thread=new Thread(
					new CrossfadeEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==9){
				 thread=new Thread(
					new CrossfadeNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==10){
				 thread=new Thread(
					new CrossfadeTenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==11){
				 thread=new Thread(
					new CrossfadeElevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==12){
				 thread=new Thread(
					new CrossfadeTwelveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==13){
				 thread=new Thread(
					new CrossfadeThirteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==14){
				 thread=new Thread(
					new CrossfadeFourteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==15){
				 thread=new Thread(
					new CrossfadeFifteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==16){
				 thread=new Thread(
					new CrossfadeSixteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==17){
				 thread=new Thread(
					new CrossfadeSeventeenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==18){
				 thread=new Thread(
					new CrossfadeEighteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==19){
				 thread=new Thread(
					new CrossfadeNineteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==20){
				 thread=new Thread(
					new CrossfadeTwentyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==21){
				 thread=new Thread(
					new CrossfadeTwentyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==22){
				 thread=new Thread(
					new CrossfadeTwentyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==23){
				 thread=new Thread(
					new CrossfadeTwentyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==24){
				 thread=new Thread(
					new CrossfadeTwentyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==25){
				 thread=new Thread(
					new CrossfadeTwentyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==26){
				 thread=new Thread(
					new CrossfadeTwentySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==27){
				 thread=new Thread(
					new CrossfadeTwentySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==28){
				 thread=new Thread(
					new CrossfadeTwentyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==29){
				 thread=new Thread(
					new CrossfadeTwentyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==30){
				 thread=new Thread(
					new CrossfadeThirtyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==31){
				 thread=new Thread(
					new CrossfadeThirtyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==32){
				 thread=new Thread(
					new CrossfadeThirtyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==33){
				 thread=new Thread(
					new CrossfadeThirtyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==34){
				 thread=new Thread(
					new CrossfadeThirtyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==35){
				 thread=new Thread(
					new CrossfadeThirtyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==36){
				 thread=new Thread(
					new CrossfadeThirtySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==37){
				 thread=new Thread(
					new CrossfadeThirtySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==38){
				 thread=new Thread(
					new CrossfadeThirtyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==39){
				 thread=new Thread(
					new CrossfadeThirtyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==40){
				 thread=new Thread(
					new CrossfadeFortyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==41){
				 thread=new Thread(
					new CrossfadeFortyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==42){
				 thread=new Thread(
					new CrossfadeFortyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==43){
				 thread=new Thread(
					new CrossfadeFortyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==44){
				 thread=new Thread(
					new CrossfadeFortyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==45){
				 thread=new Thread(
					new CrossfadeFortyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==46){
				 thread=new Thread(
					new CrossfadeFortySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==47){
				 thread=new Thread(
					new CrossfadeFortySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==48){
				 thread=new Thread(
					new CrossfadeFortyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==49){
				 thread=new Thread(
					new CrossfadeFortyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==50){
				 thread=new Thread(
					new CrossfadeFiftyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}

		}else{
			// Plain concat tasks, also covering only 2 to 50 tracks.
			if(audiolist.size()==2){ 
				 thread=new Thread(
					new MergeTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==3){
				 thread=new Thread(
					new MergeThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==4){
				 thread=new Thread(
					new MergeFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==5){
				 thread=new Thread(
					new MergeFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==6){
				 thread=new Thread(
					new MergeSixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==7){
				 thread=new Thread(
					new MergeSevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==8){
				 thread=new Thread(
					new MergeEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==9){
				 thread=new Thread(
					new MergeNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==10){
				 thread=new Thread(
					new MergeTenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==11){
				 thread=new Thread(
					new MergeElevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==12){
				 thread=new Thread(
					new MergeTwelveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==13){
				 thread=new Thread(
					new MergeThirteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==14){
				 thread=new Thread(
					new MergeFourteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==15){
				 thread=new Thread(
					new MergeFifteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==16){
				 thread=new Thread(
					new MergeSixteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==17){
				 thread=new Thread(
					new MergeSeventeenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==18){
				 thread=new Thread(
					new MergeEighteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==19){
				 thread=new Thread(
					new MergeNineteenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==20){
				 thread=new Thread(
					new MergeTwentyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==21){
				 thread=new Thread(
					new MergeTwentyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==22){
				 thread=new Thread(
					new MergeTwentyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==23){
				 thread=new Thread(
					new MergeTwentyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==24){
				 thread=new Thread(
					new MergeTwentyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==25){
				 thread=new Thread(
					new MergeTwentyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==26){
				 thread=new Thread(
					new MergeTwentySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==27){
				 thread=new Thread(
					new MergeTwentySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==28){
				 thread=new Thread(
					new MergeTwentyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==29){
				 thread=new Thread(
					new MergeTwentyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==30){
				 thread=new Thread(
					new MergeThirtyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==31){
				 thread=new Thread(
					new MergeThirtyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==32){
				 thread=new Thread(
					new MergeThirtyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==33){
				 thread=new Thread(
					new MergeThirtyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==34){
				 thread=new Thread(
					new MergeThirtyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==35){
				 thread=new Thread(
					new MergeThirtyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==36){
				 thread=new Thread(
					new MergeThirtySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==37){
				 thread=new Thread(
					new MergeThirtySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==38){
				 thread=new Thread(
					new MergeThirtyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==39){
				 thread=new Thread(
					new MergeThirtyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==40){
				 thread=new Thread(
					new MergeFortyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==41){
				 thread=new Thread(
					new MergeFortyOneInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==42){
				 thread=new Thread(
					new MergeFortyTwoInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==43){
				 thread=new Thread(
					new MergeFortyThreeInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==44){
				 thread=new Thread(
					new MergeFortyFourInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==45){
				 thread=new Thread(
					new MergeFortyFiveInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==46){
				 thread=new Thread(
					new MergeFortySixInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==47){
				 thread=new Thread(
					new MergeFortySevenInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==48){
				 thread=new Thread(
					new MergeFortyEightInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==49){
				 thread=new Thread(
					new MergeFortyNineInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==50){
				thread=new Thread(
						new MergeFiftyInputs(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}
		}
		/**
		 * Start selected thread
		 * 
		 */
		if(thread!=null)
		thread.start();

		// With START_NOT_STICKY the system does not restart the service with a null intent after
		// killing it. That matters because onStartCommand dereferences the intent without checking
		// it, and an interrupted merge is simply not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * The service is only started, never bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {

		// Returning null refuses any bind request.
		return null;
	}

	/*
	 * onCreate builds the progress notification when service is created
	 */
	@Override
	public void onCreate() {
		// The notification built below is not posted or passed to startForeground here.
		super.onCreate();
		instance=this;
		new Notification.Builder(getApplicationContext())
				.setContentText(getString(R.string.audio_genration_text))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle("Audio Mp3 Editor")
				.setContentIntent(PendingIntent.getActivity(this,0,new Intent(this, progressShowActivity.class),0))
				.build();
	}
	/**
	 * sendSuccessFlag starts SucessFlagGetService with the result flag of the process.
	 * @param context control the activity it called from.
	 * @param flag it store the success flag of process.
	 */
	public static  void sendSuccessFlag(Context context,int flag) 
	{
		// The result goes out as a service start, so the caller does not need a running activity
		// to report it.
		Intent intent=new Intent(context,SucessFlagGetService.class);
		// The flag value is passed through unchanged.
		intent.putExtra("flag", flag);
		// The "audio" tag lets the receiving service tell this result apart from other job types
		// sent to it.
		intent.putExtra("intent", "audio");
		context.startService(intent);		
	}

	/**
	 * Holds one Runnable per supported input count: two to ten, and fifty. All of them read the static
	 * filterComplex and title when run() starts. If a second merge changes those fields before an
	 * earlier runnable starts, the earlier command uses the new values.
	 */
    /**
     * This is only read inside run(), so it must already hold the right graph when the runnable
     * starts. Every class except MergeFiftyInputs appends its own concat chain. So this prefix has
     * to define the labels [temp0] up to [temp(n-1)], and end so that another chain can follow it.
     */
    /**
     * Joins the first eight paths of inputs, in list order, into one MP3 at outputPath. ffmpeg
     * progress goes to progressTarget, and the result is reported through a flag sent with
     * context.
     */
    public static class CrossfadeEightInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        /**
         * The list is stored by reference, not copied. Changes made to it before run() reaches the
         * get() calls show up in the command.
         */
        public CrossfadeEightInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it reads only the first seven entries of inputs.
     */
    public static class CrossfadeSevenInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeSevenInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    public static class CrossfadeSixInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeSixInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    public static class CrossfadeFiveInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeFiveInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    public static class CrossfadeFourInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeFourInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    public static class CrossfadeThreeInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeThreeInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    public static class CrossfadeTwoInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;

        public CrossfadeTwoInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it takes ten entries of inputs. The eight-input merge is
     * also kept as a static nested class.
     */
    public static class CrossfadeTenInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;

        public CrossfadeTenInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same as the eight-input merge, but it reads nine entries of inputs.
     */
    public static class CrossfadeNineInputs implements Runnable {
        public final List<String> inputs;
        public final String progressTarget;
        public final String outputPath;
        public final Context context;
        public CrossfadeNineInputs(List<String> inputs, String progressTarget, String outputPath, Context context) {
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
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

	/**
	 * The merge runnables are inner classes, so each needs an instance of this service and calls
	 * stopMerge and sendSuccessFlag on it.
	 */

    /**
     * Every merge runnable reads this when its run() starts, not when it is built. A value set
     * after construction but before execution is the one used. Because it is static, all instances
     * share it, and two merges with different graphs would both use whichever value was set last.
     */
    /**
     * Written into the output's title tag. The default gives the argument "title=merge". Like
     * filterComplex, it is read at run time and shared by every instance.
     */

    /**
     * Merges exactly 49 audio files into one MP3 file at outputPath. The result is reported only
     * after runCommand returns.
     */
    public class MergeFortyNineInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only. The list is read in run(), so changes made to it before run()
         * starts are the ones used.
         */
        public MergeFortyNineInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list must hold at least 49 entries. A shorter list throws
            // IndexOutOfBoundsException here, before any command runs. Entries past index 48 are
            // ignored. Each entry is cast to String, so any other type throws ClassCastException.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);
            String input48 = (String) inputs.get(47);
            String input49 = (String) inputs.get(48);

            Videokit videokit = Videokit.getInstance();
            // Produces one -metadata argument such as "title=merge". The album tag is always
            // AudioMerge.
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // ffmpeg numbers inputs from 0 in the order of the -i flags, so input1 is input 0 and
            // input49 is input 48. The shared filterComplex graph must match these 49 inputs. The
            // options after the graph apply to outputPath, so they must stay ahead of it. -vn
            // leaves out any video stream, such as embedded cover art. -y overwrites an existing
            // output file instead of waiting for an answer.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-i", input48,
                    "-i", input49,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            // Called once runCommand returns, whether it succeeded or failed, and always before
            // the result flag is sent.
            stopMerge();
            // Flag 2 means success and 3 means failure. The 48- and 47-input runnables send the
            // same codes, so a receiver can treat every input count alike.
            if (success) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same steps as the 49-input merge, but for exactly 48 files. The filter graph must cover
     * inputs 0 to 47.
     */
    public class MergeFortyEightInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortyEightInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 48 String entries. A shorter list throws here, and extra
            // entries are ignored.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);
            String input48 = (String) inputs.get(47);

            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // input1 to input48 become ffmpeg inputs 0 to 47 in this order. Output options must
            // stay between the graph and outputPath.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-i", input48,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same steps as the 49-input merge, but for exactly 47 files. The filter graph must cover
     * inputs 0 to 46.
     */
    public class MergeFortySevenInputs implements Runnable {

        public final List inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public MergeFortySevenInputs(List input, String progress, String outputPath, Context context) {
            this.inputs = input;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 47 String entries. A shorter list throws here, and extra
            // entries are ignored.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            String input30 = (String) inputs.get(29);
            String input31 = (String) inputs.get(30);
            String input32 = (String) inputs.get(31);
            String input33 = (String) inputs.get(32);
            String input34 = (String) inputs.get(33);
            String input35 = (String) inputs.get(34);
            String input36 = (String) inputs.get(35);
            String input37 = (String) inputs.get(36);
            String input38 = (String) inputs.get(37);
            String input39 = (String) inputs.get(38);
            String input40 = (String) inputs.get(39);
            String input41 = (String) inputs.get(40);
            String input42 = (String) inputs.get(41);
            String input43 = (String) inputs.get(42);
            String input44 = (String) inputs.get(43);
            String input45 = (String) inputs.get(44);
            String input46 = (String) inputs.get(45);
            String input47 = (String) inputs.get(46);

            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // input1 to input47 become ffmpeg inputs 0 to 46 in this order. Output options must
            // stay between the graph and outputPath.
            boolean success = videokit.runCommand(new String[]{
                    "-progress", progress,
                    "-i", input1,
                    "-i", input2,
                    "-i", input3,
                    "-i", input4,
                    "-i", input5,
                    "-i", input6,
                    "-i", input7,
                    "-i", input8,
                    "-i", input9,
                    "-i", input10,
                    "-i", input11,
                    "-i", input12,
                    "-i", input13,
                    "-i", input14,
                    "-i", input15,
                    "-i", input16,
                    "-i", input17,
                    "-i", input18,
                    "-i", input19,
                    "-i", input20,
                    "-i", input21,
                    "-i", input22,
                    "-i", input23,
                    "-i", input24,
                    "-i", input25,
                    "-i", input26,
                    "-i", input27,
                    "-i", input28,
                    "-i", input29,
                    "-i", input30,
                    "-i", input31,
                    "-i", input32,
                    "-i", input33,
                    "-i", input34,
                    "-i", input35,
                    "-i", input36,
                    "-i", input37,
                    "-i", input38,
                    "-i", input39,
                    "-i", input40,
                    "-i", input41,
                    "-i", input42,
                    "-i", input43,
                    "-i", input44,
                    "-i", input45,
                    "-i", input46,
                    "-i", input47,
                    "-filter_complex", filterComplex,

                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleBuilder.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath
            });
            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }


	/**
	 * Service that merges many audio inputs into one MP3 by building a command-line argument array and
	 * passing it to Videokit.runCommand. Each MergeTaskNN handles exactly NN inputs: one "-i" pair per
	 * input, so a different input count needs a different task class.
	 */

	/**
	 * Static, so every task of every instance reads the same value. It is read when run() builds
	 * its arguments, not when the task is constructed. It must be set before the task runs and
	 * must not change while tasks are pending. Its stream references have to match the number and
	 * order of inputs in that task.
	 */
	/**
	 * Written into the output as "title=" + title. Being static, changing it affects every task
	 * that has not yet built its arguments.
	 */

	/**
	 * Merges exactly 43 inputs. This is a non-static inner class, so it has to be created from a
	 * MergeAudioWithDiffrentCodec instance, and run() calls that instance's stopMerge and
	 * sendSuccessFlag.
	 */
	public class MergeFortyThreeInputs implements Runnable {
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
		public MergeFortyThreeInputs(List inputPaths, String progressPath, String outputPath, Context context) {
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
				statusFlag = FINISHED;
			} else {
				statusFlag = ERROR;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeFortyThreeInputs but for exactly 44 inputs.
	 */
	public class MergeFortyFourInputs implements Runnable {
		public final Context context;
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;

		public MergeFortyFourInputs(List inputPaths, String progressPath, String outputPath, Context context) {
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
				statusFlag = FINISHED;
			} else {
				statusFlag = ERROR;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeFortyThreeInputs but for exactly 45 inputs.
	 */
	public class MergeFortyFiveInputs implements Runnable {
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;
		public final Context context;

		public MergeFortyFiveInputs(List inputPaths, String progressPath, String outputPath, Context context) {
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
				statusFlag = FINISHED;
			} else {
				statusFlag = ERROR;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Same as MergeFortyThreeInputs but for exactly 46 inputs.
	 */
	public class MergeFortySixInputs implements Runnable {
		public final Context context;
		public final List inputPaths;
		public final String outputPath;
		public final String progressPath;

		public MergeFortySixInputs(List inputPaths, String progressPath, String outputPath, Context context) {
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
				statusFlag = FINISHED;
			} else {
				statusFlag = ERROR;
			}

			sendSuccessFlag(this.context, statusFlag);
		}
	}

	/**
	 * Service that performs the audio merging operations.
	 */

    /**
     * Filter graph passed to every merge command. It is read when run() executes, not when the
     * runnable is built, so it must be set beforehand. It must reference exactly as many input
     * streams as that runnable passes, numbered from [0] in list order. Being static, every merge
     * in the process shares one value.
     */
    /**
     * Shared title written into the output's metadata as "title=<value>". Like filterComplex it is
     * read at run time, so changing it while a merge is queued changes that merge's title.
     */



    /**
     * Merges exactly 39 audio files into one MP3 on whatever thread calls run(). As a non-static
     * inner class it needs an enclosing service instance and keeps that instance reachable while
     * queued.
     */
    public class MergeThirtyNineInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;


        /**
         * The list is stored by reference, not copied, so changing it before run() changes what
         * gets merged. Its first 39 elements must be Strings, or a ClassCastException is thrown.
         * With fewer than 39 elements, run() throws IndexOutOfBoundsException before any command
         * starts. Elements past the 39th are ignored.
         */
        public MergeThirtyNineInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;


        }

        @Override
        public void run() {
            // List order becomes ffmpeg input order: element 0 is stream [0] in filterComplex and
            // element 38 is stream [38].
            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);


            Videokit ffmpeg = Videokit.getInstance();

            // With the default title this yields "title=merge".
            String Title = "title=" + title;
            // Argument order matters to ffmpeg. -progress is a global option and must come before
            // the inputs. Every -i must precede -filter_complex and the output options, and the
            // output path must come last. -vn disables video in the output, and -y overwrites an
            // existing outputPath without prompting. Here the array holds 91 entries: 13 fixed
            // ones plus 39 "-i" pairs.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39


                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});

            // Runs on both outcomes and before the flag is sent, so a failed command still reaches
            // it.
            stopMerge();

            // 2 reports success and 3 failure. All four runnables send the same codes, so a
            // receiver cannot tell which variant ran.
            if (result) {

                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }


        }
    }

    /**
     * Same as MergeThirtyNineInputs but for exactly 40 inputs. The list needs at least 40 Strings,
     * and filterComplex must use streams [0] to [39].
     */
    public class MergeFortyInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;


        public MergeFortyInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;


        }

        @Override
        public void run() {
            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            // get(39) is the 40th element, so a list sized for the 39-input variant throws here.
            String input_40 = (String) inputs.get(39);


            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // Only the input count differs from the other variants. When editing, keep option
            // order, codec and metadata in step across all four. This array holds 93 entries.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40



                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});


            // Called whether or not the command succeeded, before reporting.
            stopMerge();


            if (result) {

                sendSuccessFlag(context, FINISHED);


            } else {

                sendSuccessFlag(context, ERROR);

            }


        }
    }


    /**
     * Exactly 41 inputs; filterComplex must use streams [0] to [40].
     */
    public class MergeFortyOneInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;

        public MergeFortyOneInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;

        }

        @Override
        public void run() {

            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            String input_40 = (String) inputs.get(39);
            // get(40) is the 41st element, so a list sized for MergeFortyInputs throws here.
            String input_41 = (String) inputs.get(40);


            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // 95 entries: 13 fixed plus 41 "-i" pairs.
            boolean result = 	ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40
                    , "-i", input_41





                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});


            stopMerge();


            if (result) {

                sendSuccessFlag(context, FINISHED);


            } else {

                sendSuccessFlag(context, ERROR);

            }

        }
    }


    /**
     * Exactly 42 inputs, the largest variant here; filterComplex must use streams [0] to [41].
     */
    public class MergeFortyTwoInputs implements Runnable {

        public final String progress;
        public final String outputPath;
        public final List inputs;
        public final Context context;

        public MergeFortyTwoInputs(List inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context=context;
        }

        @Override
        public void run() {

            String input_1 = (String) inputs.get(0);
            String input_2 = (String) inputs.get(1);
            String input_3 = (String) inputs.get(2);
            String input_4 = (String) inputs.get(3);
            String input_5 = (String) inputs.get(4);
            String input_6 = (String) inputs.get(5);
            String input_7 = (String) inputs.get(6);
            String input_8 = (String) inputs.get(7);
            String input_9 = (String) inputs.get(8);
            String input_10 = (String) inputs.get(9);
            String input_11 = (String) inputs.get(10);
            String input_12 = (String) inputs.get(11);
            String input_13 = (String) inputs.get(12);
            String input_14 = (String) inputs.get(13);

            String input_15 = (String) inputs.get(14);
            String input_16 = (String) inputs.get(15);
            String input_17 = (String) inputs.get(16);
            String input_18 = (String) inputs.get(17);
            String input_19 = (String) inputs.get(18);
            String input_20 = (String) inputs.get(19);
            String input_21 = (String) inputs.get(20);
            String input_22 = (String) inputs.get(21);
            String input_23 = (String) inputs.get(22);
            String input_24 = (String) inputs.get(23);
            String input_25 = (String) inputs.get(24);
            String input_26 = (String) inputs.get(25);
            String input_27 = (String) inputs.get(26);
            String input_28 = (String) inputs.get(27);

            String input_29 = (String) inputs.get(28);
            String input_30 = (String) inputs.get(29);
            String input_31 = (String) inputs.get(30);

            String input_32 = (String) inputs.get(31);
            String input_33 = (String) inputs.get(32);
            String input_34 = (String) inputs.get(33);
            String input_35 = (String) inputs.get(34);
            String input_36 = (String) inputs.get(35);
            String input_37 = (String) inputs.get(36);
            String input_38 = (String) inputs.get(37);
            String input_39 = (String) inputs.get(38);

            String input_40 = (String) inputs.get(39);
            String input_41 = (String) inputs.get(40);
            // get(41) is the 42nd element, so a 41-element list throws here and no command runs.
            String input_42 = (String) inputs.get(41);

            Videokit ffmpeg = Videokit.getInstance();

            String Title = "title=" + title;
            // 97 entries: 13 fixed plus 42 "-i" pairs. The output options after the inputs match
            // the other variants.
            boolean result = ffmpeg.runCommand(new String[]{"-progress", progress, "-i", input_1,
                    "-i", input_2,
                    "-i", input_3, "-i", input_4
                    , "-i", input_5, "-i", input_6
                    , "-i", input_7, "-i", input_8
                    , "-i", input_9, "-i", input_10, "-i", input_11, "-i", input_12
                    , "-i", input_13, "-i", input_14
                    , "-i", input_15, "-i", input_16
                    , "-i", input_17, "-i", input_18
                    , "-i", input_19, "-i", input_20
                    , "-i", input_21, "-i", input_22
                    , "-i", input_23, "-i", input_24
                    , "-i", input_25, "-i", input_26
                    , "-i", input_27, "-i", input_28
                    , "-i", input_29, "-i", input_30
                    , "-i", input_31, "-i", input_32
                    , "-i", input_33, "-i", input_34
                    , "-i", input_35, "-i", input_36
                    , "-i", input_37, "-i", input_38
                    , "-i", input_39, "-i", input_40
                    , "-i", input_41, "-i", input_42


                    , "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata",
                    Title, "-metadata", "album=AudioMerge", "-y", outputPath});

            stopMerge();


            // Same codes as the other variants: 2 on success, 3 on failure.
            if (result) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }


        }
    }


	/**
	 * The nested tasks are inner classes, so each one can only be created through an instance of this
	 * service, as in service.new MergeThirtySevenInputs(...). A task's input count is set by the
	 * highest index its run() reads.
	 */

    /**
     * Filter graph given to every task as -filter_complex. It is read when run() executes, not
     * when a task is built. It names inputs by their position among the -i options, which is list
     * order from 0, so it has to describe exactly as many inputs as the running task passes.
     */
    /**
     * Becomes the output's title tag at run time; the default produces the argument "title=merge".
     * Because it is static, changing it while a task is still queued changes that task's output as
     * well.
     */

    // Merges 37 audio inputs into one MP3 file.
    public class MergeThirtySevenInputs implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * The list reference is stored as given, so edits to it before run() starts change which
         * files are merged. It must hold at least 37 entries, each a String. Fewer entries throw
         * IndexOutOfBoundsException, and a non-String throws ClassCastException, both inside run()
         * before the command starts, so stopMerge and sendSuccessFlag are never reached. Entries
         * past index 36 are ignored.
         */
        public MergeThirtySevenInputs(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 36 are passed as -i options in this same order, so list position N is
            // input N in the filter graph.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);
            String thirtySixHas = (String) videoPath.get(36);

            // Built from the static title at this moment, so whatever value the field holds when
            // the task runs is the one written.
            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            // -progress comes before the inputs because it is a global option. -vn drops any video
            // stream so only audio reaches the libmp3lame encoder. -y overwrites an existing
            // output file instead of waiting for a prompt that nothing here could answer.
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-i", thirtySixHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Runs after the command returns, whether it succeeded or not, and always before the
            // result is reported.
            MergeAudioWithDiffrentCodec.stopMerge();
            // 2 is sent when runCommand returned true, 3 otherwise.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 36 audio inputs into one MP3 file.
    public class MergeThirtySixInputs implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 36 String entries. A shorter list throws in run() before the command, and
         * no flag is sent. Entries past index 35 are ignored.
         */
        public MergeThirtySixInputs(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 35 map to inputs 0 to 35 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);

            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Called whether the command succeeded or not, and before the flag is sent.
            MergeAudioWithDiffrentCodec.stopMerge();
            // 2 on success, 3 on failure, the same codes every task uses.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 35 audio inputs into one MP3 file.
    public class MergeThirtyFiveInputs implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 35 String entries. A shorter list throws in run() before the command, and
         * no flag is sent. Entries past index 34 are ignored.
         */
        public MergeThirtyFiveInputs(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 34 map to inputs 0 to 34 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);

            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Called whether the command succeeded or not, and before the flag is sent.
            MergeAudioWithDiffrentCodec.stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

    // Merges 38 audio inputs into one MP3 file.
    public class MergeThirtyEightInputs implements Runnable {
        public final Context context;
        public final String progressFilePath;
        public final List videoPath;
        public final String output;

        /**
         * Needs at least 38 String entries, the largest count of these tasks. A shorter list
         * throws in run() before the command, and no flag is sent. Entries past index 37 are
         * ignored.
         */
        public MergeThirtyEightInputs(List listPath, String progressFilePath, String output, Context context) {
            this.videoPath = listPath;
            this.progressFilePath = progressFilePath;
            this.output = output;
            this.context = context;
        }

        @Override
        public void run() {
            // Indices 0 to 37 map to inputs 0 to 37 of the filter graph in this order.
            String firstHas = (String) videoPath.get(0);
            String secondHas = (String) videoPath.get(1);
            String threeHas = (String) videoPath.get(2);
            String fourHas = (String) videoPath.get(3);
            String fiveHas = (String) videoPath.get(4);
            String sixHas = (String) videoPath.get(5);
            String sevenHas = (String) videoPath.get(6);
            String eightHas = (String) videoPath.get(7);
            String nineHas = (String) videoPath.get(8);
            String tenHas = (String) videoPath.get(9);
            String elevenHas = (String) videoPath.get(10);
            String twelveHas = (String) videoPath.get(11);
            String thirteenHas = (String) videoPath.get(12);
            String fourteenHas = (String) videoPath.get(13);
            String fifteenHas = (String) videoPath.get(14);
            String sixteenHas = (String) videoPath.get(15);
            String seventeenHas = (String) videoPath.get(16);
            String eighteenHas = (String) videoPath.get(17);
            String nineteenHas = (String) videoPath.get(18);
            String twentyHas = (String) videoPath.get(19);
            String twentyoneHas = (String) videoPath.get(20);
            String tewntytwoHas = (String) videoPath.get(21);
            String twentyThreeHas = (String) videoPath.get(22);
            String twentyForHas = (String) videoPath.get(23);
            String twentyFiveHas = (String) videoPath.get(24);
            String twentySixHas = (String) videoPath.get(25);
            String twentySevenHas = (String) videoPath.get(26);
            String twentyEighteHas = (String) videoPath.get(27);
            String twentyNineHas = (String) videoPath.get(28);
            String twentyTenHas = (String) videoPath.get(29);
            String thirtyHas = (String) videoPath.get(30);
            String thirtyOneHas = (String) videoPath.get(31);
            String thirtyTwoHas = (String) videoPath.get(32);
            String thirtyThreeHas = (String) videoPath.get(33);
            String thirtyFourHas = (String) videoPath.get(34);
            String thirtyFiveHas = (String) videoPath.get(35);
            // Index 36 sits between thirtyFiveHas and thirtySixHas, and the command keeps that
            // order, so all 38 paths reach the filter graph in list order.
            String thirtyFiveAHas = (String) videoPath.get(36);
            String thirtySixHas = (String) videoPath.get(37);
            String albumMetadata[] = {
                    ("-metadata"),
                    ("title=" + MergeAudioWithDiffrentCodec.title),
                    ("-metadata"),
                    ("album=AudioMerge")
            };
            boolean v = Videokit.getInstance().runCommand(new String[]{"-progress", progressFilePath, "-i", firstHas, "-i", secondHas, "-i", threeHas, "-i", fourHas, "-i", fiveHas, "-i", sixHas, "-i", sevenHas, "-i", eightHas, "-i", nineHas, "-i", tenHas, "-i", elevenHas, "-i", twelveHas, "-i", thirteenHas, "-i", fourteenHas, "-i", fifteenHas, "-i", sixteenHas, "-i", seventeenHas, "-i", eighteenHas, "-i", nineteenHas, "-i", twentyHas, "-i", twentyoneHas, "-i", tewntytwoHas, "-i", twentyThreeHas, "-i", twentyForHas, "-i", twentyFiveHas, "-i", twentySixHas, "-i", twentySevenHas, "-i", twentyEighteHas, "-i", twentyNineHas, "-i", twentyTenHas, "-i", thirtyHas, "-i", thirtyOneHas, "-i", thirtyTwoHas, "-i", thirtyThreeHas, "-i", thirtyFourHas, "-i", thirtyFiveHas, "-i", thirtyFiveAHas, "-i", thirtySixHas, "-filter_complex", MergeAudioWithDiffrentCodec.filterComplex, "-vn", "-acodec", "libmp3lame", albumMetadata[0], albumMetadata[1], albumMetadata[2], albumMetadata[3], "-y", output});
            // Unqualified, this resolves to the outer class's stopMerge, the same call the other
            // tasks make. It still runs before the flag is sent.
            stopMerge();
            // 2 on success, 3 on failure.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, v ? 2 : 3);
        }
    }

	/**
	 * The task classes differ only in how many inputs they read, from 30 to 34. A caller must choose
	 * the class whose count matches both the list and filterComplex.
	 */

    /**
     * Read when run starts, not when a task is built, so a change made after construction still
     * reaches the output's title tag. It is static, so all tasks and all instances of the service
     * share it.
     */
    /**
     * Shared by every task and read only when run starts, so it must fit the input count of the
     * task about to run. Two tasks running at once use the same graph. The graph refers to inputs
     * by position: the first path in the list is input 0, the next is input 1, and so on.
     */

    // Each task merges a fixed number of inputs into one MP3 and reports 2 on success, 3 on failure.
    public class MergeThirtyInputs implements Runnable {

        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;

        /**
         * This is an inner, non-static class, so building one needs an instance of the enclosing
         * service; run calls that instance's stopMerge. The list is kept by reference, so edits
         * made to it before run starts are seen.
         */
        public MergeThirtyInputs(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The list needs at least 30 entries, or get throws IndexOutOfBoundsException before
            // any command runs. Entries past index 29 are ignored. Each entry must be a String or
            // the cast throws ClassCastException. List order becomes ffmpeg input order.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            Videokit videokit = Videokit.getInstance();
            // The title tag is built from the builder's seed followed by title. With the
            // default value, title contributes "merge".
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // "-y" overwrites an existing outputPath without prompting. "-vn" drops any video
            // stream, so only audio is encoded to MP3. With 30 inputs the array holds 73 strings:
            // 2 for progress, 60 for inputs and 13 after them. runCommand returns the result, so
            // run blocks for the whole encode.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            // Runs after the command returns, whether it succeeded or failed, and before the flag
            // goes out. Whatever stopMerge does is therefore finished by the time a listener
            // receives 2 or 3.
            stopMerge();
            // Only 2 or 3 is ever sent from here. The context is the one captured at construction.
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }

    
    
    
    /**
     * Same flow as the 30-input task, with 31 inputs.
     */
    public class MergeThirtyOneInputs implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeThirtyOneInputs(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 31 String entries; indices 0 to 30 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // 31 inputs give 75 strings: 2 for progress, 62 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 30.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            // As with every task, this runs on success and failure alike, before the flag is sent.
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }
    

    
    /**
     * Same flow as the 30-input task, with 32 inputs.
     */
    public class MergeThirtyTwoInputs implements Runnable {
       
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeThirtyTwoInputs(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 32 String entries; indices 0 to 31 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // 32 inputs give 77 strings: 2 for progress, 64 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 31.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }

    
        
    /**
     * Same flow as the 30-input task, with 33 inputs.
     */
    public class MergeThirtyThreeInputs implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeThirtyThreeInputs(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 33 String entries; indices 0 to 32 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            String inputFile32 = (String) inputs.get(32);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // 33 inputs give 79 strings: 2 for progress, 66 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 32.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-i", inputFile32, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    } 
    
    
    /**
     * Same flow as the 30-input task, with 34 inputs; this is the largest count any task here
     * accepts.
     */
    public class MergeThirtyFourInputs implements Runnable {
        public final String progressPath;
        public final Context context;
        public final List inputs;
        public final String outputPath;


        public MergeThirtyFourInputs(List inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Needs at least 34 String entries; indices 0 to 33 are read in order and anything
            // beyond is ignored.
            String inputFile0 = (String) inputs.get(0);
            String inputFile1 = (String) inputs.get(1);
            String inputFile2 = (String) inputs.get(2);
            String inputFile3 = (String) inputs.get(3);
            String inputFile4 = (String) inputs.get(4);
            String inputFile5 = (String) inputs.get(5);
            String inputFile6 = (String) inputs.get(6);
            String inputFile7 = (String) inputs.get(7);
            String inputFile8 = (String) inputs.get(8);
            String inputFile9 = (String) inputs.get(9);
            String inputFile10 = (String) inputs.get(10);
            String inputFile11 = (String) inputs.get(11);
            String inputFile12 = (String) inputs.get(12);
            String inputFile13 = (String) inputs.get(13);
            String inputFile14 = (String) inputs.get(14);
            String inputFile15 = (String) inputs.get(15);
            String inputFile16 = (String) inputs.get(16);
            String inputFile17 = (String) inputs.get(17);
            String inputFile18 = (String) inputs.get(18);
            String inputFile19 = (String) inputs.get(19);
            String inputFile20 = (String) inputs.get(20);
            String inputFile21 = (String) inputs.get(21);
            String inputFile22 = (String) inputs.get(22);
            String inputFile23 = (String) inputs.get(23);
            String inputFile24 = (String) inputs.get(24);
            String inputFile25 = (String) inputs.get(25);
            String inputFile26 = (String) inputs.get(26);
            String inputFile27 = (String) inputs.get(27);
            String inputFile28 = (String) inputs.get(28);
            String inputFile29 = (String) inputs.get(29);
            String inputFile30 = (String) inputs.get(30);
            String inputFile31 = (String) inputs.get(31);
            String inputFile32 = (String) inputs.get(32);
            String inputFile33 = (String) inputs.get(33);
            Videokit videokit = Videokit.getInstance();
            StringBuilder titleBuilder = StringBuilders.newBuilder("title=");
            titleBuilder.append(title);
            // 34 inputs give 81 strings: 2 for progress, 68 for inputs and 13 after them.
            // filterComplex must address inputs 0 to 33.
            boolean runCommand = videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputFile0, "-i", inputFile1, "-i", inputFile2, "-i", inputFile3, "-i", inputFile4, "-i", inputFile5, "-i", inputFile6, "-i", inputFile7, "-i", inputFile8, "-i", inputFile9, "-i", inputFile10, "-i", inputFile11, "-i", inputFile12, "-i", inputFile13, "-i", inputFile14, "-i", inputFile15, "-i", inputFile16, "-i", inputFile17, "-i", inputFile18, "-i", inputFile19, "-i", inputFile20, "-i", inputFile21, "-i", inputFile22, "-i", inputFile23, "-i", inputFile24, "-i", inputFile25, "-i", inputFile26, "-i", inputFile27, "-i", inputFile28, "-i", inputFile29, "-i", inputFile30, "-i", inputFile31, "-i", inputFile32, "-i", inputFile33, "-filter_complex", filterComplex, "-vn", "-acodec", "libmp3lame", "-metadata", titleBuilder.toString(), "-metadata", "album=AudioMerge", "-y", outputPath});
            stopMerge();
            MergeAudioWithDiffrentCodec.sendSuccessFlag(context, runCommand ? 2 : 3);
        }
    }


	/**
	 * Background service that merges the audio of several inputs using the ffmpeg library.
	 **/
    // filter graph passed to ffmpeg's -filter_complex

    // value written into the output's title metadata

    /**
     * A non-static inner class, so creating it needs an enclosing service instance, and the task
     * keeps that instance reachable. It handles exactly 29 inputs, and the sibling tasks below
     * differ only in that count.
     */
    public class MergeTwentyNineInputs implements Runnable {

        /**
         * The list is stored as passed, not copied. Changes made to it before run() are the ones
         * the task reads.
         */
        public final List inputs;
        public final String logPath;
        public final String outputPath;
        public final Context context;

        /**
         * Stores its arguments without checking them. A short list or a non-String element only
         * fails later, inside run().
         */
        public MergeTwentyNineInputs(List inputs, String logPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.logPath = logPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Reads exactly indexes 0 to 28. A list shorter than 29 throws
            // IndexOutOfBoundsException before ffmpeg runs, so no status is sent. Entries past
            // index 28 are ignored. Every element must be a String, or the cast throws
            // ClassCastException.
            String input1 = (String) inputs.get(0);
            String input2 = (String) inputs.get(1);
            String input3 = (String) inputs.get(2);
            String input4 = (String) inputs.get(3);
            String input5 = (String) inputs.get(4);
            String input6 = (String) inputs.get(5);
            String input7 = (String) inputs.get(6);
            String input8 = (String) inputs.get(7);
            String input9 = (String) inputs.get(8);
            String input10 = (String) inputs.get(9);
            String input11 = (String) inputs.get(10);
            String input12 = (String) inputs.get(11);
            String input13 = (String) inputs.get(12);
            String input14 = (String) inputs.get(13);
            String input15 = (String) inputs.get(14);
            String input16 = (String) inputs.get(15);
            String input17 = (String) inputs.get(16);
            String input18 = (String) inputs.get(17);
            String input19 = (String) inputs.get(18);
            String input20 = (String) inputs.get(19);
            String input21 = (String) inputs.get(20);
            String input22 = (String) inputs.get(21);
            String input23 = (String) inputs.get(22);
            String input24 = (String) inputs.get(23);
            String input25 = (String) inputs.get(24);
            String input26 = (String) inputs.get(25);
            String input27 = (String) inputs.get(26);
            String input28 = (String) inputs.get(27);
            String input29 = (String) inputs.get(28);
            final Videokit videokit = Videokit.getInstance();
            // title is static and shared by every task. The value used is the one present
            // when run() executes, not when the task was built. The default gives "title=merge".
            final String titleAdd = "title=" + title;
            // ffmpeg applies options to the file named after them. So -vn, -acodec, -metadata and
            // -y must stay after the last -i and before outputPath, and the global -progress stays
            // first. filterComplex is read here when run() executes, not at construction. It must
            // be set for this input count before the task runs, and it sees the inputs numbered
            // from 0 in the -i order below. The array holds 13 + 2N entries, which is 71 for N =
            // 29.
            final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                    , "-i", input3, "-i", input4, "-i", input5
                    , "-i", input6, "-i", input7, "-i", input8
                    , "-i", input9, "-i", input10, "-i", input11
                    , "-i", input12, "-i", input13, "-i", input14
                    , "-i", input15, "-i", input16, "-i", input17
                    , "-i", input18, "-i", input19, "-i", input20
                    , "-i", input21, "-i", input22, "-i", input23
                    , "-i", input24, "-i", input25, "-i", input26
                    , "-i", input27, "-i", input28, "-i", input29
                    , "-filter_complex", filterComplex, "-vn",
                    "-acodec", "libmp3lame", "-metadata", titleAdd,
                    "-metadata", "album=AudioMerge", "-y", outputPath};
            // The status depends only on the boolean returned here. Nothing after this line runs
            // until runCommand returns.
            final boolean isSuccess = videokit.runCommand(command);
            // Runs on success and on failure alike, and always before the status flag is sent.
            stopMerge();
            // status 2 on success, 3 on failure
            if (isSuccess)
                sendSuccessFlag(context, FINISHED);
            else
                sendSuccessFlag(context, ERROR);

        }
    }
/**
 * Same steps as the 29-input task but for 28 inputs, so the command has 13 + 2×28 = 69 entries.
 */
public class MergeTwentyEightInputs implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyEightInputs(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 28 String entries, and anything from index 28 on is ignored.
        String input1 = (String) inputs.get(0);
        String input2 = (String) inputs.get(1);
        String input3 = (String) inputs.get(2);
        String input4 = (String) inputs.get(3);
        String input5 = (String) inputs.get(4);
        String input6 = (String) inputs.get(5);
        String input7 = (String) inputs.get(6);
        String input8 = (String) inputs.get(7);
        String input9 = (String) inputs.get(8);
        String input10 = (String) inputs.get(9);
        String input11 = (String) inputs.get(10);
        String input12 = (String) inputs.get(11);
        String input13 = (String) inputs.get(12);
        String input14 = (String) inputs.get(13);
        String input15 = (String) inputs.get(14);
        String input16 = (String) inputs.get(15);
        String input17 = (String) inputs.get(16);
        String input18 = (String) inputs.get(17);
        String input19 = (String) inputs.get(18);
        String input20 = (String) inputs.get(19);
        String input21 = (String) inputs.get(20);
        String input22 = (String) inputs.get(21);
        String input23 = (String) inputs.get(22);
        String input24 = (String) inputs.get(23);
        String input25 = (String) inputs.get(24);
        String input26 = (String) inputs.get(25);
        String input27 = (String) inputs.get(26);
        String input28 = (String) inputs.get(27);
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + title;
        // filterComplex may name only inputs 0 to 27 here; a graph written for more inputs makes
        // ffmpeg fail and status 3 is sent.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26
                , "-i", input27, "-i", input28
                , "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        // Same codes as the 29-input task: 2 on success, 3 on failure, sent only after
        // stopMerge().
        if (isSuccess)
            sendSuccessFlag(context, FINISHED);
        else
            sendSuccessFlag(context, ERROR);

    }
}

/**
 * Same steps for 27 inputs, so the command has 13 + 2×27 = 67 entries.
 */
public class MergeTwentySevenInputs implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentySevenInputs(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 27 String entries, and anything from index 27 on is ignored.
        String input1 = (String) inputs.get(0);
        String input2 = (String) inputs.get(1);
        String input3 = (String) inputs.get(2);
        String input4 = (String) inputs.get(3);
        String input5 = (String) inputs.get(4);
        String input6 = (String) inputs.get(5);
        String input7 = (String) inputs.get(6);
        String input8 = (String) inputs.get(7);
        String input9 = (String) inputs.get(8);
        String input10 = (String) inputs.get(9);
        String input11 = (String) inputs.get(10);
        String input12 = (String) inputs.get(11);
        String input13 = (String) inputs.get(12);
        String input14 = (String) inputs.get(13);
        String input15 = (String) inputs.get(14);
        String input16 = (String) inputs.get(15);
        String input17 = (String) inputs.get(16);
        String input18 = (String) inputs.get(17);
        String input19 = (String) inputs.get(18);
        String input20 = (String) inputs.get(19);
        String input21 = (String) inputs.get(20);
        String input22 = (String) inputs.get(21);
        String input23 = (String) inputs.get(22);
        String input24 = (String) inputs.get(23);
        String input25 = (String) inputs.get(24);
        String input26 = (String) inputs.get(25);
        String input27 = (String) inputs.get(26);
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + title;
        // filterComplex may name only inputs 0 to 26 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26
                , "-i", input27
                , "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, FINISHED);
        else
            sendSuccessFlag(context, ERROR);

    }
}
/**
 * Same steps for 26 inputs, so the command has 13 + 2×26 = 65 entries.
 */
public class MergeTwentySixInputs implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentySixInputs(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 26 String entries, and anything from index 26 on is ignored.
        String input1 = (String) inputs.get(0);
        String input2 = (String) inputs.get(1);
        String input3 = (String) inputs.get(2);
        String input4 = (String) inputs.get(3);
        String input5 = (String) inputs.get(4);
        String input6 = (String) inputs.get(5);
        String input7 = (String) inputs.get(6);
        String input8 = (String) inputs.get(7);
        String input9 = (String) inputs.get(8);
        String input10 = (String) inputs.get(9);
        String input11 = (String) inputs.get(10);
        String input12 = (String) inputs.get(11);
        String input13 = (String) inputs.get(12);
        String input14 = (String) inputs.get(13);
        String input15 = (String) inputs.get(14);
        String input16 = (String) inputs.get(15);
        String input17 = (String) inputs.get(16);
        String input18 = (String) inputs.get(17);
        String input19 = (String) inputs.get(18);
        String input20 = (String) inputs.get(19);
        String input21 = (String) inputs.get(20);
        String input22 = (String) inputs.get(21);
        String input23 = (String) inputs.get(22);
        String input24 = (String) inputs.get(23);
        String input25 = (String) inputs.get(24);
        String input26 = (String) inputs.get(25);
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + title;
        // filterComplex may name only inputs 0 to 25 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-i", input26,
                "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, FINISHED);
        else
            sendSuccessFlag(context, ERROR);

    }
}
/**
 * Same steps for 25 inputs, so the command has 13 + 2×25 = 63 entries.
 */
public class MergeTwentyFiveInputs implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyFiveInputs(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 25 String entries, and anything from index 25 on is ignored.
        String input1 = (String) inputs.get(0);
        String input2 = (String) inputs.get(1);
        String input3 = (String) inputs.get(2);
        String input4 = (String) inputs.get(3);
        String input5 = (String) inputs.get(4);
        String input6 = (String) inputs.get(5);
        String input7 = (String) inputs.get(6);
        String input8 = (String) inputs.get(7);
        String input9 = (String) inputs.get(8);
        String input10 = (String) inputs.get(9);
        String input11 = (String) inputs.get(10);
        String input12 = (String) inputs.get(11);
        String input13 = (String) inputs.get(12);
        String input14 = (String) inputs.get(13);
        String input15 = (String) inputs.get(14);
        String input16 = (String) inputs.get(15);
        String input17 = (String) inputs.get(16);
        String input18 = (String) inputs.get(17);
        String input19 = (String) inputs.get(18);
        String input20 = (String) inputs.get(19);
        String input21 = (String) inputs.get(20);
        String input22 = (String) inputs.get(21);
        String input23 = (String) inputs.get(22);
        String input24 = (String) inputs.get(23);
        String input25 = (String) inputs.get(24);
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + title;
        // filterComplex may name only inputs 0 to 24 here.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-i", input25, "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, FINISHED);
        else
            sendSuccessFlag(context, ERROR);

    }
}

/**
 * Same steps for 24 inputs, so the command has 13 + 2×24 = 61 entries.
 */
public class MergeTwentyFourInputs implements Runnable {

    public final List inputs;
    public final String logPath;
    public final String outputPath;
    public final Context context;

    public MergeTwentyFourInputs(List inputs, String logPath, String outputPath, Context context) {
        this.inputs = inputs;
        this.logPath = logPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // Needs at least 24 String entries, and anything from index 24 on is ignored.
        String input1 = (String) inputs.get(0);
        String input2 = (String) inputs.get(1);
        String input3 = (String) inputs.get(2);
        String input4 = (String) inputs.get(3);
        String input5 = (String) inputs.get(4);
        String input6 = (String) inputs.get(5);
        String input7 = (String) inputs.get(6);
        String input8 = (String) inputs.get(7);
        String input9 = (String) inputs.get(8);
        String input10 = (String) inputs.get(9);
        String input11 = (String) inputs.get(10);
        String input12 = (String) inputs.get(11);
        String input13 = (String) inputs.get(12);
        String input14 = (String) inputs.get(13);
        String input15 = (String) inputs.get(14);
        String input16 = (String) inputs.get(15);
        String input17 = (String) inputs.get(16);
        String input18 = (String) inputs.get(17);
        String input19 = (String) inputs.get(18);
        String input20 = (String) inputs.get(19);
        String input21 = (String) inputs.get(20);
        String input22 = (String) inputs.get(21);
        String input23 = (String) inputs.get(22);
        String input24 = (String) inputs.get(23);
        final Videokit videokit = Videokit.getInstance();
        final String titleAdd = "title=" + title;
        // filterComplex may name only inputs 0 to 23 here. A graph left over from a larger merge
        // refers to inputs that do not exist.
        final String[] command = {"-progress", logPath, "-i", input1, "-i", input2
                , "-i", input3, "-i", input4, "-i", input5
                , "-i", input6, "-i", input7, "-i", input8
                , "-i", input9, "-i", input10, "-i", input11
                , "-i", input12, "-i", input13, "-i", input14
                , "-i", input15, "-i", input16, "-i", input17
                , "-i", input18, "-i", input19, "-i", input20
                , "-i", input21, "-i", input22, "-i", input23
                , "-i", input24, "-filter_complex", filterComplex, "-vn",
                "-acodec", "libmp3lame", "-metadata", titleAdd,
                "-metadata", "album=AudioMerge", "-y", outputPath};
        final boolean isSuccess = videokit.runCommand(command);
        stopMerge();
        if (isSuccess)
            sendSuccessFlag(context, FINISHED);
        else
            sendSuccessFlag(context, ERROR);

    }
}

	/**
	 * Each inner task merges a fixed number of audio files, from 17 to 23, into one MP3. The tasks are
	 * non-static inner classes, so they can only be created through an instance of this service, whose
	 * stopMerge and sendSuccessFlag they call.
	 */
    /**
     * Shared by every task and read only when run() executes, not when the task is built. Its
     * graph must refer to ffmpeg input indices 0 to N-1, where N is the task's fixed input count,
     * or ffmpeg rejects the command. Being static, one value serves all tasks, so it has to match
     * the task that runs next.
     */
    /**
     * Appended after "title=" when run() executes, so a change made before then still reaches the
     * output file's title tag.
     */

    /**
     * Takes exactly the first 19 entries of inputs and ignores any extra ones. With fewer than 19,
     * inputs.get throws IndexOutOfBoundsException before ffmpeg starts, so neither stopMerge nor
     * sendSuccessFlag is reached.
     */
    public class MergeNineteenInputs implements Runnable {
        /**
         * The list is stored without copying and only read inside run(), so changes to it before
         * run() starts are what ffmpeg receives.
         */
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        /**
         * The parameters take progressPath before outputPath, unlike the field order. Both are
         * Strings, so swapping them still compiles and ffmpeg would write progress lines over the
         * audio target.
         */
        public MergeNineteenInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);

            Videokit videokit = Videokit.getInstance();
            // ffmpeg takes -metadata as key=value, so the key prefix comes first; with the default
            // title the tag reads title=merge.
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // The array is always 2N + 13 strings, here 2*19 + 13 = 51. The -i order fixes each
            // file's input index (a1 is 0, a19 is 18), and filterComplex refers to those indices.
            // -vn drops any video stream, so the output is always re-encoded with libmp3lame
            // whatever the source codecs are. -y overwrites an existing outputPath without asking.
            // outputPath must stay last, because ffmpeg takes the trailing bare argument as the
            // output.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            // Runs whether or not the command succeeded, and always before the status is sent, so
            // the listener never sees a status while the merge is still marked as running.
            stopMerge();
            // status 2 on success, 3 on failure
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Same flow as the 19-input task but with exactly 20 inputs. It needs at least 20 entries and
     * a graph using indices 0 to 19, and the command is 2*20 + 13 = 53 strings.
     */
    public class MergeTwentyInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a20 gets index 19, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            // As in the other tasks, stopMerge comes first and then status 2 or 3 follows from
            // runCommand's result.
            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Exactly 21 inputs. It needs at least 21 entries and a graph using indices 0 to 20, and the
     * command is 55 strings.
     */
    public class MergeTwentyOneInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyOneInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a21 gets index 20, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Exactly 22 inputs. It needs at least 22 entries and a graph using indices 0 to 21, and the
     * command is 57 strings.
     */
    public class MergeTwentyTwoInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyTwoInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);
            String a22 = inputs.get(21);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a22 gets index 21, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-i", a22,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Exactly 23 inputs, the largest count here. It needs at least 23 entries and a graph using
     * indices 0 to 22, and the command is 59 strings.
     */
    public class MergeTwentyThreeInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeTwentyThreeInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);
            String a19 = inputs.get(18);
            String a20 = inputs.get(19);
            String a21 = inputs.get(20);
            String a22 = inputs.get(21);
            String a23 = inputs.get(22);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a23 gets index 22, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-i", a19,
                    "-i", a20,
                    "-i", a21,
                    "-i", a22,
                    "-i", a23,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }
    /**
     * Exactly 18 inputs. It needs at least 18 entries and a graph using indices 0 to 17, and the
     * command is 49 strings.
     */
    public class MergeEighteenInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeEighteenInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);
            String a18 = inputs.get(17);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a18 gets index 17, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-i", a18,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Exactly 17 inputs, the smallest count here. It needs at least 17 entries and a graph using
     * indices 0 to 16, and the command is 47 strings.
     */
    public class MergeSeventeenInputs implements Runnable {
        public final List<String> inputs;
        public final String outputPath;
        public final String progressPath;
        public final Context context;

        public MergeSeventeenInputs(List<String> inputs, String progressPath, String outputPath, Context context) {
            this.inputs = inputs;
            this.outputPath = outputPath;
            this.progressPath = progressPath;
            this.context = context;
        }

        @Override
        public void run() {
            String a1 = inputs.get(0);
            String a2 = inputs.get(1);
            String a3 = inputs.get(2);
            String a4 = inputs.get(3);
            String a5 = inputs.get(4);
            String a6 = inputs.get(5);
            String a7 = inputs.get(6);
            String a8 = inputs.get(7);
            String a9 = inputs.get(8);
            String a10 = inputs.get(9);
            String a11 = inputs.get(10);
            String a12 = inputs.get(11);
            String a13 = inputs.get(12);
            String a14 = inputs.get(13);
            String a15 = inputs.get(14);
            String a16 = inputs.get(15);
            String a17 = inputs.get(16);

            Videokit videokit = Videokit.getInstance();
            StringBuilder title = StringBuilders.newBuilder("title=");
            title.append(MergeAudioWithDiffrentCodec.title);
            // Input a17 gets index 16, the highest index filterComplex may use for this task.
            boolean success = videokit.runCommand(new String[]{"-progress", progressPath,
                    "-i", a1,
                    "-i", a2,
                    "-i", a3,
                    "-i", a4,
                    "-i", a5,
                    "-i", a6,
                    "-i", a7,
                    "-i", a8,
                    "-i", a9,
                    "-i", a10,
                    "-i", a11,
                    "-i", a12,
                    "-i", a13,
                    "-i", a14,
                    "-i", a15,
                    "-i", a16,
                    "-i", a17,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", title.toString(),
                    "-metadata", "album=AudioMerge",
                    "-y",
                    outputPath});

            stopMerge();
            if (success) {
                sendSuccessFlag(context, FINISHED);
            }else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }


	/**
	 * Each nested task takes a fixed number of inputs and builds one ffmpeg argument array. The tasks
	 * are inner classes, so each must be created through an instance of this service.
	 */
    /**
     * This one field serves every task in this service, and run() reads it only when the command
     * is built. It must therefore be set before the task starts. Its labels must use indices below
     * that task's input count, since ffmpeg numbers inputs from 0 in the order of the -i pairs.
     */
    /**
     * Like filterComplex, this is read at run time, so a change before a task starts shows up in
     * its output. With the default value the tag becomes "title=merge".
     */

    /**
     * Merges 12 input files into one MP3 with ffmpeg.
     */
    public class MergeTwelveInputs implements Runnable {
        /**
         * This list needs at least 12 elements, each a String path. A shorter list makes get throw
         * IndexOutOfBoundsException, and any other element type makes the cast throw
         * ClassCastException, both before ffmpeg is started. Elements from index 12 on are
         * ignored.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        /**
         * This is kept for the whole run and is only used to send the result code once ffmpeg
         * returns.
         */
        public final Context context;

        public MergeTwelveInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            // The position in the list sets the ffmpeg input index: element 0 becomes input 0, and
            // so on up to element 11 as input 11.
            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            // Example: a title of "merge" gives "title=merge", which is passed as the value after
            // -metadata.
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // ffmpeg applies each option to the next file named after it. -progress and each -i
            // must therefore stay ahead of the inputs, and -vn, -acodec and both -metadata pairs
            // must stay before outputPath, or they apply to no file. -y lets ffmpeg overwrite an
            // existing outputPath without the prompt that a call like this could not answer.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // stopMerge has already run on both paths. Only the code sent differs: 2 when
            // runCommand returned true, 3 otherwise.
            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 13 input files into one MP3 with ffmpeg.
     */
    public class MergeThirteenInputs implements Runnable {
        /**
         * This list needs at least 13 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 13 on are ignored, and filterComplex may use input indices 0
         * to 12.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeThirteenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // Keep -progress and the -i pairs before the output options, and outputPath last,
            // because ffmpeg applies each option to the file named after it.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // 2 follows a true result from runCommand and 3 a false one, both after stopMerge.
            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 14 input files into one MP3 with ffmpeg.
     */
    public class MergeFourteenInputs implements Runnable {

        /**
         * This list needs at least 14 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 14 on are ignored, and filterComplex may use input indices 0
         * to 13.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeFourteenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // The order of the -i pairs sets the input indices that filterComplex refers to, so
            // reordering them changes which file each label reads.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 15 input files into one MP3 with ffmpeg.
     */
    public class MergeFifteenInputs implements Runnable {

        /**
         * This list needs at least 15 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 15 on are ignored, and filterComplex may use input indices 0
         * to 14.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeFifteenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            String ifile15 = (String) inputFiles.get(14);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // -vn drops any video stream, so only audio reaches libmp3lame. Cover art or video in
            // an input does not end up in the output.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-i",ifile15,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 16 input files into one MP3 with ffmpeg.
     */
    public class MergeSixteenInputs implements Runnable {

        /**
         * This list needs at least 16 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 16 on are ignored, and filterComplex may use input indices 0
         * to 15.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeSixteenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            String ifile12 = (String) inputFiles.get(11);
            String ifile13 = (String) inputFiles.get(12);
            String ifile14 = (String) inputFiles.get(13);
            String ifile15 = (String) inputFiles.get(14);
            String ifile16 = (String) inputFiles.get(15);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // Example: with 16 inputs the array holds 2 progress, 32 input, 2 filter, 1 -vn, 2
            // codec, 4 metadata and 2 output elements, 45 in all.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-i",ifile12,
                    "-i",ifile13,
                    "-i",ifile14,
                    "-i",ifile15,
                    "-i",ifile16,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 6 input files into one MP3 with ffmpeg.
     */
    public class MergeSixInputs implements Runnable {

        /**
         * This list needs at least 6 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 6 on are ignored, and filterComplex may use input indices 0 to 5.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeSixInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // The static filterComplex is shared with tasks of other sizes, so it must be rebuilt
            // for 6 inputs before this runs.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 7 input files into one MP3 with ffmpeg.
     */
    public class MergeSevenInputs implements Runnable {

        /**
         * This list needs at least 7 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 7 on are ignored, and filterComplex may use input indices 0 to 6.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeSevenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 8 input files into one MP3 with ffmpeg.
     */
    public class MergeEightInputs implements Runnable {

        /**
         * This list needs at least 8 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 8 on are ignored, and filterComplex may use input indices 0 to 7.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeEightInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 9 input files into one MP3 with ffmpeg.
     */
    public class MergeNineInputs implements Runnable {

        /**
         * This list needs at least 9 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 9 on are ignored, and filterComplex may use input indices 0 to 8.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeNineInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 10 input files into one MP3 with ffmpeg.
     */
    public class MergeTenInputs implements Runnable {

        /**
         * This list needs at least 10 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 10 on are ignored, and filterComplex may use input indices 0
         * to 9.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeTenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 11 input files into one MP3 with ffmpeg.
     */
    public class MergeElevenInputs implements Runnable {

        /**
         * This list needs at least 11 String paths, or get or the cast throws before ffmpeg
         * starts. Elements from index 11 on are ignored, and filterComplex may use input indices 0
         * to 10.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeElevenInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {


            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            String ifile6 = (String) inputFiles.get(5);
            String ifile7 = (String) inputFiles.get(6);
            String ifile8 = (String) inputFiles.get(7);
            String ifile9 = (String) inputFiles.get(8);
            String ifile10 = (String) inputFiles.get(9);
            String ifile11 = (String) inputFiles.get(10);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-i",ifile6,
                    "-i",ifile7,
                    "-i",ifile8,
                    "-i",ifile9,
                    "-i",ifile10,
                    "-i",ifile11,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

    /**
     * Merges 5 input files into one MP3 with ffmpeg.
     */
    public class MergeFiveInputs implements Runnable {

        /**
         * This list needs at least 5 String paths, or get or the cast throws before ffmpeg starts.
         * Elements from index 5 on are ignored, and filterComplex may use input indices 0 to 4.
         */
        public final List inputFiles;
        public final String progressPath, outputPath;
        public final Context context;

        public MergeFiveInputs(List inputFiles, String progressPath, String outputPath, Context context) {
            this.inputFiles = inputFiles;
            this.progressPath = progressPath;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            String ifile1 = (String) inputFiles.get(0);
            String ifile2 = (String) inputFiles.get(1);
            String ifile3 = (String) inputFiles.get(2);
            String ifile4 = (String) inputFiles.get(3);
            String ifile5 = (String) inputFiles.get(4);
            //@formatter:off

            Videokit vk = Videokit.getInstance();
            String titleq = StringBuilders.newBuilder("title=").append(title).toString();
            boolean status;
            // This is the smallest task here. Its array has 25 elements: 2 progress, 10 input, 2
            // filter, 1 -vn, 2 codec, 4 metadata and 2 output.
            status = vk.runCommand(new String[]{"-progress",progressPath,
                    "-i", ifile1,
                    "-i", ifile2,
                    "-i",ifile3,
                    "-i",ifile4,
                    "-i",ifile5,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", titleq,
                    "-metadata", "album=AudioMerge",
                    "-y", outputPath
            });

            //@formatter:on

            stopMerge();


            // As in the other tasks, the result code is sent only after stopMerge, with 2 for a
            // true result and 3 for a false one.
            if (status) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context, ERROR);
            }
        }
    }

	/**
	 * Service that merges audio files into one MP3 by handing an FFmpeg-style argument array to
	 * Videokit. Each inner task handles one fixed track count. The tasks are non-static inner classes,
	 * so they need an enclosing service instance and call its stopMerge and sendSuccessFlag.
	 */
    /**
     * Shared by every task and read only when run() builds the command, not when the task is
     * constructed. It must be set for the intended track count before run() starts, and a later
     * write affects any task that has not reached that point yet.
     */
    /**
     * Written into the output's title tag at run time as "title=" + title, so the same read-at-run
     * rule applies as for filterComplex.
     */

    /**
     * Merges exactly the first two entries of mAudioTracks into mOutputPath using filterComplex as
     * the whole filter graph.
     */
    public class MergeTwoInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPath;
        public final Context mContext;


        /**
         * The list reference is stored as given, so changes made to it before run() are seen by
         * run(). It needs at least two String entries. Extra entries are ignored.
         */
        public MergeTwoInputs(List audioTracks, String progressData, String outputPath, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPath = outputPath;
            mContext = context;
        }

        @Override
        public void run() {
            // Raw List: a non-String element fails here with ClassCastException, and fewer than
            // two elements with IndexOutOfBoundsException, before any command runs.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);

            Videokit kit = Videokit.getInstance();

            // With only two inputs, filterComplex is the entire graph. It must read input 0 and
            // input 1 itself and yield the single audio output, because nothing is appended here
            // and no -map is given.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPath
            });
            // Runs whether the command succeeded or failed, and always before the outcome is
            // reported, so receivers of the flag see the merge already stopped.
            stopMerge();

            // The boolean from runCommand is the only outcome signal: true sends 2, false sends 3.
            // Nothing else is checked, such as whether the output file exists.
            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Three-track variant. Apart from the extra input, the command and the reporting are identical
     * to the two-track task.
     */
    public class MergeThreeInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Requires at least three String entries. The fourth and later entries are ignored.
         */
        public MergeThreeInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);

            Videokit kit = Videokit.getInstance();

            // Inputs are numbered from 0 in command order, so audio1..audio3 are inputs 0..2, and
            // filterComplex must consume all three.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Four-track variant. Like the two- and three-track tasks, it relies entirely on filterComplex
     * for mixing or joining.
     */
    public class MergeFourInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        public MergeFourInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {
            // Variable names count from 1 while list indices count from 0: audioK is
            // mAudioTracks.get(K - 1).
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);

            Videokit kit = Videokit.getInstance();

            // The order of the -i pairs fixes the input numbers that filterComplex refers to.
            // Reordering them changes which file each stream label addresses.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-filter_complex", filterComplex,
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Fifty-track variant. Unlike the smaller tasks, it appends its own concat stage after
     * filterComplex. This joins the fifty segments end to end as one audio stream.
     */
    public class CrossfadeFiftyInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least fifty String entries, or run() throws on the first missing index before
         * Videokit is called.
         */
        public CrossfadeFiftyInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // The fifty reads mirror the fifty -i pairs below: audio50 is index 49 and becomes
            // input 49.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);
            String audio49 = (String) mAudioTracks.get(48);
            String audio50 = (String) mAudioTracks.get(49);

            Videokit kit = Videokit.getInstance();

            // The appended text starts a new chain, so filterComplex must end with ';' and must
            // define output labels temp0..temp49. concat takes its inputs in the listed order,
            // which fixes the order of the segments in the result. The count in n must equal the
            // number of labels, here 50 labels and n=50. v=0:a=1 means each segment carries no
            // video and exactly one audio stream, and "-vn" below keeps any video or cover-art
            // stream out of the output.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-i", audio49,
                    "-i", audio50,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "[temp48][temp49]"
                            + "concat=n=50:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            // As in the smaller tasks, stop first and then report 2 or 3.
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Forty-nine-track variant. It differs from the fifty-track task only in the input count, the
     * last label and n.
     */
    public class CrossfadeFortyNineInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-nine String entries. A fiftieth entry, if present, is ignored.
         */
        public CrossfadeFortyNineInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // audio49 is index 48, the last one read. filterComplex must produce exactly
            // temp0..temp48 for these inputs.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);
            String audio49 = (String) mAudioTracks.get(48);

            Videokit kit = Videokit.getInstance();

            // The labels stop at [temp48] and n=49. If a label is added or removed without
            // changing n to match, concat fails. For example, 49 labels with n=50 leaves one
            // concat input unconnected.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-i", audio49,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "[temp48]"
                            + "concat=n=49:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Forty-eight-track variant with its own concat stage, like the forty-seven- to fifty-track
     * tasks.
     */
    public class CrossfadeFortyEightInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-eight String entries in the list.
         */
        public CrossfadeFortyEightInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // Indices 0..47 map to inputs 0..47 in the command below.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);
            String audio48 = (String) mAudioTracks.get(47);

            Videokit kit = Videokit.getInstance();

            // Twelve full groups of four labels give temp0..temp47, which is 48 labels matching
            // n=48. filterComplex still has to end with ';' and define every one of them.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-i", audio48,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46][temp47]"
                            + "concat=n=48:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }


    /**
     * Forty-seven-track variant, the smallest one that appends its own concat stage.
     */
    public class CrossfadeFortySevenInputs implements Runnable {
        public final List mAudioTracks;
        public final String mProgressData;
        public final String mOutputPathInput;
        public final Context mContext;

        /**
         * Needs at least forty-seven String entries. The list is not copied.
         */
        public CrossfadeFortySevenInputs(List audioTracks, String progressData, String outputPathInput, Context context) {
            mAudioTracks = audioTracks;
            mProgressData = progressData;
            mOutputPathInput = outputPathInput;
            mContext = context;
        }

        @Override
        public void run() {

            // audio47 is index 46, so the last input number is 46.
            String audio1 = (String) mAudioTracks.get(0);
            String audio2 = (String) mAudioTracks.get(1);
            String audio3 = (String) mAudioTracks.get(2);
            String audio4 = (String) mAudioTracks.get(3);
            String audio5 = (String) mAudioTracks.get(4);
            String audio6 = (String) mAudioTracks.get(5);
            String audio7 = (String) mAudioTracks.get(6);
            String audio8 = (String) mAudioTracks.get(7);
            String audio9 = (String) mAudioTracks.get(8);
            String audio10 = (String) mAudioTracks.get(9);
            String audio11 = (String) mAudioTracks.get(10);
            String audio12 = (String) mAudioTracks.get(11);
            String audio13 = (String) mAudioTracks.get(12);
            String audio14 = (String) mAudioTracks.get(13);
            String audio15 = (String) mAudioTracks.get(14);
            String audio16 = (String) mAudioTracks.get(15);
            String audio17 = (String) mAudioTracks.get(16);
            String audio18 = (String) mAudioTracks.get(17);
            String audio19 = (String) mAudioTracks.get(18);
            String audio20 = (String) mAudioTracks.get(19);
            String audio21 = (String) mAudioTracks.get(20);
            String audio22 = (String) mAudioTracks.get(21);
            String audio23 = (String) mAudioTracks.get(22);
            String audio24 = (String) mAudioTracks.get(23);
            String audio25 = (String) mAudioTracks.get(24);
            String audio26 = (String) mAudioTracks.get(25);
            String audio27 = (String) mAudioTracks.get(26);
            String audio28 = (String) mAudioTracks.get(27);
            String audio29 = (String) mAudioTracks.get(28);
            String audio30 = (String) mAudioTracks.get(29);
            String audio31 = (String) mAudioTracks.get(30);
            String audio32 = (String) mAudioTracks.get(31);
            String audio33 = (String) mAudioTracks.get(32);
            String audio34 = (String) mAudioTracks.get(33);
            String audio35 = (String) mAudioTracks.get(34);
            String audio36 = (String) mAudioTracks.get(35);
            String audio37 = (String) mAudioTracks.get(36);
            String audio38 = (String) mAudioTracks.get(37);
            String audio39 = (String) mAudioTracks.get(38);
            String audio40 = (String) mAudioTracks.get(39);
            String audio41 = (String) mAudioTracks.get(40);
            String audio42 = (String) mAudioTracks.get(41);
            String audio43 = (String) mAudioTracks.get(42);
            String audio44 = (String) mAudioTracks.get(43);
            String audio45 = (String) mAudioTracks.get(44);
            String audio46 = (String) mAudioTracks.get(45);
            String audio47 = (String) mAudioTracks.get(46);

            Videokit kit = Videokit.getInstance();

            // The last group is three labels, temp44..temp46: 11 × 4 + 3 = 47 labels, matching
            // n=47. "-acodec libmp3lame" encodes the joined stream as MP3 whatever the input
            // codecs were. "-y" overwrites an existing mOutputPathInput without prompting.
            boolean result = kit.runCommand(new String[]{"-progress", mProgressData,
                    "-i", audio1,
                    "-i", audio2,
                    "-i", audio3,
                    "-i", audio4,
                    "-i", audio5,
                    "-i", audio6,
                    "-i", audio7,
                    "-i", audio8,
                    "-i", audio9,
                    "-i", audio10,
                    "-i", audio11,
                    "-i", audio12,
                    "-i", audio13,
                    "-i", audio14,
                    "-i", audio15,
                    "-i", audio16,
                    "-i", audio17,
                    "-i", audio18,
                    "-i", audio19,
                    "-i", audio20,
                    "-i", audio21,
                    "-i", audio22,
                    "-i", audio23,
                    "-i", audio24,
                    "-i", audio25,
                    "-i", audio26,
                    "-i", audio27,
                    "-i", audio28,
                    "-i", audio29,
                    "-i", audio30,
                    "-i", audio31,
                    "-i", audio32,
                    "-i", audio33,
                    "-i", audio34,
                    "-i", audio35,
                    "-i", audio36,
                    "-i", audio37,
                    "-i", audio38,
                    "-i", audio39,
                    "-i", audio40,
                    "-i", audio41,
                    "-i", audio42,
                    "-i", audio43,
                    "-i", audio44,
                    "-i", audio45,
                    "-i", audio46,
                    "-i", audio47,
                    "-filter_complex", filterComplex
                            + "[temp0][temp1][temp2][temp3]"
                            + "[temp4][temp5][temp6][temp7]"
                            + "[temp8][temp9][temp10][temp11]"
                            + "[temp12][temp13][temp14][temp15]"
                            + "[temp16][temp17][temp18][temp19]"
                            + "[temp20][temp21][temp22][temp23]"
                            + "[temp24][temp25][temp26][temp27]"
                            + "[temp28][temp29][temp30][temp31]"
                            + "[temp32][temp33][temp34][temp35]"
                            + "[temp36][temp37][temp38][temp39]"
                            + "[temp40][temp41][temp42][temp43]"
                            + "[temp44][temp45][temp46]"
                            + "concat=n=47:v=0:a=1",
                    "-vn",
                    "-acodec", "libmp3lame",
                    "-metadata", "title=" + title,
                    "-metadata", "album=AudioMerge",
                    "-y", mOutputPathInput
            });
            stopMerge();

            if (result)
                sendSuccessFlag(mContext, FINISHED);
            else
                sendSuccessFlag(mContext, ERROR);
        }
    }

    

	/**
	 * This holds one Runnable per fixed input count, and each builds a single ffmpeg command line that
	 * concatenates that many audio files into one MP3. The inner classes are not static, so creating
	 * one needs an instance of this Service.
	 */
    /**
     * This is read fresh by each task when it builds its title metadata. If it is null,
     * StringBuilder appends the text "null", so the title becomes "title=null".
     */
    /**
     * Every merge task prepends this string unchanged to its concat filter, so it must define the
     * labels [temp0] up to [temp(N-1)] for that task's N inputs and must end where a new filter
     * chain can begin. Because it is static, every task that runs reads the same value.
     */



    /**
     * Merges exactly 42 inputs. If the list has fewer than 42 entries, inputs.get throws
     * IndexOutOfBoundsException before any command runs. Entries past the 42nd are ignored.
     */
    public class CrossfadeFortyTwoInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        /**
         * The list, progress target, output path and context are stored as given, with no checks.
         * A null list fails in run at the first get.
         */
        public CrossfadeFortyTwoInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // Input order decides the order of the -i arguments, and so the ffmpeg input index of
            // each file.
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // The label list and n must both equal the number of -i inputs. For example, this task
            // uses 42 labels, temp0..temp41, with n=42. Here v=0:a=1 makes concat emit a single
            // audio stream and no video, which is why -vn below does not drop anything concat
            // needs.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41]concat=n=42:v=0:a=1");
            // This is built when the task runs, not when it is constructed, so it picks up
            // whatever title holds at that moment.
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The k-th -i becomes ffmpeg input k-1, and filterComplex must refer to the inputs by
            // those indices. The array holds 2 + 2*42 + 2 + 3 + 4 + 2 = 97 entries. The stopMerge
            // call and the success flag below run only after this call returns, and the boolean it
            // returns picks the flag.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });

            // This runs on both success and failure, and before the flag is sent. A receiver of
            // the flag therefore sees the merge already stopped.
            stopMerge();
            // Flag 2 is sent on success and flag 3 on failure. Both go through the context passed
            // to the constructor.
            if (resultSuccess) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context,ERROR);
            }
        }
    }

    /**
     * This is the same as the 42-input task but for exactly 43 inputs. Fewer entries throw
     * IndexOutOfBoundsException, and extra entries are ignored.
     */
    public class CrossfadeFortyThreeInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public CrossfadeFortyThreeInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);
            final String input43 = inputs.get(42);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // This uses 43 labels, temp0..temp42, with n=43, and they must match the 43 -i
            // arguments. filterComplex must define all 43 labels.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41][temp42]concat=n=43:v=0:a=1");
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The array holds 2 + 2*43 + 2 + 3 + 4 + 2 = 99 entries.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,"-i", input43,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });
            // The merge is stopped on either outcome before flag 2 or 3 is sent.
            stopMerge();
            if (resultSuccess) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context,ERROR);
            }
        }
    }



    /**
     * This task handles exactly 44 inputs. A shorter list throws IndexOutOfBoundsException at the
     * first missing index, and extra entries are ignored.
     */
    public class CrossfadeFortyFourInputs implements Runnable {
            public final List <String> inputs;
            public final String progress;
            public final String outputPath;
            public final Context context;

            public CrossfadeFortyFourInputs(List <String> inputs, String progress, String outputPath, Context context) {
                this.inputs = inputs;
                this.progress = progress;
                this.outputPath = outputPath;
                this.context = context;
            }

            @Override
            public void run() {
                final String input1 = inputs.get(0);
                final String input2 = inputs.get(1);
                final String input3 = inputs.get(2);
                final String input4 = inputs.get(3);
                final String input5 = inputs.get(4);
                final String input6 = inputs.get(5);
                final String input7 = inputs.get(6);
                final String input8 = inputs.get(7);
                final String input9 = inputs.get(8);
                final String input10 = inputs.get(9);
                final String input11 = inputs.get(10);
                final String input12 = inputs.get(11);
                final String input13 = inputs.get(12);
                final String input14 = inputs.get(13);
                final String input15 = inputs.get(14);
                final String input16 = inputs.get(15);
                final String input17 = inputs.get(16);
                final String input18 = inputs.get(17);
                final String input19 = inputs.get(18);
                final String input20 = inputs.get(19);
                final String input21 = inputs.get(20);
                final String input22 = inputs.get(21);
                final String input23 = inputs.get(22);
                final String input24 = inputs.get(23);
                final String input25 = inputs.get(24);
                final String input26 = inputs.get(25);
                final String input27 = inputs.get(26);
                final String input28 = inputs.get(27);
                final String input29 = inputs.get(28);
                final String input30 = inputs.get(29);
                final String input31 = inputs.get(30);
                final String input32 = inputs.get(31);
                final String input33 = inputs.get(32);
                final String input34 = inputs.get(33);
                final String input35 = inputs.get(34);
                final String input36 = inputs.get(35);
                final String input37 = inputs.get(36);
                final String input38 = inputs.get(37);
                final String input39 = inputs.get(38);
                final String input40 = inputs.get(39);
                final String input41 = inputs.get(40);
                final String input42 = inputs.get(41);
                final String input43 = inputs.get(42);
                final String input44 = inputs.get(43);

                Videokit videokit = Videokit.getInstance();
                StringBuilder sb          = new StringBuilder();
                // This uses 44 labels, temp0..temp43, with n=44. Adding or removing one label
                // without changing n, or without changing the -i list, breaks the filter graph.
                sb.append(filterComplex).
                        append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                                "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                                "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                                "[temp40][temp41][temp42][temp43]concat=n=44:v=0:a=1");
                StringBuilder titleMetadata = new StringBuilder().
                        append("title=").
                        append(title);
                // The array holds 2 + 2*44 + 2 + 3 + 4 + 2 = 101 entries. The -y flag overwrites
                // an existing output file instead of prompting for confirmation.
                boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                        "-progress", progress,
                        "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                        ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                        ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                        ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                        ,"-i", input42,"-i", input43,"-i", input44,
                        "-filter_complex", sb.toString(),
                        "-vn","-acodec", "libmp3lame",
                        "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
                });
                // The merge is stopped on either outcome before flag 2 or 3 is sent.
                stopMerge();
                if (resultSuccess) {
                    sendSuccessFlag(context, FINISHED);
                } else {
                    sendSuccessFlag(context,ERROR);
                }
            }
        }

    /**
     * This task handles exactly 46 inputs. It is declared ahead of the 45-input task, but each
     * class is independent of the others.
     */
    public class CrossfadeFortySixInputs implements Runnable {
                public final List <String> inputs;
                public final String progress;
                public final String outputPath;
                public final Context context;

                public CrossfadeFortySixInputs(List <String> inputs, String progress, String outputPath, Context context) {
                    this.inputs = inputs;
                    this.progress = progress;
                    this.outputPath = outputPath;
                    this.context = context;
                }

                @Override
                public void run() {
                    final String input1 = inputs.get(0);
                    final String input2 = inputs.get(1);
                    final String input3 = inputs.get(2);
                    final String input4 = inputs.get(3);
                    final String input5 = inputs.get(4);
                    final String input6 = inputs.get(5);
                    final String input7 = inputs.get(6);
                    final String input8 = inputs.get(7);
                    final String input9 = inputs.get(8);
                    final String input10 = inputs.get(9);
                    final String input11 = inputs.get(10);
                    final String input12 = inputs.get(11);
                    final String input13 = inputs.get(12);
                    final String input14 = inputs.get(13);
                    final String input15 = inputs.get(14);
                    final String input16 = inputs.get(15);
                    final String input17 = inputs.get(16);
                    final String input18 = inputs.get(17);
                    final String input19 = inputs.get(18);
                    final String input20 = inputs.get(19);
                    final String input21 = inputs.get(20);
                    final String input22 = inputs.get(21);
                    final String input23 = inputs.get(22);
                    final String input24 = inputs.get(23);
                    final String input25 = inputs.get(24);
                    final String input26 = inputs.get(25);
                    final String input27 = inputs.get(26);
                    final String input28 = inputs.get(27);
                    final String input29 = inputs.get(28);
                    final String input30 = inputs.get(29);
                    final String input31 = inputs.get(30);
                    final String input32 = inputs.get(31);
                    final String input33 = inputs.get(32);
                    final String input34 = inputs.get(33);
                    final String input35 = inputs.get(34);
                    final String input36 = inputs.get(35);
                    final String input37 = inputs.get(36);
                    final String input38 = inputs.get(37);
                    final String input39 = inputs.get(38);
                    final String input40 = inputs.get(39);
                    final String input41 = inputs.get(40);
                    final String input42 = inputs.get(41);
                    final String input43 = inputs.get(42);
                    final String input44 = inputs.get(43);
                    final String input45 = inputs.get(44);
                    // There are 46 entries in total, indices 0..45. A list of 45 throws at this
                    // line.
                    final String input46 = inputs.get(45);

                    Videokit videokit = Videokit.getInstance();
                    StringBuilder sb = new StringBuilder();
                    // This uses 46 labels, temp0..temp45, with n=46, and filterComplex must define
                    // every one of them.
                    sb.append(filterComplex).
                            append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                                    "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                                    "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                                    "[temp40][temp41][temp42][temp43][temp44][temp45]concat=n=46:v=0:a=1");
                    StringBuilder titleMetadata = new StringBuilder().
                            append("title=").
                            append(title);
                    // The array holds 2 + 2*46 + 2 + 3 + 4 + 2 = 105 entries. The output is
                    // encoded with libmp3lame whatever codecs the inputs use.
                    boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                            "-progress", progress,
                            "-i", input1, "-i", input2, "-i", input3, "-i", input4, "-i", input5, "-i", input6, "-i", input7, "-i", input8, "-i", input9, "-i", input10, "-i", input11
                            , "-i", input12, "-i", input13, "-i", input14, "-i", input15, "-i", input16, "-i", input17, "-i", input18, "-i", input19, "-i", input20, "-i", input21
                            , "-i", input22, "-i", input23, "-i", input24, "-i", input25, "-i", input26, "-i", input27, "-i", input28, "-i", input29, "-i", input30, "-i", input31
                            , "-i", input32, "-i", input33, "-i", input34, "-i", input35, "-i", input36, "-i", input37, "-i", input38, "-i", input39, "-i", input40, "-i", input41
                            , "-i", input42, "-i", input43, "-i", input44, "-i", input45, "-i", input46,
                            "-filter_complex", sb.toString(),
                            "-vn", "-acodec", "libmp3lame",
                            "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge", "-y", outputPath
                    });
                    // The merge is stopped on either outcome before flag 2 or 3 is sent.
                    stopMerge();
                    if (resultSuccess) {
                        sendSuccessFlag(context, FINISHED);
                    } else {
                        sendSuccessFlag(context, ERROR);
                    }
                }
            }

    /**
     * This task handles exactly 45 inputs. Fewer entries throw IndexOutOfBoundsException, and
     * extra entries are ignored.
     */
    public class CrossfadeFortyFiveInputs implements Runnable {
        public final List <String> inputs;
        public final String progress;
        public final String outputPath;
        public final Context context;

        public CrossfadeFortyFiveInputs(List <String> inputs, String progress, String outputPath, Context context) {
            this.inputs = inputs;
            this.progress = progress;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            final String input1 = inputs.get(0);
            final String input2 = inputs.get(1);
            final String input3 = inputs.get(2);
            final String input4 = inputs.get(3);
            final String input5 = inputs.get(4);
            final String input6 = inputs.get(5);
            final String input7 = inputs.get(6);
            final String input8 = inputs.get(7);
            final String input9 = inputs.get(8);
            final String input10 = inputs.get(9);
            final String input11 = inputs.get(10);
            final String input12 = inputs.get(11);
            final String input13 = inputs.get(12);
            final String input14 = inputs.get(13);
            final String input15 = inputs.get(14);
            final String input16 = inputs.get(15);
            final String input17 = inputs.get(16);
            final String input18 = inputs.get(17);
            final String input19 = inputs.get(18);
            final String input20 = inputs.get(19);
            final String input21 = inputs.get(20);
            final String input22 = inputs.get(21);
            final String input23 = inputs.get(22);
            final String input24 = inputs.get(23);
            final String input25 = inputs.get(24);
            final String input26 = inputs.get(25);
            final String input27 = inputs.get(26);
            final String input28 = inputs.get(27);
            final String input29 = inputs.get(28);
            final String input30 = inputs.get(29);
            final String input31 = inputs.get(30);
            final String input32 = inputs.get(31);
            final String input33 = inputs.get(32);
            final String input34 = inputs.get(33);
            final String input35 = inputs.get(34);
            final String input36 = inputs.get(35);
            final String input37 = inputs.get(36);
            final String input38 = inputs.get(37);
            final String input39 = inputs.get(38);
            final String input40 = inputs.get(39);
            final String input41 = inputs.get(40);
            final String input42 = inputs.get(41);
            final String input43 = inputs.get(42);
            final String input44 = inputs.get(43);
            final String input45 = inputs.get(44);

            Videokit videokit = Videokit.getInstance();
            StringBuilder sb          = new StringBuilder();
            // This uses 45 labels, temp0..temp44, with n=45, and they must match the 45 -i
            // arguments.
            sb.append(filterComplex).
                    append("[temp0][temp1][temp2][temp3][temp4][temp5][temp6][temp7][temp8][temp9][temp10][temp11][temp12][temp13]" +
                            "[temp14][temp15][temp16][temp17][temp18][temp19][temp20][temp21][temp22][temp23][temp24][temp25][temp26]" +
                            "[temp27][temp28][temp29][temp30][temp31][temp32][temp33][temp34][temp35][temp36][temp37][temp38][temp39]" +
                            "[temp40][temp41][temp42][temp43][temp44]concat=n=45:v=0:a=1");
            StringBuilder titleMetadata = new StringBuilder().
                    append("title=").
                    append(title);
            // The array holds 2 + 2*45 + 2 + 3 + 4 + 2 = 103 entries. The album tag is fixed, and
            // only the title comes from the static field.
            boolean resultSuccess = videokit.runCommand(new String[]{ //for audio merging take n equal to number of files
                    "-progress", progress,
                    "-i", input1,"-i", input2,"-i", input3,"-i", input4,"-i", input5,"-i", input6,"-i", input7,"-i", input8,"-i", input9,"-i", input10,"-i", input11
                    ,"-i", input12,"-i", input13,"-i", input14,"-i", input15,"-i", input16,"-i", input17,"-i", input18,"-i", input19,"-i", input20,"-i", input21
                    ,"-i", input22,"-i", input23,"-i", input24,"-i", input25,"-i", input26,"-i", input27,"-i", input28,"-i", input29,"-i", input30,"-i", input31
                    ,"-i", input32,"-i", input33,"-i", input34,"-i", input35,"-i", input36,"-i", input37,"-i", input38,"-i", input39,"-i", input40,"-i", input41
                    ,"-i", input42,"-i", input43,"-i", input44,"-i", input45,
                    "-filter_complex", sb.toString(),
                    "-vn","-acodec", "libmp3lame",
                    "-metadata", titleMetadata.toString(), "-metadata", "album=AudioMerge","-y",outputPath
            });
            // The merge is stopped on either outcome before flag 2 or 3 is sent.
            stopMerge();
            if (resultSuccess) {
                sendSuccessFlag(context, FINISHED);
            } else {
                sendSuccessFlag(context,ERROR);
            }
        }
    }


	/**
	 * A class to merge different audios
	 */

    /**
     * Filter graph prefix shared by every merge task. It is read when a task runs, not when the
     * task is built. It must define each label [temp0] through [tempN-1] that the task's concat
     * stage consumes, for a task with N inputs. It must also end with a chain separator (;) so the
     * appended labels start their own chain. A missing or extra label makes the command fail.
     * Because the field is static, tasks that run at the same time all read whatever value it
     * holds at that moment.
     */
    /**
     * Written into the output as the title tag ("title=" + title). Like filterComplex, it is
     * static and read at run time, so every task running afterwards uses its current value. The
     * album tag is always "AudioMerge".
     */

    /**
     * Runnable that merges exactly 41 audio files into one MP3. The number of files read, the -i
     * arguments, the [tempK] labels and concat's n must all stay equal to 41. It is an inner
     * class, so it needs an enclosing MergeAudioWithDiffrentCodec instance, and it calls that
     * instance's stopMerge and sendSuccessFlag.
     */
    public class CrossfadeFortyOneInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references to the arguments without reading them. The list is read only when run
         * executes, so changes made to it before then reach the merge.
         */
        public CrossfadeFortyOneInputs(List files, String progressUrl, String outputPath, Context context) {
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
     * Same merge as CrossfadeFortyOneInputs but for exactly 40 inputs. It uses labels [temp0] to
     * [temp39] and concat=n=40, so filterComplex must define those 40 labels.
     */
    public class CrossfadeFortyInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public CrossfadeFortyInputs(List files, String progressUrl, String outputPath, Context context) {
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
    public class CrossfadeThirtyNineInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public CrossfadeThirtyNineInputs(List files, String progressUrl, String outputPath, Context context) {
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
    public class CrossfadeThirtyEightInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public CrossfadeThirtyEightInputs(List files, String progressUrl, String outputPath, Context context) {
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
    public class CrossfadeThirtySevenInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public CrossfadeThirtySevenInputs(List files, String progressUrl, String outputPath, Context context) {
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
     * Same merge for exactly 36 inputs, with labels [temp0] to [temp35] and concat=n=36.
     */
    public class CrossfadeThirtySixInputs implements Runnable {
        public final List files;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;

        /**
         * Keeps references only; files is read when run executes.
         */
        public CrossfadeThirtySixInputs(List files, String progressUrl, String outputPath, Context context) {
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


	/**
	 * Both fields are shared by every task and read when run() executes, not when a task is built,
	 * so a change made after a task is queued still reaches it. The [tempK] labels that each
	 * concat step consumes must come from the graph text in filterComplex, since nothing in this
	 * class produces them.
	 */

	// Merges 35 inputs; reports 2 on success and 3 on failure.
	public class CrossfadeThirtyFiveInputs implements Runnable {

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
		public CrossfadeThirtyFiveInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeThirtyFourInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 34 paths. Anything beyond index 33 is never read.
		 */
		public CrossfadeThirtyFourInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeThirtyThreeInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 33 paths.
		 */
		public CrossfadeThirtyThreeInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeThirtyTwoInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 32 paths.
		 */
		public CrossfadeThirtyTwoInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeThirtyOneInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 31 paths.
		 */
		public CrossfadeThirtyOneInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeThirtyInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 30 paths.
		 */
		public CrossfadeThirtyInputs(List inputPaths, final String progressUrl,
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
	public class CrossfadeTwentyNineInputs implements Runnable {

		public final String progressUrl, outputPath;

		public final List inputPaths;

		public final Context context;

		/**
		 * The list must hold at least 29 paths.
		 */
		public CrossfadeTwentyNineInputs(List inputPaths, final String progressUrl,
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


	/**
	 * A Service holding one Runnable per fixed input count, from 21 to 28 inputs. Each Runnable builds
	 * a single ffmpeg command that concatenates the audio of its inputs and encodes the result as MP3.
	 */
    /**
     * Every task reads this when run() starts, not when the task is built. So it must already
     * define each [tempN] label that the task's concat references, or ffmpeg rejects the graph and
     * the task reports failure. It is static, so all tasks and service instances share one value,
     * and two merges prepared at the same time see the same graph.
     */
    /**
     * This is shared the same way as filterComplex and is read at run time. It becomes the
     * output's title tag.
     */

    /**
     * Merges exactly 21 inputs. The class is non-static, so it can only be created through an
     * enclosing service instance. run() returns only after runCommand has returned.
     */
    public class CrossfadeTwentyOneInputs implements Runnable {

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
        public CrossfadeTwentyOneInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
     * Same steps as CrossfadeTwentyOneInputs but for exactly 22 inputs. The 22 -i pairs, the 22
     * labels and n=22 must change together.
     */
    public class CrossfadeTwentyTwoInputs implements Runnable {

        /**
         * Needs at least 22 String entries; entries after index 21 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentyTwoInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentyThreeInputs implements Runnable {

        /**
         * Needs at least 23 String entries; entries after index 22 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentyThreeInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentyFourInputs implements Runnable {

        /**
         * Needs at least 24 String entries; entries after index 23 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentyFourInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentyFiveInputs implements Runnable {

        /**
         * Needs at least 25 String entries; entries after index 24 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentyFiveInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentySixInputs implements Runnable {

        /**
         * Needs at least 26 String entries; entries after index 25 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentySixInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentySevenInputs implements Runnable {

        /**
         * Needs at least 27 String entries; entries after index 26 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentySevenInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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
    public class CrossfadeTwentyEightInputs implements Runnable {

        /**
         * Needs at least 28 String entries; entries after index 27 are ignored.
         */
        public final List inputs;
        public final String progressUrl;
        public final String outputPath;
        public final Context context;


        public CrossfadeTwentyEightInputs(List inputs, String progressUrl, String outputPath, Context context) {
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
            StringBuilder titleBuilder = StringBuilders.appendAndStartNew(builder, filterComplex,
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

	/**
	 * Each task's own audioFiles field, set through its constructor, shadows this static list
	 * inside that task.
	 */
	/**
	 * Shared prefix of every task's -filter_complex argument. Each task appends its concat chain
	 * directly after it. So it must define every [tempN] label that task reads and be separated
	 * from the appended chain by a filtergraph chain separator.
	 */

	/**
	 * Concatenates exactly twenty inputs into one MP3 at path. This is an inner class, so it can
	 * only be created through an enclosing service instance. Only indices 0 to 19 are read. A
	 * shorter list throws IndexOutOfBoundsException before runCommand is reached, and any later
	 * entries are ignored.
	 */
	public class CrossfadeTwentyInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeTwentyInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	 * Same command as CrossfadeTwentyInputs for nineteen inputs. It reads indices 0 to 18 and needs
	 * [temp0] to [temp18] in the prefix.
	 */
	public class CrossfadeNineteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeNineteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeEighteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeEighteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeSeventeenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeSeventeenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeSixteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeSixteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeFifteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeFifteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeFourteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeFourteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public class CrossfadeThirteenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeThirteenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	public static class CrossfadeTwelveInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeTwelveInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
	 * Static nested like CrossfadeTwelveInputs. It reads indices 0 to 10, needs [temp0] to [temp10], and
	 * concatenates eleven segments.
	 */
	public static class CrossfadeElevenInputs implements Runnable {

		public final List<String> audioFiles;
		public final String progressFilePath,path;
		public final Context mContext;

		public CrossfadeElevenInputs(List<String> audioFiles, String progressFilePath, String path, Context context) {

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
