/*
 * Negative button of the contact ringtone chooser: it stops the static preview shared with the
 * select and OK handlers, then dismisses the dialog without assigning anything.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the chooser stops the preview and closes the chooser.
 */
public class RingtoneCancelListener implements DialogInterface.OnClickListener {
    public final ContactRingtoneFragment.RingtoneChooserTask task;

    public RingtoneCancelListener(ContactRingtoneFragment.RingtoneChooserTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ContactRingtoneFragment.currentRingtone != null) {
            ContactRingtoneFragment.currentRingtone.stop();
        }
        dialog.dismiss();
    }
}
