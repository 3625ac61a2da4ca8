// Stands in for the device around the app under Robolectric: its media store and media scanner, its media files
// (read with Debian's ffprobe) and its contacts provider. Host.install() sets them up for one run.
package host;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Host {
    static MediaProvider media;
    static ContactsProvider contacts;
    static File systemSounds;

    public static void install() {
        install(null);
    }

    /**
     * Installs the media store and the contacts provider and indexes the audio files under the external storage root
     * and under the given folder of system sounds (its ringtones, notifications and alarms folders; may be null),
     * which land in the internal volume. As on a new phone, the first system sound of each type becomes the default,
     * and the ringer is audible.
     */
    public static void install(File systemSounds) {
        Host.systemSounds = systemSounds;
        if (media != null) {
            media.db.close();
            contacts.db.close();
        }
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        scan();
        Context context = RuntimeEnvironment.getApplication();
        context.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        String[] flags = {"is_ringtone", "is_notification", "is_alarm"};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int i = 0; i < types.length; i++) {
            // The default becomes the first sound by lowercased title, whereas a new Android phone
            // takes its default sounds from its system properties.
            try (Cursor c = media.db.query("internal", new String[] {"_id"}, flags[i] + "=1", null, null, null, "title_key")) {
                if (c.moveToFirst() && RingtoneManager.getActualDefaultRingtoneUri(context, types[i]) == null) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, types[i],
                            ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, c.getLong(0)));
                }
            }
        }
    }

    /** Indexes, as the media scanner does, the audio files under the external storage root and the system sounds. */
    public static void scan() {
        media.scan(Environment.getExternalStorageDirectory(), "external");
        if (systemSounds != null) media.scan(systemSounds, "internal");
    }

    /** Scans a file or folder into the volume that holds it; the file's media store URI, or null. */
    static Uri scan(File file) {
        return media == null ? null : media.scan(file, volumeOf(file));
    }

    /** The system sounds are on the internal volume, everything else on the external one. */
    static String volumeOf(File file) {
        boolean internal = systemSounds != null
                && file.getAbsolutePath().startsWith(systemSounds.getAbsolutePath() + File.separator);
        return internal ? "internal" : "external";
    }

    /** Adds a contact with one phone number; returns its id. */
    public static long addContact(String name, String number) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        long id = ContentUris.parseId(resolver.insert(ContactsContract.Contacts.CONTENT_URI, values));
        values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        return id;
    }
}
