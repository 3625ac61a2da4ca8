/*
 * Mixes two audio files into one MP3 with ffmpeg, each at its own volume. onStartCommand turns the
 * volume extras from percentages into two-decimal factors, works out the expected output length
 * from one or both sources, starts progressService with it, and runs a MixWorker thread. The
 * worker builds a volume and amix filter graph and runs it through Videokit. It reports 2 or 3
 * through sendFlag and stops the service through the static instance that onCreate records.
 * retriever and totalDuration are static, so each start request overwrites them.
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

import java.util.List;
import java.util.Locale;

import unnamed.StringBuilders;

public class MixAudioWithVolume extends Service {

    public String outputPath;
    public float firstVolume, secondVolume;
    public static MediaMetadataRetriever retriever;
    public static long totalDuration;
    // the running service, which stopProcess stops
    public static MixAudioWithVolume instance;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentText(getString(R.string.audio_genration_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Audio Mp3 Editor")
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, progressShowActivity.class), 0))
                .build();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {

        // The "path" list must hold at least two entries, and only the first two are mixed.
        List<String> mixSongPaths = intent.getStringArrayListExtra("path");
        String volume1 = intent.getStringExtra("firstsongvolume");
        String volume2 = intent.getStringExtra("secondsongvolume");
        // Volumes arrive as percentages, so "75" becomes 0.75 and "33.333" becomes 0.33. If either
        // value is missing or not a number, both fall back to 0.5, even when the first one parsed.
        try {
            firstVolume = Float.parseFloat(volume1);
            secondVolume = Float.parseFloat(volume2);
            firstVolume = roundTwoDecimals(firstVolume / 100);
            secondVolume = roundTwoDecimals(secondVolume / 100);
        } catch (Exception e) {
            firstVolume = 0.5f;
            secondVolume = 0.5f;
        }
        outputPath = intent.getStringExtra("outputpath");
        String songTitle = intent.getStringExtra("song_title");
        String durationMode = intent.getStringExtra("mix_according_duration");
        // Reset on every start, because the static value would otherwise carry over from the
        // previous request.
        totalDuration = 0;
        String path1 = mixSongPaths.get(0);
        String path2 = mixSongPaths.get(1);

        // retriever is assigned before setDataSource runs, so the loop below has an object even
        // when opening the first path fails here.
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mixSongPaths.get(0));
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e1) {
        }
        // The longer of both durations for "longest", otherwise only the first song counts
        for (int i = 0; i < 2; i++) {
            try {
                retriever.setDataSource(mixSongPaths.get(i));
                String durationString = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // When the retriever gives no duration, a muted MediaPlayer is prepared and
                // started only to read getDuration, then stopped and released.
                if (durationString == null) {
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(mixSongPaths.get(i));
                    player.prepare();
                    player.setVolume(0, 0);
                    player.start();
                    durationString = String.valueOf(player.getDuration());
                    player.stop();
                    player.release();
                }
                // With "longest", 30000 and 45000 ms give 45000.
                totalDuration = Math.max(totalDuration,
                        Long.parseLong(durationString));
            } catch (Exception e) {
                // A source whose length cannot be read leaves totalDuration unchanged. With
                // "longest", the other source's length still counts.
                totalDuration = totalDuration + 0;
            }
            // durationMode is required, and a null value throws here before the worker starts.
            if (!durationMode.equals("longest"))
                break;
        }

        Intent progressIntent = new Intent(MixAudioWithVolume.this,
                progressService.class);
        // Sent as a string of milliseconds, or 0 when no length could be read.
        progressIntent.putExtra("totaltime", String.valueOf(totalDuration));
        startService(progressIntent);
        MixWorker worker = new MixWorker(durationMode,
                servicestart.getProgressFilePath(), path1, path2, firstVolume, secondVolume,
                songTitle, outputPath,this);
        new Thread(worker).start();
        return Service.START_NOT_STICKY;
    }

    /**
     * Carries one mix request to the worker thread. context is used only for sendFlag, while
     * stopping goes through the static instance.
     */
    public static class MixWorker implements Runnable {

        public final String durationMode;
        public final String progressPath, firstPath, secondPath;
        public final float firstVolume, secondVolume;
        public final String title;
        public final String outputPath;
        public final Context context;

        public MixWorker(String durationMode, String progressPath, String songPath1, String songPath2,
                         float firstVolume, float secondVolume, String songTitle, String outputPath, Context context) {
            this.durationMode = durationMode;
            this.progressPath = progressPath;
            this.firstPath = songPath1;
            this.secondPath = songPath2;
            this.firstVolume = firstVolume;
            this.secondVolume = secondVolume;
            this.title = songTitle;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // The two branches run the same command except for the amix duration option: "longest"
            // runs until the longer input ends, and any other mode stops at the shorter one.
            if (this.durationMode.equals("longest")) {
                // With volumes 0.75 and 0.5 the graph reads
                // [0:a]volume=0.75[a0];[1:a]volume=0.5[a1];[a0][a1]amix=inputs=2:duration=longest[out].
                // Only [out] is mapped, video is dropped, and the result is encoded as stereo MP3
                // with libmp3lame.
                if (Videokit.getInstance().runCommand(new String[]{"-progress", progressPath,
                        "-i", firstPath,
                        "-i", secondPath,
                        "-filter_complex", StringBuilders.newBuilder("[0:a]volume=")
                        .append(firstVolume).append("[a0];[1:a]volume=")
                        .append(secondVolume).append("[a1];[a0][a1]amix=inputs=2:duration=longest[out]")
                                .toString(),
                        "-map", "[out]",
                        "-vn",
                        "-acodec", "libmp3lame",
                        "-ac", "2",
                        "-metadata", StringBuilders.newBuilder("title=").append(title).toString(),
                        "-metadata", "album=AudioMix",
                        "-y", outputPath,
                })) {
                    sendFlag(context, 2);
                    stopProcess();
                } else {
                    sendFlag(context, 3);
                    stopProcess();
                }
            } else {
                // Same command as the branch above, with duration=shortest so the mix ends when
                // the shorter input ends.
                if (Videokit.getInstance().runCommand(new String[]{"-progress", progressPath,
                        "-i", firstPath,
                        "-i", secondPath,
                        "-filter_complex", StringBuilders.newBuilder("[0:a]volume=")
                        .append(firstVolume).append("[a0];[1:a]volume=")
                        .append(secondVolume).append("[a1];[a0][a1]amix=inputs=2:duration=shortest[out]")
                                .toString(),
                        "-map", "[out]",
                        "-vn",
                        "-acodec", "libmp3lame",
                        "-ac", "2",
                        "-metadata", StringBuilders.newBuilder("title=").append(title).toString(),
                        "-metadata", "album=AudioMix",
                        "-y", outputPath,
                })) {
                    sendFlag(context, 2);
                    stopProcess();
                } else {
                    sendFlag(context, 3);
                    stopProcess();

                }
            }
        }
    }

    public static void sendFlag(Context context, int flag) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", flag);
        intent.putExtra("intent", "audio");
        context.startService(intent);
    }

    /**
     * Depends on onCreate having set instance, which is null before that call.
     */
    public static void stopProcess() {
        instance.stopSelf();
    }

    /**
     * Locale.US forces a dot as the decimal separator, which Float.parseFloat needs. For example,
     * 0.3333 formats to "0.33" and parses back to 0.33. String.format rounds half up, so 0.125
     * gives 0.13.
     */
    public static float roundTwoDecimals(float f) {
        return Float.parseFloat(String.format(Locale.US, "%.2f", f));
    }
}
