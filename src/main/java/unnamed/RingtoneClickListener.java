/*
 * OK handler of the contact ringtone chooser. It stops the preview, then uses the checked row as
 * an index into ringtones and task.position as an index into the fragment's contacts. It finds the
 * ringtone's media store URI and writes it as the contact's CUSTOM_RINGTONE. Last, it updates the
 * in-memory row and refreshes the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.mp3.ringtonesmakers.R;

import java.io.File;
import java.util.List;

/**
 * OK in the chooser gives the checked ringtone to the task's contact: its media store URI goes
 * into the contact's custom ringtone, and the contact's row shows it.
 */
public class RingtoneClickListener implements DialogInterface.OnClickListener {
    public final ContactRingtoneFragment.RingtoneChooserTask task;
    public final List<RingtoneEntry> ringtones;

    public RingtoneClickListener(ContactRingtoneFragment.RingtoneChooserTask task, List<RingtoneEntry> ringtones) {
        this.task = task;
        this.ringtones = ringtones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ContactRingtoneFragment.currentRingtone != null) {
            ContactRingtoneFragment.currentRingtone.stop();
        }
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // With no row checked the position is negative (ListView.INVALID_POSITION), and nothing is
        // written.
        if (checked < 0) {
            return;
        }
        ContactRingtoneFragment fragment = task.fragment();
        RingtoneEntry ringtone = ringtones.get(checked);
        RingtoneInfo contact = fragment.contacts.get(task.position);

        // The ringtone's row in the media store, looked up as the chooser lists them: external
        // storage first, then the internal one.
        Uri ringtoneUri = Uri.fromFile(new File(ringtone.path));
        // If neither volume has a row with exactly this path, the file URI built above is what
        // gets stored.
        for (Uri volume : new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.INTERNAL_CONTENT_URI}) {
            Cursor cursor = fragment.getActivity().getContentResolver().query(volume, new String[]{MediaStore.Audio.Media._ID},
                    MediaStore.Audio.Media.DATA + "=?", new String[]{ringtone.path}, null);
            boolean found = cursor != null && cursor.moveToFirst();
            if (found) {
                ringtoneUri = ContentUris.withAppendedId(volume, cursor.getLong(0));
            }
            if (cursor != null) {
                cursor.close();
            }
            if (found) {
                break;
            }
        }

        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString());
        // The contact is addressed by the lookup URI built from its id and lookupKey, and no
        // selection is passed, so only that contact changes.
        fragment.getActivity().getContentResolver().update(ContactsContract.Contacts.getLookupUri(contact.id, contact.lookupKey), values, null, null);

        // The row is changed in place instead of being reloaded, so notifyDataSetChanged shows the
        // new title and label.
        contact.ringtoneTitle = ringtone.title;
        contact.label = fragment.getResources().getString(R.string.custom_ringtone_label);
        fragment.adapter.notifyDataSetChanged();
    }
}
