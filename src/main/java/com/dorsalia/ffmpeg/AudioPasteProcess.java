/*
 * Sets up a paste operation on an audio file. onStartCommand stores the target path, the optional
 * start and end times and the "copy_audiopath" extra in public fields, builds a "paste" output
 * path with the target's extension, and records the pid of the process named like
 * "audio_paste_process". After reading the target's duration it calls runPaste, which starts an
 * AudioCutRunnable thread given this service and a context. broadcastResult reports the output
 * path with flag "past", kills the given pid and stops the service. sendFlag forwards a numeric
 * flag to SucessFlagGetService.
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

import unnamed.AudioCutRunnable;
import unnamed.RingtoneTypes;
import unnamed.StringBuilders;

public class AudioPasteProcess extends Service {

    public long startMillis = 0;
    public long endMillis = 0;
    public String startTime = "";
    public String endTime = "";
    public String extension = "";
    public String outputPath = "";
    /**
     * Set from the "copy_audiopath" extra, so it is null when that extra is absent.
     */
    public String copiedInputPath = "";
    public String sourcePath = "";
    public String durationString = null;
    public long durationMillis = 0;
    public int pid;

    public void onCreate() {
    }

    public void sendFlag(Context context, int flag) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", flag);
        intent.putExtra("intent", "video");
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void stopProcess(){
        new AudioPasteProcess().stopSelf();
    }

    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        String audioPath = intent.getStringExtra("audiopath");
        sourcePath = audioPath;
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        copiedInputPath = intent.getStringExtra("copy_audiopath");

        // "audiopath" must be present. The extension is taken from the index indexAfter returns to
        // the end of the trimmed path, and "3gpp" becomes "3gp".
        extension = audioPath.trim().substring(StringBuilders.indexAfter(audioPath, ".", 1), audioPath.trim().length());
        if (extension.equals("3gpp")) {
            extension = "3gp";
        }

        long curTime = System.currentTimeMillis();
        outputPath = RingtoneTypes.buildOutputPath(StringBuilders.newBuilder("paste").append(curTime).toString(), extension);

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); ++i) {
            final ActivityManager.RunningServiceInfo serviceInfo = services.get(i);
            final String processName = "audio_paste_process";
            // String.contains matches any process whose name includes the marker, and the last
            // match in the list wins. With no match, pid keeps its earlier value.
            if (serviceInfo.process.contains(processName))
                pid = serviceInfo.pid;
        }

        // endTime keeps the absolute end: "4000" and "9000.5" give 4000 and 9000, formatted
        // separately. end_time must be present whenever start_time is.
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

        // Failures anywhere in this block are ignored. durationString and durationMillis keep the
        // last values they reached, and the paste still runs.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(audioPath);
            durationString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A null retriever result falls back to preparing a muted MediaPlayer and starting it
            // only to read getDuration, then stopping and releasing it.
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

        // Passing this makes the service itself the context that AudioCutRunnable receives.
        runPaste(this);

        return START_NOT_STICKY;
    }

    public void runPaste(Context context) {
        new Thread(new AudioCutRunnable(this, context)).start();
    }

    /**
     * pid here is the argument, not the field recorded in onStartCommand.
     */
    public void broadcastResult(int pid, String action, String status, Context context) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("status", status);
        intent.putExtra("input_path", outputPath);
        intent.putExtra("flag", "past");
        Log.e("temp input", outputPath);
        // The broadcast has to precede killProcess, since if pid is the current process nothing
        // after the kill runs.
        context.sendBroadcast(intent);
        // Kill the worker process, then stop this service
        android.os.Process.killProcess(pid);
        Intent stopIntent = new Intent(context, AudioPasteProcess.class);
        context.stopService(stopIntent);
    }

}
