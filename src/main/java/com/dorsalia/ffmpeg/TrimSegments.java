/*
 * Cuts one segment out of an audio file with ffmpeg stream copy. onStartCommand reads the source
 * path, start time, length, output path and song name from the intent, looks up the source
 * duration for progressService, and runs a TrimWorker thread. The worker seeks only when the start
 * is not zero and tags the result. It reports through sendFlag: 2 after a successful run, followed
 * by stopping the service, and 3 when the command fails.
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

import unnamed.StringBuilders;

public class TrimSegments extends Service {

    public static void sendFlag(Context context, int flag) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", flag);
        intent.putExtra("intent", "video");
        context.startService(intent);
    }

    public IBinder onBind(Intent intents) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentText(getString(R.string.audio_genration_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Audio Mp3 Editor")
                .setContentIntent(PendingIntent.getActivity(TrimSegments.this, 0, new Intent(TrimSegments.this, progressShowActivity.class), 0))
                .build();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        String audio_path = intent.getStringExtra("audiopath");
        String mintime = intent.getStringExtra("mintime");
        String maxtime = intent.getStringExtra("maxtime");
        // The "audioname" extra is the output path, since it becomes TrimWorker's first argument.
        String audioname = intent.getStringExtra("audioname");
        String songname = intent.getStringExtra("song_name");
        String durationStrings = null;
        // The duration comes from the retriever, or from a muted MediaPlayer when the retriever
        // has none. Failures are ignored and may leave the value null for progressService.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(audio_path);
            durationStrings = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStrings == null) {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(audio_path);
                player.prepare();
                player.setVolume(0, 0);
                player.start();
                durationStrings = String.valueOf(player.getDuration());
                player.stop();
                player.release();
            }
        } catch (Exception e) {

        }

        Intent progressIntent = new Intent(TrimSegments.this, progressService.class);
        progressIntent.putExtra("totaltime", durationStrings);
        startService(progressIntent);
        // The arguments go in this order: output path, start, progress file, source, song name,
        // length, then the service.
        TrimWorker worker = new TrimWorker(audioname, mintime, servicestart.getProgressFilePath(), audio_path,
                songname, maxtime, this);
        new Thread(worker).start();
        return Service.START_NOT_STICKY;
    }

    /**
     * context must be the TrimSegments instance, because run casts it to stop the service.
     */
    public static class TrimWorker implements Runnable {
        public final String outputPath;
        public final String startTime;
        public final String progressPath;
        public final String audioPath;
        public final String songName;
        public final String maxTime;
        public final Context context;

        public TrimWorker(String outputPath, String mintime, String progressPath, String audio_path,
                          String songname, String maxtime, Context context) {
            this.outputPath = outputPath;
            this.startTime = mintime;
            this.progressPath = progressPath;
            this.audioPath = audio_path;
            this.songName = songname;
            this.maxTime = maxtime;
            this.context = context;
        }

        @Override
        public void run() {
            // Only the exact text "00:00:00.000" skips -ss. A start such as "0" takes the seeking
            // branch, which ffmpeg handles the same way. startTime must not be null.
            if (startTime.equals("00:00:00.000")) {
                // Without -ss the clip runs from the beginning for maxTime and is tagged
                // album=AudioTrim. The seeking branch tags artist=AudioTrim instead.
                if (Videokit.getInstance().runCommand(new String[]{"-progress", progressPath, "-i", audioPath,
                        "-metadata", StringBuilders.newBuilder("title=").append(songName).toString(),
                        "-metadata", "album=AudioTrim",
                        "-t", maxTime, "-vn",
                        "-c:a", "copy",
                        "-y", outputPath})) {
                    sendFlag(context, 2);
                    ((TrimSegments) context).stopSelf();
                    return;
                }
            } else {
                // -t sets the output length, so maxTime is a duration rather than an end point:
                // -ss 00:00:10.000 -t 00:00:05.000 keeps seconds 10 to 15. -c:a copy avoids
                // re-encoding and -vn drops any video.
                if (Videokit.getInstance().runCommand(new String[]{"-progress", progressPath, "-i", audioPath,
                        "-metadata", StringBuilders.newBuilder("title=").append(songName).toString(),
                        "-metadata", "artist=AudioTrim",
                        "-ss", startTime,
                        "-t", maxTime, "-vn", "-c:a", "copy",
                        "-y", outputPath})) {
                    sendFlag(context, 2);
                    ((TrimSegments) context).stopSelf();
                    return;
                }
            }
            // Reached only when the chosen command returned false, since both success paths return
            // early.
            sendFlag(context, 3);
        }
    }
}
