/*
 * Click handler that closes the given dialog, then opens ThanksActivity from the StartActivity and
 * finishes that activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mp3.ringtonesmakers.StartSplash.StartActivity;
import com.mp3.ringtonesmakers.StartSplash.ThanksActivity;

public class DismissThanksListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;

    public DismissThanksListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ThanksActivity.class);
        activity.startActivity(intent);
        // Because finish comes after startActivity, going back from ThanksActivity does not return
        // to StartActivity.
        activity.finish();
    }
}
