/*
 * Click handler that dismisses the update dialog and starts an ACTION_VIEW intent for the store's
 * details page of this app.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mp3.ringtonesmakers.StartSplash.StartActivity;

/**
 * "Update" on the update dialog: closes it and opens the app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;

    public RateClickListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(StringBuilders.newBuilder("market://details?id=").append(activity.getPackageName()).toString())));
    }
}
