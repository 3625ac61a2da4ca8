/*
 * Cancelling sets two public fields on the editor, workerRunning to false and loading to true, and
 * does nothing else itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.mp3.ringtonesmakers.wave2.RingdroidEditActivity;

/**
 * Cancelling the loading dialog stops the decode; the editor finishes once the worker stops.
 */
public class CancelLoadingListener implements DialogInterface.OnCancelListener {
    public final RingdroidEditActivity activity;

    public CancelLoadingListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.workerRunning = false;
        activity.loading = true;
    }
}
