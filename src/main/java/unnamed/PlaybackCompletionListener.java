/*
 * MediaPlayer completion callback for the list screen's inline player: it resets the activity's
 * button and seek bar and removes progressRunnable from progressHandler.
 */
package unnamed;

import android.media.MediaPlayer;

import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.R;

/**
 * Resets the list's inline player controls when the track ends: the button shows the paused
 * drawable, the seek bar goes back to 0 and the progress loop stops.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ListActivity activity;

    public PlaybackCompletionListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playPauseButton.setBackgroundResource(R.drawable.pause);
        activity.playbackSeekBar.setProgress(0);
        // Removing the runnable keeps it from moving the seek bar off 0 again after the reset.
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
    }
}
