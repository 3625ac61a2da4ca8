/*
 * Dialog button handler that records "later" under "privacy_answer" in the given preferences and,
 * when finishAfter was set at construction, finishes the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stores the answer "later" to the privacy prompt, then closes the activity when asked to.
 */
public class PrivacyLaterListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final boolean finishAfter;

    public PrivacyLaterListener(Activity activity, SharedPreferences prefs, boolean finishAfter) {
        this.activity = activity;
        this.prefs = prefs;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the answer is readable before finish runs.
        prefs.edit().putString("privacy_answer", "later").apply();
        if (finishAfter) {
            activity.finish();
        }
    }
}
