/*
 * Joins several audio files into one output by running ffmpeg's concat demuxer with stream copy
 * through Videokit on a background thread. onStartCommand reads the list file, output path, title
 * and input list from the intent. It sums the inputs' durations, starts progressService with the
 * total and launches ConcatTask. The task reports success or failure through sendResultFlag and
 * stops the service by casting its context, so that context must be a mergeAudiosamecodec.
 */
package com.dorsalia.ffmpeg;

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

public class mergeAudiosamecodec extends Service {
    /**
     * Input paths for the current merge, replaced by the intent's "audiolist" on each start.
     */
    public static List<String> audioFiles = new ArrayList<String>();
    /**
     * Sum of the input durations in milliseconds, reset to 0 on each start.
     */
    public static long totalDuration;

    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        new Notification.Builder(
                getApplicationContext()).setContentText(getString(R.string.audio_genration_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Audio Mp3 Editor").setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, progressShowActivity.class), 0)).build();
    }


    /**
     * Runs a single concat command and reports its outcome.
     */
    public static class ConcatTask implements Runnable {

        public final Context context;
        public final String progressPath;
        public final String title;
        public final String inputPath;
        public final String outputPath;

        public ConcatTask(String progressPath, String inputPath, String title, String outputPath, Context context) {
            this.progressPath = progressPath;
            this.inputPath = inputPath;
            this.title = title;
            this.outputPath = outputPath;
            this.context = context;
        }


        @Override
        public void run() {
            Videokit videokit = Videokit.getInstance();
            // The concat demuxer reads the list of files from inputPath, "-safe 0" lets that list
            // hold absolute paths, and "-codec copy" joins the streams without re-encoding.
            if (videokit.runCommand(new String[]{"-progress", progressPath, "-f", "concat", "-safe", "0", "-i", inputPath,
                    "-codec", "copy", "-metadata", "title=" + title, "-metadata", "album=AudioMerge", "-y", outputPath})) {
                sendResultFlag(context, 2);
                ((mergeAudiosamecodec) context).stopSelf();
            } else {
                sendResultFlag(context, 3);
                ((mergeAudiosamecodec) context).stopSelf();
            }
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        audioFiles.clear();
        totalDuration = 0;
        String concatInputFilePath = intent.getStringExtra("filepath");
        String outputPath = intent.getStringExtra("audiopath");
        String title = intent.getStringExtra("song_title");
        audioFiles = intent.getStringArrayListExtra("audiolist");

        String durationStr = "";
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // For inputs of 3000 ms, 4500 ms and one unreadable file, the loop adds 3000 + 4500 + 0,
        // giving 7500.
        for (int i = 0; i < audioFiles.size(); i++) {
            try {

                metaRetriever.setDataSource(audioFiles.get(i));
                durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                 if(durationStr==null) {
                // Fall back to a silent playback to read the duration
                final MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(audioFiles.get(i));
                mp.prepare();
                mp.setVolume(0, 0);
                mp.start();
                durationStr= String.valueOf( mp.getDuration());
                mp.stop();
                mp.release();
            }
            } catch (Exception e) {
                // A failed read counts as zero duration, so parseLong below never sees null.
                durationStr = "0";
            }

            totalDuration += Long.parseLong(durationStr);
        }
        Intent progressIntent=new Intent(mergeAudiosamecodec.this,progressService.class);
        // The long total is turned into a string for the "totaltime" extra.
        progressIntent.putExtra("totaltime",new StringBuilder().append(totalDuration).toString());
        startService(progressIntent);
        Thread thread = new Thread(
                new ConcatTask(servicestart.getProgressFilePath(),
                        concatInputFilePath, title, outputPath, this));
        thread.start();
        return Service.START_NOT_STICKY;

    }

    /**
     * Same reporting as in the conversion service: the code goes under "flag", tagged "audio".
     */
    public static void sendResultFlag(Context context, int code) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", code);
        intent.putExtra("intent", "audio");
        context.startService(intent);
    }

}
