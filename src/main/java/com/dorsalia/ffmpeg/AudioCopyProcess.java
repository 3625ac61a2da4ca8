/*
 * Starts a background copy of one audio file. onStartCommand reads the source path and the
 * optional start and end times from the intent, derives the output extension and a time-stamped
 * "copy" output path, and records the pid of the running service whose process name contains
 * "audio_copy_process". It then hands this service to a CopyRunnable thread. broadcastResult
 * announces the output path, kills the given pid and stops the service, and sendFlag starts
 * SucessFlagGetService with a numeric flag.
 */
package com.dorsalia.ffmpeg;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import unnamed.CopyRunnable;
import unnamed.RingtoneTypes;
import unnamed.StringBuilders;

public class AudioCopyProcess extends Service {

    public long startMillis = 0;
    public long endMillis = 0;
    public String startTime = "";
    public String endTime = "";
    public String extension = "";
    public String outputPath = "";
    public int pid;

    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        String audioPath = intent.getStringExtra("audiopath");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        // The "audiopath" extra must be present. The extension is the text from the index
        // StringBuilders.indexAfter returns to the end of the trimmed path, and "3gpp" is
        // shortened to "3gp".
        extension = audioPath.trim().substring(StringBuilders.indexAfter(audioPath, ".", 1), audioPath.trim().length());
        if (extension.equals("3gpp")) {
            extension = "3gp";
        }

        long when = System.currentTimeMillis();
        outputPath = RingtoneTypes.buildOutputPath(StringBuilders.newBuilder("copy").append(when).toString(), extension);

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); ++i) {
            // The last matching entry sets pid, and with no match pid keeps its earlier value.
            if (services.get(i).process.contains("audio_copy_process"))
                pid = services.get(i).pid;
        }


        // Whole numbers parse directly, while a decimal such as "1500.7" fails Long.parseLong and
        // is truncated to 1500. When start_time is present, end_time must be present too.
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
            // endTime becomes a length rather than an end point: start 2000 and end 5000 format
            // 3000 ms.
            endTime = RingtoneTypes.formatTime(endMillis - startMillis);
        }

        new Thread(new CopyRunnable(this, audioPath, outputPath, this)).start();

        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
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
        intent.putExtra("input_path", outputPath);
        intent.putExtra("flag", "copy");
        Log.e("temp input", outputPath);
        // The broadcast must go out before killProcess, because if pid is the process running this
        // code, nothing after the kill runs.
        context.sendBroadcast(intent);
        // Kill the worker process, then stop this service
        android.os.Process.killProcess(pid);
        Intent stopIntent = new Intent(context, AudioCopyProcess.class);
        context.stopService(stopIntent);
    }


}
