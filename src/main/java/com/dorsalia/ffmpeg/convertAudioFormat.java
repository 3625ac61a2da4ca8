/*
 * Converts one audio file into the format named by the output path's extension, running an
 * ffmpeg-style command through Videokit on a background thread. onStartCommand reads the paths and
 * title from the intent and stores the input extension and bitrate in static fields. It then works
 * out the duration, starts progressService with it and launches ConversionTask. The task reads
 * those static fields to choose its command, reports the outcome through sendResultFlag and stops
 * the service through the static instance, so onCreate must have run before any task finishes.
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

public class convertAudioFormat extends Service {

    /**
     * Input file extension, written by onStartCommand and read by ConversionTask; being static, it
     * is shared by every task in the process.
     */
    public static String audioFormat = "";
    /**
     * Input bitrate in bits per second as reported by MediaMetadataRetriever, or 0 when it could
     * not be read.
     */
    public static long bitrate = 0;
    public static MediaMetadataRetriever retriever;
    // the running service, which stopAudioService stops
    public static convertAudioFormat instance;


    /**
     * Only valid after onCreate has set instance.
     */
    public static void stopAudioService() {
        instance.stopSelf();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new Notification.Builder(
                getApplicationContext()).setContentText(getString(R.string.audio_genration_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Audio Mp3 Editor").setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, progressShowActivity.class), 0)).build();
    }

    /**
     * Holds everything one conversion needs, so run can execute on its own thread.
     */
    public static class ConversionTask implements Runnable {

        public final Context context;
        public final String format, title;
        public final String progressPath;
        public final String inputPath;
        public final String outputPath;

        public ConversionTask(String format, String progressPath, String inputPath, String title, String outputPath, Context context) {
            this.format = format;
            this.progressPath = progressPath;
            this.inputPath = inputPath;
            this.title = title;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {
            // For example, an mp3 input at 128000 bps converted to m4a takes the first branch and
            // keeps the encoder's default bitrate, while an mp3 at 96000 bps or a wav input falls
            // to the 32k branches.
            if (format.equals("m4a") || format.equals("aac")){
                if(audioFormat.equals("mp3") && bitrate > 100000){
                    // Clears the shared fields once they have been used to pick this branch.
                    audioFormat = "";
                    bitrate = 0;
                    Videokit videokit = Videokit.getInstance();
                    if (videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputPath,
                            "-vn", "-c:a", "aac", "-strict", "experimental", "-metadata", "title=" + title, "-metadata", "album=Audioconvert", "-y", outputPath})) {
                        // Code 2 is sent when runCommand returns true and code 3 when it returns
                        // false, in every branch, and always before the service is stopped.
                        sendResultFlag(context, 2);
                        stopAudioService();
                    } else {
                        sendResultFlag(context, 3);
                        stopAudioService();
                    }
                } else {
                    if (format.equals("m4a")) {
                        Videokit videokit = Videokit.getInstance();
                        if (videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputPath,
                                "-vn", "-c:a", "aac", "-strict", "experimental", "-b:a", "32k", "-metadata", "title=" + title, "-metadata", "album=Audioconvert", "-y", outputPath})) {
                            sendResultFlag(context, 2);
                            stopAudioService();
                        } else {
                            sendResultFlag(context, 3);
                            stopAudioService();
                        }
                    } else {
                        // The aac branch differs from m4a only in leaving out -vn.
                        Videokit videokit = Videokit.getInstance();
                        if (videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputPath,
                                "-c:a", "aac", "-strict", "experimental", "-b:a", "32k", "-metadata", "title=" + title, "-metadata", "album=Audioconvert", "-y", outputPath})) {
                            sendResultFlag(context, 2);
                            stopAudioService();
                        } else {
                            sendResultFlag(context, 3);
                            stopAudioService();
                        }
                    }
                }
            } else {
                // Any other extension is encoded as pcm_s16le when it is wav and with libmp3lame
                // otherwise.
                Videokit videokit = Videokit.getInstance();
                if (videokit.runCommand(new String[]{"-progress", progressPath, "-i", inputPath,
                        "-vn", "-acodec", format.equals("wav") ? "pcm_s16le" : "libmp3lame", "-metadata", "title=" + title, "-metadata", "album=Audioconvert", "-y", outputPath})) {
                    sendResultFlag(context, 2);
                    stopAudioService();
                } else {
                    sendResultFlag(context, 3);
                    stopAudioService();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String audioFilePath = intent.getStringExtra("audiopath");
        String audioOutputPath = intent.getStringExtra("outputpath");
        // Takes the text after the last dot, so "/sdcard/tone.m4a" gives "m4a"; with no dot,
        // lastIndexOf gives -1 and the whole trimmed path is returned.
        String formatString = audioOutputPath.trim().substring(audioOutputPath.trim().lastIndexOf(".") + 1, audioOutputPath.trim().length());
        String title = intent.getStringExtra("song_title");
        try {
            audioFormat = audioFilePath.trim().substring(audioFilePath.trim().lastIndexOf(".") + 1, audioFilePath.trim().length());
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(audioFilePath);
            // If extractMetadata returns null, parseLong throws, and the catch leaves bitrate at
            // 0, which sends an mp3 input down the 32k path.
            bitrate = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (Exception e) {
            bitrate = 0;
        }

        // Duration in milliseconds as a string; any exception below leaves it null, and it is
        // passed on unchanged.
        String durationStr=null;
        try {
            durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if(durationStr==null) {
                // Fall back to a silent playback to read the duration
                final MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(audioFilePath);
                mp.prepare();
                mp.setVolume(0, 0);
                mp.start();
                durationStr= String.valueOf( mp.getDuration());
                mp.stop();
                mp.release();
            }

        } catch (Exception e) {

        }

        // Hands progressService the total duration under "totaltime" before conversion starts.
        Intent progressIntent=new Intent(convertAudioFormat.this,progressService.class);
        progressIntent.putExtra("totaltime",durationStr);
        startService(progressIntent);
        Thread thread = new Thread(
                new ConversionTask(formatString, servicestart.getProgressFilePath(), audioFilePath, title, audioOutputPath, this));
        thread.start();
        // The service is not recreated if the system kills it.
        return Service.START_NOT_STICKY;

    }

    /**
     * Sends the result code under "flag", tagged "audio", to SucessFlagGetService.
     */
    public static void sendResultFlag(Context context, int code) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", code);
        intent.putExtra("intent", "audio");
        context.startService(intent);
    }

}
