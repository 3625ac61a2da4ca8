/*
 * Dismisses the update dialog when its button is tapped and does nothing more; no answer is stored
 * here, so whether the dialog comes back is decided by whoever shows it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.mp3.ringtonesmakers.StartSplash.StartActivity;

/**
 * "Later" on the update dialog: closes it and stays on the start screen.
 */
public class LaterClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;

    public LaterClickListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
