/*
 * Click handler that dismisses its dialog and sends ACTION_DELETE for the package named at
 * construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mp3.ringtonesmakers.StartSplash.StartActivity;

/**
 * "Remove" on the remove-package dialog: closes it and asks the system to uninstall the package.
 */
public class RemovePackageClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;
    public final String packageName;

    public RemovePackageClickListener(StartActivity activity, AlertDialog dialog, String packageName) {
        this.activity = activity;
        this.dialog = dialog;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A "package:<name>" URI with ACTION_DELETE opens the system's uninstall confirmation; the
        // package is removed only if the user confirms there.
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
