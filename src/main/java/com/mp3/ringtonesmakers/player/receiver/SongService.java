/*
 * One static MediaPlayer is shared through the static fields, so other code reaches the player
 * through instance and mediaPlayer. onCreate builds the player, and a start command plays only
 * when playRequested was set. play, pause, stop and completion each update PlayerState.isPaused,
 * start or cancel the progressUpdater loop on handler, and call
 * AudioPlayerActivity.refreshPlayerUi. onDestroy releases the player and clears the statics.
 */
package com.mp3.ringtonesmakers.player.receiver;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.mp3.ringtonesmakers.player.AudioPlayerActivity;

import unnamed.PlayerState;

/**
 * Plays PlayerState.songs[songIndex] for the player screen. Screens start it with a plain
 * startService, which only creates it; playback begins with PlaybackController.play(). While
 * playing, it shows the elapsed and total time on AudioPlayerActivity every half second.
 */
public class SongService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Null before onCreate and after onDestroy, which ProgressUpdater checks for.
     */
    public static MediaPlayer mediaPlayer;
    public static SongService instance;
    public static RemoteViews remoteView;
    /** Set by PlaybackController.play() before the service is created; the next start command plays. */
    public static boolean playRequested;
    /** The file mediaPlayer was prepared with, null once stopped. */
    public String loadedPath;
    public final Handler handler = new Handler();
    public final ProgressUpdater progressUpdater = new ProgressUpdater();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag is cleared before playing, so later plain startService calls do not start
        // playback again.
        if (playRequested) {
            playRequested = false;
            play();
        }
        return START_NOT_STICKY;
    }

    /**
     * A paused track resumes; the selected track starts from the beginning when another one (or
     * none) is loaded, or when the loaded one is not playing.
     */
    public void play() {
        try {
            String path = PlayerState.songs.get(PlayerState.songIndex).path;
            // Resuming applies only when the paused track is still the loaded one; if songIndex
            // now points at a different path, the else branch reloads from the start.
            if (PlayerState.isPaused && path.equals(loadedPath)) {
                mediaPlayer.start();
            } else if (!(mediaPlayer.isPlaying() && path.equals(loadedPath))) {
                // reset returns the player to idle so setDataSource is allowed after an earlier
                // load or a stop; prepare blocks until the file is ready.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                loadedPath = path;
                mediaPlayer.start();
            }
            // Also reached when the selected track was already playing and nothing changed.
            PlayerState.isPaused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing before posting keeps a single updater chain, so repeated play calls do not
        // stack extra 500 ms updates.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
        AudioPlayerActivity.refreshPlayerUi();
    }

    /** Pauses while the player plays; otherwise plays the selected track. */
    public void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // isPaused becomes true only when something was actually playing.
            PlayerState.isPaused = true;
        }
        handler.removeCallbacks(progressUpdater);
        AudioPlayerActivity.refreshPlayerUi();
    }

    public void stop() {
        // A stopped player needs a new prepare before it can start; clearing loadedPath makes the
        // next play take the reload branch.
        mediaPlayer.stop();
        loadedPath = null;
        PlayerState.isPaused = true;
        handler.removeCallbacks(progressUpdater);
        AudioPlayerActivity.refreshPlayerUi();
    }

    /** Seeks to a position given in percent of the track's length. */
    public static void seekToProgress(int progress) {
        // The long cast keeps duration times percent from overflowing int; for example, a 200000
        // ms track at 25 seeks to 50000 ms.
        mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * progress / 100));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // loadedPath stays set, so the next play calls start on the completed player, which plays
        // the track from the beginning.
        PlayerState.isPaused = true;
        handler.removeCallbacks(progressUpdater);
        AudioPlayerActivity.refreshPlayerUi();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        // Nulling the static after release lets ProgressUpdater see that the player is gone.
        mediaPlayer.release();
        mediaPlayer = null;
        instance = null;
        super.onDestroy();
    }

    /**
     * Posts itself every 500 ms while the player plays: elapsed ms, total ms and percent.
     */
    public class ProgressUpdater implements Runnable {
        public void run() {
            // Not rescheduling once the player is gone or not playing ends the loop.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                if (AudioPlayerActivity.activeInstance != null && duration > 0) {
                    // duration > 0 keeps the division valid, and long keeps position * 100 from
                    // overflowing; for example, 30000 of 120000 ms gives 25.
                    AudioPlayerActivity.activeInstance.updateProgress(
                            new Integer[]{position, duration, (int) ((long) position * 100 / duration)});
                }
                handler.postDelayed(this, 500);
            }
        }
    }
}
