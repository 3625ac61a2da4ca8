// Stands in for Android's media store provider (authority "media") and its media scanner under Robolectric.
package host;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

/** The audio tables of the external and internal volumes, filled by inserts and by scans of files. */
public class MediaProvider extends Store {
    static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, "
            + "title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, "
            + "duration INTEGER, track INTEGER, year INTEGER, composer TEXT, mime_type TEXT, _size INTEGER, "
            + "date_added INTEGER, date_modified INTEGER, is_ringtone INTEGER DEFAULT 0, "
            + "is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0)";

    @Override
    String[] schema() {
        return new String[] {"CREATE TABLE external " + COLUMNS, "CREATE TABLE internal " + COLUMNS};
    }

    /** content://media/VOLUME/audio/media[/ID] */
    @Override
    String table(Uri uri, String[] where) {
        List<String> s = uri.getPathSegments();
        // Only audio/media URIs are served; Android's media store also serves images, video, files
        // and more, which here give null or 0.
        if (s.size() < 3 || !s.get(1).equals("audio") || !s.get(2).equals("media")) return null;
        if (s.size() > 3) {
            where[0] = "_id=?";
            where[1] = s.get(3);
        }
        return s.get(0).equals("internal") ? "internal" : "external";
    }

    /**
     * Adds a row to the volume that holds the file, or updates the row of the same _data; what the values leave out
     * is read from the file.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, new String[2]);
        if (table == null) return null;
        ContentValues row = new ContentValues(values);
        String path = row.getAsString("_data");
        if (path != null) table = Host.volumeOf(new File(path));
        Probe probe = path == null ? null : Probe.of(new File(path));
        if (path != null) Probe.fill(row, new File(path), probe);
        long id = path == null ? -1 : idOf(table, path);
        if (id < 0) id = db.insert(table, null, row);
        else db.update(table, row, "_id=?", new String[] {String.valueOf(id)});
        Uri item = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(table), id);
        if (probe != null) probe.register(item);
        return item;
    }

    /** content://media/external/audio/albumart/ALBUM_ID: the picture embedded in a song of that album. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> s = uri.getPathSegments();
        // Only album art opens here; Android's media store also opens a media item's own URI,
        // which here throws FileNotFoundException.
        if (s.size() != 4 || !s.get(2).equals("albumart")) throw new FileNotFoundException(uri.toString());
        File art = new File(getContext().getCacheDir(), "albumart" + s.get(3) + ".png");
        try (Cursor c = db.query("external", new String[] {"_data"}, "album_id=?", new String[] {s.get(3)}, null, null, null)) {
            while (c.moveToNext()) {
                if (new ProcessBuilder("ffmpeg", "-y", "-v", "quiet", "-i", c.getString(0), "-an", "-frames:v", "1", art.getPath())
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0) {
                    return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        } catch (java.io.IOException | InterruptedException e) {
            throw new FileNotFoundException(e.toString());
        }
        throw new FileNotFoundException(uri.toString());
    }

    long idOf(String table, String path) {
        try (Cursor c = db.query(table, new String[] {"_id"}, "_data=?", new String[] {path}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    /**
     * Like the media scanner: indexes an audio file, or every one under a folder, into the volume's table and drops
     * the row of a file that is gone. A file under a ringtones, notifications or alarms folder gets that type, any
     * other is music. An unchanged file keeps its row. Returns the file's URI, or null.
     */
    Uri scan(File file, String volume) {
        String path = file.getAbsolutePath();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) for (File f : files) scan(f, volume);
            return null;
        }
        if (!file.exists()) {
            db.delete(volume, "_data=?", new String[] {path});
            return null;
        }
        if (Probe.mimeOf(file) == null) return null;
        String[] args = {path, String.valueOf(file.lastModified() / 1000), String.valueOf(file.length())};
        try (Cursor c = db.query(volume, new String[] {"_id"}, "_data=? AND date_modified=? AND _size=?", args,
                null, null, null)) {
            if (c.moveToFirst()) return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(volume), c.getLong(0));
        }
        String dirs = path.toLowerCase(Locale.ROOT);
        boolean ringtone = dirs.contains("/ringtones/"), notification = dirs.contains("/notifications/"),
                alarm = dirs.contains("/alarms/");
        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("is_ringtone", ringtone);
        row.put("is_notification", notification);
        row.put("is_alarm", alarm);
        row.put("is_music", !ringtone && !notification && !alarm);
        return insert(MediaStore.Audio.Media.getContentUri(volume), row);
    }
}
