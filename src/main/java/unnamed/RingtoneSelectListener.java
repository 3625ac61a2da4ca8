/*
 * Item handler of the contact ringtone chooser. which is the tapped position in ringtones, and the
 * preview is kept in the static currentRingtone so the cancel and OK handlers can stop it.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Choosing a ringtone in the chooser previews it, stopping the one playing before.
 */
public class RingtoneSelectListener implements DialogInterface.OnClickListener {
    public final ContactRingtoneFragment.RingtoneChooserTask task;
    public final List<RingtoneEntry> ringtones;

    public RingtoneSelectListener(ContactRingtoneFragment.RingtoneChooserTask task, List<RingtoneEntry> ringtones) {
        this.task = task;
        this.ringtones = ringtones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stopping the old preview first keeps only one ringtone sounding.
        if (ContactRingtoneFragment.currentRingtone != null) {
            ContactRingtoneFragment.currentRingtone.stop();
        }
        ContactRingtoneFragment.currentRingtone = RingtoneManager.getRingtone(task.fragment().getActivity(),
                Uri.fromFile(new File(ringtones.get(which).path)));
        // RingtoneManager.getRingtone returns null when it cannot open the file, and then nothing
        // plays.
        if (ContactRingtoneFragment.currentRingtone != null) {
            ContactRingtoneFragment.currentRingtone.play();
        }
    }
}
