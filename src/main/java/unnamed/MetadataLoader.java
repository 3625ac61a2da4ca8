/*
 * Queries MediaStore's external audio table once and turns every row into a MediaTrack in
 * DATE_ADDED descending order; the LIKE pattern keeps only paths ending in ".mp3".
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The tracks the tag editor can open: MediaStore audio files ending in ".mp3", newest first.
 */
public class MetadataLoader {
    public static ArrayList<MediaTrack> loadMetadata(Context context) {
        ArrayList<MediaTrack> tracks = new ArrayList<MediaTrack>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaTrack.projection, MediaStore.Audio.Media.DATA + " LIKE ?", new String[]{"%.mp3"},
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
        while (cursor.moveToNext()) {
            tracks.add(new MediaTrack(cursor, false));
        }
        // Closed only after every row is read, since each MediaTrack is built from the cursor's
        // current row.
        cursor.close();
        return tracks;
    }
}
