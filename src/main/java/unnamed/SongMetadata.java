/*
 * Looks up a file's title and artist in the media store by matching its path, and falls back to
 * the file name for the title.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * The title and artist of a song file, from its media store row. Without a row the title is the
 * file name without its extension.
 */
public class SongMetadata {
    public String title;
    public String artist;

    public SongMetadata(Context context, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null);
        // Only the first matching row is read; with no row, title and artist stay null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
                artist = cursor.getString(1);
            }
            cursor.close();
        }
        // An empty title also falls back. Examples: "tone.mp3" gives "tone", "a.b.mp3" gives
        // "a.b", and ".hidden" (dot at 0) keeps ".hidden". The artist is left as it was.
        if (title == null || title.length() == 0) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            title = dot > 0 ? name.substring(0, dot) : name;
        }
    }
}
