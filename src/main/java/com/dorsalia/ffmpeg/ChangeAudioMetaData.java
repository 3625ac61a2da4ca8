/*
 * Rewrites the tags and cover art of an audio file with ffmpeg. onStartCommand reads the tag
 * values and the source, image and output paths from the intent, looks up the source duration and
 * starts progressService with it. It then launches a MetadataWriter thread that builds the ffmpeg
 * command and runs it through Videokit. The worker reports the outcome through the static
 * sendFlag, 2 on success and 3 on failure, and then stops the service.
 */
package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.IBinder;

import unnamed.StringBuilders;

public class ChangeAudioMetaData extends Service {

    public static void sendFlag(Context context, int flag) {
        Intent intent = new Intent(context, SucessFlagGetService.class);
        intent.putExtra("flag", flag);
        intent.putExtra("intent", "audio");
        context.startService(intent);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {

        String songalbum = intent.getStringExtra("albumname");
        String title = intent.getStringExtra("title");
        String artistName = intent.getStringExtra("artistname");
        String mp3path = intent.getStringExtra("audiopath");
        String imagepath = intent.getStringExtra("imageurl");
        String composer = intent.getStringExtra("composer");
        String outputpath = intent.getStringExtra("outputpath");
        // The keys must match the sender exactly, so genre is read from "genere" and disc from
        // "disk". A missing key yields null.
        String genre = intent.getStringExtra("genere");
        String year = intent.getStringExtra("year");
        String track = intent.getStringExtra("track");
        String disc = intent.getStringExtra("disk");
        String durationString = null;
        // The retriever is asked first. If it has no duration, a muted MediaPlayer is prepared and
        // started to read it. Any exception is ignored and can leave durationString null.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(mp3path);
            durationString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationString == null) {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(mp3path);
                player.prepare();
                player.setVolume(0, 0);
                player.start();
                durationString = String.valueOf(player.getDuration());
                player.stop();
                player.release();
            }
        } catch (Exception e) {

        }
        // progressService receives the duration as a string of milliseconds, or null when the
        // lookup failed.
        Intent progressIntent = new Intent(ChangeAudioMetaData.this, progressService.class);
        progressIntent.putExtra("totaltime", durationString);
        startService(progressIntent);
        MetadataWriter worker = new MetadataWriter(servicestart.getProgressFilePath(), mp3path,
                imagepath, title, artistName, songalbum, genre,
                composer, year, track, disc, outputpath, this);
        new Thread(worker).start();
        return Service.START_NOT_STICKY;
    }

    /**
     * Holds everything one ffmpeg tagging run needs. context must be the ChangeAudioMetaData
     * instance, because run casts it to stop the service.
     */
    public static class MetadataWriter implements Runnable {
        public final String progressPath, audioPath, imageUrl;
        public final String title, artist, album, genre, composer;
        public final String year, track, disc, outputPath;
        public final Context context;

        public MetadataWriter(String progressFilePath, String mp3path, String imageUrl,
                              String title, String artist, String album, String genre, String composer,
                              String year, String track, String disc,
                              String outputPath, Context context) {
            this.progressPath = progressFilePath;
            this.audioPath = mp3path;
            this.imageUrl = imageUrl;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.genre = genre;
            this.composer = composer;
            this.year = year;
            this.track = track;
            this.disc = disc;
            this.outputPath = outputPath;
            this.context = context;
        }

        @Override
        public void run() {

            // Input 0 is the audio and input 1 the image. -c copy avoids re-encoding, the two -map
            // options keep stream 0 of each input, ID3v2.3 tags are written, the image stream gets
            // the front-cover comment, and -y overwrites outputPath. A null field is appended as
            // text, so a missing title becomes "title=null".
            if (Videokit.getInstance().runCommand(new String[]{"-progress", progressPath, "-i", audioPath,
                    "-i", imageUrl, "-c", "copy", "-map", "0:0", "-map", "1:0",
                    "-id3v2_version", "3",
                    "-metadata", StringBuilders.newBuilder("title=").append(title).toString(),
                    "-metadata", "artist=" + artist,
                    "-metadata", new StringBuilder().append("album=").append(album).toString(),
                    "-metadata", new StringBuilder().append("genre=").append(genre).toString(),
                    "-metadata", new StringBuilder().append("composer=").append(composer).toString(),
                    "-metadata", new StringBuilder().append("date=").append(year).toString(),
                    "-metadata", new StringBuilder().append("track=").append(track).toString(),
                    "-metadata", new StringBuilder().append("disc=").append(disc).toString(),
                    "-metadata:s:v", "comment=Cover (Front)",
                    "-y", outputPath
            })) {
                // runCommand returned true, so flag 2 signals success before the service stops
                // itself.
                sendFlag(context, 2);
                ((ChangeAudioMetaData) context).stopSelf();

            } else {
                // Flag 3 signals a failed run, and the service stops in this case as well.
                sendFlag(context, 3);
                ((ChangeAudioMetaData) context).stopSelf();
            }
        }
    }
}
