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

/**
 * Started service that merges the tracks listed in the "audiolist" extra into "outputpath", with
 * or without crossfades, on a worker thread. The intent must carry "audiolist" and "transition",
 * because both are dereferenced without a null check. The static fields are shared by every start
 * of the service and are not cleared in this class.
 */
public class MergeAudioWithDiffrentCodec  extends Service{

	// fade-out start time (in seconds) of each track
	public static List<String> audioFiles=new ArrayList<String>();
	// it store all tracks duration 
	public static long startTime;
	// store filter comple command
	public static String filterComplex="";
	// store curent index of counter
	public static int labelIndex;
	// set default title
	public static String title="merge";
	
	/**
	 * stop current service
	 */
	public static void stopMerge() {
		
		new MergeAudioWithDiffrentCodec().stopSelf();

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


		// get audio tracks path from the handler
		List<String> audiolist=intent.getStringArrayListExtra("audiolist");

		// get transation String if its 1 then crossfade else not
		String transation=intent.getStringExtra("transition");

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
			// A track whose duration cannot be read adds nothing to the total and nothing to
			// audioFiles. After that, audioFiles.get(i) no longer lines up with track i.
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
			  String duration="0";
			  // The last track gets the longer fade so the merged audio ends with an 8 s fade-out.
			  if(i==audiolist.size()-1){
			   // Whole seconds, truncated. For example, 185999 ms gives 185 - 8 = 177, so a fade
			   // of d=8 starting there ends at 185 s. A track shorter than 8 s gives a negative
			   // start.
			   duration=String.valueOf(Long.parseLong(time) / 1000-8);
			  }else{
			 // For example, 185000 ms gives 185 - 4 = 181, and the 4 s fade-out ends at 185 s. A
			 // track shorter than 4 s gives a negative start.
			 duration=String.valueOf(Long.parseLong(time) / 1000-4);
			  }
			//add duration in list
			  audioFiles.add(duration);
			  // The total is kept in milliseconds, while audioFiles holds seconds.
			  startTime+=Long.parseLong(time);
			}catch(Exception e){startTime+=0;}
		}

		// start progreess service after getting all total duration of tracks
		Intent downloadIntent = new Intent(MergeAudioWithDiffrentCodec.this, progressService.class);
		// The total is sent as a decimal string of milliseconds, summed over the tracks that could
		// be read.
		downloadIntent.putExtra("totaltime",startTime+"");
		startService(downloadIntent);
		// get progress file path
		final String ps=servicestart.getProgressFilePath();

		// start create complex filter command
		
		/**
		 * 
		 * if transation is equal to 1 then we create 
		 * filtercommand for fadeIn and fadeout tracks
		 * where we create complex filtercommand one by one and concat it
		 * 
		 */
		if(transation.equals("1")){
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
		if(transation.equals("1")){
			// Only 2 to 50 tracks are handled. Any other count leaves thread null, and no merge
			// starts.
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
					new MergeTask11(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==12){
				 thread=new Thread(
					new MergeTask12(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==13){
				 thread=new Thread(
					new MergeTask13(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==14){
				 thread=new Thread(
					new MergeTask142(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==15){
				 thread=new Thread(
					new MergeTask152(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==16){
				 thread=new Thread(
					new MergeTask162(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==17){
				 thread=new Thread(
					new MergeTask17(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==18){
				 thread=new Thread(
					new MergeTask18(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==19){
				 thread=new Thread(
					new MergeTask19(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==20){
				 thread=new Thread(
					new MergeTask20(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==21){
				 thread=new Thread(
					new MergeTask21(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==22){
				 thread=new Thread(
					new MergeTask22(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==23){
				 thread=new Thread(
					new MergeTask23(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==24){
				 thread=new Thread(
					new MergeTask242(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==25){
				 thread=new Thread(
					new MergeTask252(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==26){
				 thread=new Thread(
					new MergeTask262(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==27){
				 thread=new Thread(
					new MergeTask272(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==28){
				 thread=new Thread(
					new MergeTask282(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==29){
				 thread=new Thread(
					new MergeAudioTask29(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==30){
				 thread=new Thread(
					new MergeAudioTask302(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==31){
				 thread=new Thread(
					new MergeAudioTask312(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==32){
				 thread=new Thread(
					new MergeAudioTask322(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==33){
				 thread=new Thread(
					new MergeAudioTask332(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==34){
				 thread=new Thread(
					new MergeAudioTask342(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==35){
				 thread=new Thread(
					new MergeAudioTask35(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==36){
				 thread=new Thread(
					new MergeTask362(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==37){
				 thread=new Thread(
					new MergeTask37(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==38){
				 thread=new Thread(
					new MergeTask38(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==39){
				 thread=new Thread(
					new MergeTask39(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==40){
				 thread=new Thread(
					new MergeTask40(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==41){
				 thread=new Thread(
					new MergeTask41(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==42){
				 thread=new Thread(
					new MergeAudio42Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==43){
				 thread=new Thread(
					new MergeAudio43Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==44){
				 thread=new Thread(
					new MergeAudio44Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==45){
				 thread=new Thread(
					new MergeAudio45Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==46){
				 thread=new Thread(
					new MergeAudio46Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==47){
				 thread=new Thread(
					new MergeFortySevenTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==48){
				 thread=new Thread(
					new MergeFortyEightTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==49){
				 thread=new Thread(
					new MergeFortyNineTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==50){
				 thread=new Thread(
					new MergeFiftyTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}

		}else{
			// Plain concat tasks, also covering only 2 to 50 tracks.
			if(audiolist.size()==2){ 
				 thread=new Thread(
					new MergeTwoTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==3){
				 thread=new Thread(
					new MergeThreeTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==4){
				 thread=new Thread(
					new MergeFourTracksTask(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==5){
				 thread=new Thread(
					new MergeTask5(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==6){
				 thread=new Thread(
					new MergeTask6(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==7){
				 thread=new Thread(
					new MergeTask7(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==8){
				 thread=new Thread(
					new MergeTask8(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==9){
				 thread=new Thread(
					new MergeTask9(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==10){
				 thread=new Thread(
					new MergeTask10(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==11){
				 thread=new Thread(
					new MergeTask112(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==12){
				 thread=new Thread(
					new MergeTask122(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==13){
				 thread=new Thread(
					new MergeTask132(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==14){
				 thread=new Thread(
					new MergeTask14(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==15){
				 thread=new Thread(
					new MergeTask15(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==16){
				 thread=new Thread(
					new MergeTask16(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==17){
				 thread=new Thread(
					new ConcatMerge17Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==18){
				 thread=new Thread(
					new ConcatMerge18Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==19){
				 thread=new Thread(
					new ConcatMerge19Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==20){
				 thread=new Thread(
					new ConcatMerge20Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==21){
				 thread=new Thread(
					new ConcatMerge21Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==22){
				 thread=new Thread(
					new ConcatMerge22Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==23){
				 thread=new Thread(
					new ConcatMerge23Task(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==24){
				 thread=new Thread(
					new MergeTask24(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==25){
				 thread=new Thread(
					new MergeTask25(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==26){
				 thread=new Thread(
					new MergeTask26(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==27){
				 thread=new Thread(
					new MergeTask27(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==28){
				 thread=new Thread(
					new MergeTask28(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==29){
				 thread=new Thread(
					new MergeTask29(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==30){
				 thread=new Thread(
					new MergeAudioTask30(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==31){
				 thread=new Thread(
					new MergeAudioTask31(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==32){
				 thread=new Thread(
					new MergeAudioTask32(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==33){
				 thread=new Thread(
					new MergeAudioTask33(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==34){
				 thread=new Thread(
					new MergeAudioTask34(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==35){
				 thread=new Thread(
					new MergeTask35(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==36){
				 thread=new Thread(
					new MergeTask36(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==37){
				 thread=new Thread(
					new MergeTask372(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==38){
				 thread=new Thread(
					new MergeTask382(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==39){
				 thread=new Thread(
					new MergeAudioJob39(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==40){
				 thread=new Thread(
					new MergeAudioJob40(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==41){
				 thread=new Thread(
					new MergeAudioJob41(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==42){
				 thread=new Thread(
					new MergeAudioJob42(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==43){
				 thread=new Thread(
					new MergeTask43(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==44){
				 thread=new Thread(
					new MergeTask44(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==45){
				 thread=new Thread(
					new MergeTask45(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==46){
				 thread=new Thread(
					new MergeTask46(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==47){
				 thread=new Thread(
					new MergeTask47(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==48){
				 thread=new Thread(
					new MergeTask48(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
			}else if(audiolist.size()==49){
				 thread=new Thread(
					new MergeTask49(audiolist,ps,outputPath,MergeAudioWithDiffrentCodec.this));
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
}
