/*
 * Prepares and launches a trim of one audio file. onStartCommand takes the source path and the
 * optional start and end times from the intent, builds a "cuttest" output path with the source's
 * extension, and records the pid of the service process named like "audio_cut_process". It then
 * reads the source duration and starts a TrimRunnable thread with this service. broadcastResult
 * reports the output path with flag "cut", kills the given pid and stops the service. sendFlag
 * forwards a numeric flag to SucessFlagGetService.
 */
package com.dorsalia.ffmpeg;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import unnamed.RingtoneTypes;
import unnamed.StringBuilders;
import unnamed.TrimRunnable;

public class AudioCutProcess extends Service {
    public long durationMillis = 0;
    public long endMillis = 0;
    public String endTime = "";
    public String extension = "";
    public String outputPath = "";
    public String startTime = "";
    public long startMillis = 0;
    public String durationString = null;
    public int pid;

    public void stopProcess(){
        new AudioCutProcess().stopSelf();
    }

    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        String audioPath = intent.getStringExtra("audiopath");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        // "audiopath" is required. The extension runs from the index indexAfter returns to the end
        // of the trimmed path, and "3gpp" is mapped to "3gp".
        extension = audioPath.trim().substring(StringBuilders.indexAfter(audioPath, ".", 1), audioPath.trim().length());
        if (extension.equals("3gpp")) {
            extension = "3gp";
        }
        long curTime = System.currentTimeMillis();
        outputPath = RingtoneTypes.buildOutputPath(StringBuilders.newBuilder("cuttest").append(curTime).toString(), extension);

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); ++i) {
            // The last process whose name contains the marker sets pid. With no match, pid keeps
            // its earlier value.
            if (services.get(i).process.contains("audio_cut_process"))
                pid = services.get(i).pid;
        }

        // Each time tries Long parsing, then truncated Double parsing, so "2500.9" becomes 2500.
        // Here endTime stays an absolute point formatted from endMillis, not a length, and
        // end_time must be present whenever start_time is.
        if (startTime != null) {
            try {
                startMillis = Long.parseLong(startTime);
            } catch (NumberFormatException nfe) {
                startMillis = (long) Double.parseDouble(startTime);
            }
            try {
                endMillis = Long.parseLong(endTime);
            } catch (NumberFormatException nfe) {
                endMillis = (long) Double.parseDouble(endTime);
            }
            startTime = RingtoneTypes.formatTime(startMillis);
            endTime = RingtoneTypes.formatTime(endMillis);
        }
        // Any failure while reading or converting the duration is swallowed. The trim thread still
        // starts, with durationString and durationMillis left at whatever values they reached.
        try {
            // The retriever is tried first. When it reports no duration, the file is prepared in a
            // MediaPlayer and played muted just long enough to read getDuration, and the player is
            // then stopped and released.
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(audioPath);
            durationString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationString == null) {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(audioPath);
                player.prepare();
                player.setVolume(0, 0);
                player.start();
                durationString = String.valueOf(player.getDuration());
                player.stop();
                player.release();
            }
            durationMillis = Long.parseLong(durationString);
            String duration = durationString = RingtoneTypes.formatTime(durationMillis);
            durationMillis -= 500;
            durationMillis = (long) Double.parseDouble(duration);
            durationString = RingtoneTypes.formatTime(durationMillis);
            durationMillis -= 500;
        } catch (Exception e) {


        }


        // The service goes to TrimRunnable twice, along with the source and output paths. The work
        // runs on its own thread, so onStartCommand returns at once.
        new Thread(new TrimRunnable(this, audioPath, outputPath, this)).start();

        return Service.START_NOT_STICKY;

    }

    public void sendFlag(Context context, int flag) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", flag);
        intent.putExtra("intent", "video");
        context.startService(intent);
    }

    public void broadcastResult(int pid, String action, String status, Context context) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("status", status);
        intent.putExtra("flag", "cut");
        intent.putExtra("input_path", outputPath);
        Log.e("temp input", outputPath);
        // The send must come before killProcess, because if pid is the current process nothing
        // after the kill runs.
        context.sendBroadcast(intent);
        // Kill the worker process, then stop this service
        android.os.Process.killProcess(pid);
        Intent stopIntent = new Intent(context, AudioCutProcess.class);
        context.stopService(stopIntent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
