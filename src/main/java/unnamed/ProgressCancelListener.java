/*
 * Cancel handler for the editor's loading dialog. Its only action is clearing loadingAudio;
 * closing the dialog is left to the framework, which dismisses a cancelled dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

/**
 * Cancelling the loading dialog stops the decode; the loader then finishes the editor.
 */
public class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final RingdroidEditActivity activity;

    public ProgressCancelListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loadingAudio = false;
    }
}
