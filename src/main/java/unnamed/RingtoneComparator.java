/*
 * Case-insensitive title order for ringtone lists: "alarm" sorts before "Bell", where plain
 * compareTo would put "Bell" first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders ringtones by title, ignoring case.
 */
public class RingtoneComparator implements Comparator<RingtoneEntry> {
    public final ContactRingtoneFragment.RingtoneChooserTask task;

    public RingtoneComparator(ContactRingtoneFragment.RingtoneChooserTask task) {
        this.task = task;
    }

    @Override
    public int compare(RingtoneEntry a, RingtoneEntry b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
