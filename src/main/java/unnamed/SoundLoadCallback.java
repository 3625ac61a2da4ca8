/*
 * Passes decode progress to the editor's loading dialog and tells the decode whether to go on.
 */
package unnamed;

import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

/**
 * Shows the decode's progress in the editor's loading dialog, at most every 100 ms, and keeps
 * the decode going while the editor is still loading.
 */
public class SoundLoadCallback implements SoundFile.ProgressListener {
    public final RingdroidEditActivity activity;

    public SoundLoadCallback(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = System.currentTimeMillis();
        // loadStartTime doubles as the time of the last update. With a dialog max of 100, a
        // fraction of 0.42 sets 42.
        if (now - activity.loadStartTime > 100) {
            activity.loadingDialog.setProgress((int) (activity.loadingDialog.getMax() * fractionComplete));
            activity.loadStartTime = now;
        }
        // Once the editor clears loadingAudio, the next frame's report stops the decode.
        return activity.loadingAudio;
    }
}
