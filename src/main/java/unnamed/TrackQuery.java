/*
 * Fixed column list for audio media store queries.
 */
package unnamed;

import android.provider.MediaStore;

/**
 * Columns AudioTrackLoader reads from the audio table.
 */
public class TrackQuery {
    /**
     * A cursor from this projection has these columns at indexes 0 to 6 in this order, so
     * reordering shifts any index-based reads.
     */
    public static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM_ID
    };
}
