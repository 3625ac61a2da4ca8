/*
 * Calls finish on the given activity whichever button it is attached to; the dialog and the button
 * index are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on an error dialog closes the activity.
 */
public class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ErrorDialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
