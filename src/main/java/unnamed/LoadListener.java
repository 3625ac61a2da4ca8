/*
 * Throttled progress reporter handed to SoundFile while decoding: it writes into the editor's
 * loading dialog, shares the editor's lastUpdateMs, and answers each report with the editor's
 * workerRunning flag.
 */
package unnamed;

import com.mp3.ringtonesmakers.wave2.RingdroidEditActivity;

/**
 * Shows the decode's progress in the editor's loading dialog, at most every 100 ms, and keeps
 * the decode going while the editor's worker flag is set.
 */
public class LoadListener implements SoundFile.ProgressListener {
    public final RingdroidEditActivity activity;

    public LoadListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    public LoadListener(ScopedLoader loader) {
        this.activity = null;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = activity.nowMillis();
        if (now - activity.lastUpdateMs > 100) {
            // Scales the fraction to the dialog's range, e.g. a max of 100 and 0.37 give 37.
            activity.loadingDialog.setProgress((int) (activity.loadingDialog.getMax() * fractionComplete));
            activity.lastUpdateMs = now;
        }
        return activity.workerRunning;
    }
}
