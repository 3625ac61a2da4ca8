/*
 * Robolectric tests of the contacts screen reached from the main menu. setUp makes a song and the
 * system sounds plus an extra ringtone, Zing, installs the host with those sounds and adds two
 * contacts, keeping Bob's id. openContacts walks the menu, grants the permissions the screen asks
 * for and waits until both contacts are listed. The first test picks Zing for Bob in the chooser
 * dialog and reads it back through the contacts provider and the media store. The second test runs
 * on a phone with no ringtones.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;
import com.mp3.ringtonesmakers.data.ContactMainActivity;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.RingtoneInfo;

@RunWith(RobolectricTestRunner.class)
public class ContactRingtoneTest {
    File zing;
    long bob;

    @Before
    public void setUp() throws Exception {
        Device.song("Music/song.mp3", 2, "title=Song");
        File sounds = Device.systemSounds();
        zing = Device.tone(new File(sounds, "ringtones/Zing.mp3"), 1, "title=Zing");
        Host.install(sounds);
        Host.addContact("Alice", "555 0101");
        bob = Host.addContact("Bob", "555 0102");
    }

    @Test
    public void contactGetsTheRingtoneChosenForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactMainActivity contacts = openContacts();
        ListView list = contacts.findViewById(R.id.contactList);

        // The order of the two contacts is not fixed, so Bob's row is found by name: it is 0 if
        // the first item is Bob, otherwise 1.
        int row = ((RingtoneInfo) list.getAdapter().getItem(0)).name.equals("Bob") ? 0 : 1;
        // The previous dialog is kept so the wait can detect a new dialog by reference.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        list.performItemClick(null, row, row);
        Device.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser's title is the contact's name, then " : ", then the number.
        assertEquals("Bob : 555 0102", shadowOf(chooser).getTitle().toString());
        ListView ringtones = chooser.getListView();
        int pick = -1;
        for (int i = 0; i < ringtones.getCount(); i++) {
            if (ringtones.getItemAtPosition(i).toString().equals("Zing")) pick = i;
        }
        // Picking goes through a view built by the adapter at Zing's position. The positive button
        // then confirms the choice, and idling the main looper runs what that click posted before
        // the provider is queried.
        ringtones.performItemClick(ringtones.getAdapter().getView(pick, null, ringtones), pick, pick);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // CUSTOM_RINGTONE holds a URI string. Resolving it through the media store must give
        // Zing's file path.
        try (Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts.CUSTOM_RINGTONE}, ContactsContract.Contacts._ID + "=?",
                new String[] {String.valueOf(bob)}, null)) {
            assertTrue(c.moveToFirst());
            try (Cursor r = app.getContentResolver().query(Uri.parse(c.getString(0)),
                    new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                assertTrue(r.moveToFirst());
                assertEquals(zing.getPath(), r.getString(0));
            }
        }
        // The row for Bob shows the custom_ringtone_label string, a space and the ringtone's
        // title.
        TextView shown = list.getAdapter().getView(row, null, list).findViewById(R.id.defaultRingtone);
        assertEquals(contacts.getString(R.string.custom_ringtone_label) + " Zing", shown.getText().toString());
    }

    @Test
    public void contactsAreListedOnAPhoneWithoutRingtones() throws Exception {
        // A phone with no system sounds and its ringtone set to none: no audio is a ringtone.
        Application app = RuntimeEnvironment.getApplication();
        // The host is installed without a sounds folder and the default ringtone is set to none.
        // The two contacts are added again, since openContacts still waits for exactly two rows.
        Host.install();
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, null);
        Host.addContact("Alice", "555 0101");
        Host.addContact("Bob", "555 0102");
        ListView list = openContacts().findViewById(R.id.contactList);

        // Tapping a contact opens the chooser, with nothing to choose.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        list.performItemClick(null, 0, 0);
        Device.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // The chooser opens with zero entries.
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    /** Main menu → contacts; the user allows the contacts permission the screen asks for; both contacts are listed. */
    ContactMainActivity openContacts() throws Exception {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_contact).performClick();
        ContactMainActivity contacts = Device.next(main, ContactMainActivity.class);
        // The permissions the screen asked for are granted in the shadow application. The result
        // callback is then called directly, with a result array of two grants.
        String[] asked = shadowOf(contacts).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        contacts.onRequestPermissionsResult(ContactMainActivity.CONTACTS_REQUEST_CODE, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ListView list = contacts.findViewById(R.id.contactList);
        // The wait ends only when the adapter exists and holds exactly two contacts.
        Device.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return contacts;
    }
}
