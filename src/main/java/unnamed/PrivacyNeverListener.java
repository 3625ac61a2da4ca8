/*
 * Dialog button handler that records "never" under "privacy_answer" in the given preferences and,
 * when finishAfter was set at construction, finishes the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stores the answer "never" to the privacy prompt, then closes the activity when asked to.
 */
public class PrivacyNeverListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final boolean finishAfter;

    public PrivacyNeverListener(Activity activity, SharedPreferences prefs, boolean finishAfter) {
        this.activity = activity;
        this.prefs = prefs;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply changes the in-memory preferences immediately and saves to disk in the background,
        // so the answer can be read before finish runs.
        prefs.edit().putString("privacy_answer", "never").apply();
        if (finishAfter) {
            activity.finish();
        }
    }
}
