package unnamed;

import android.view.View;

import com.mp3.ringtonesmakers.StartSplash.StartActivity;

/**
 * "Later" on the update dialog: closes it and stays on the start screen.
 */
public class LaterClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final RingtoneDialog dialog;

    public LaterClickListener(StartActivity activity, RingtoneDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
