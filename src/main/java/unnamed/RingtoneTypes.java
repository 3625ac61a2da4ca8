/*
 * Static state and helpers shared by the app's screens: the track lists and save types, plus time,
 * path, size, delete and tag-reading helpers. Paths for the ffmpeg jobs are built under
 * StringBuilders.storageRoot, and formatTime gives the timestamp form those jobs take.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's shared state: the device's track list, the merge selection and the save types, with
 * the file helpers the lists and the ffmpeg jobs use.
 */
public class RingtoneTypes {

    /**
     * Every audio track on the device, loaded by MainActivity and reloaded after each job.
     */
    public static ArrayList<MediaTrack> allTracks = new ArrayList<>();
    public static short trackCount;

    /**
     * The tracks picked for a merge, in selection order.
     */
    public static ArrayList<MediaTrack> selectedTracks = new ArrayList<>();

    /**
     * Save types in spinner order; progressShowActivity compares against these exact texts, and
     * index 0 assigns nothing.
     */
    public static String[] types = {"Music", "Default Ringtone", "Default Alarm", "Default Notification"};

    public static Object editSource;
    public static boolean enabled;

    /**
     * Stands in for the start-up of the ad SDK that MainActivity runs on a background thread.
     */
    public static void load(Context context, Object settings) {
    }

    public static Object defaults() {
        return null;
    }

    /**
     * "HH:mm:ss.SSS" as ffmpeg takes it, e.g. 0 gives "00:00:00.000".
     */
    public static String formatTime(long ms) {
        // Each part is cut from the total ms, e.g. 3723004 gives 1 h, 62 min % 60 = 2, 3723 s % 60
        // = 3 and 4 ms: "01:02:03.004".
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    /**
     * An output of the cut, copy and paste jobs: AudioEditorCutter/<name>.<ext>.
     */
    public static String buildOutputPath(String name, String extension) {
        // new File(root, child) joins the two even with the leading slash; e.g. "cut" and "mp3"
        // give <root>/AudioEditorCutter/cut.mp3.
        File dir = new File(StringBuilders.storageRoot(), "/AudioEditorCutter");
        if (!dir.exists()) {
            // Created on first use so that later writes find the folder.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/" + name + "." + extension;
    }

    /**
     * A part written while cutting, beside the concat list file at the storage root.
     */
    public static String buildTempPath(String name, String extension) {
        // No folder is created here; e.g. "part1" and "mp3" give <root>/part1.mp3.
        return StringBuilders.storageRoot().getAbsolutePath() + "/" + name + "." + extension;
    }

    /**
     * File size in KB below one MB, else in MB, e.g. "3.20 MB".
     */
    public static String formatSize(File file) {
        double kb = file.length() / 1024.0;
        // Exactly 1024 KB already switches to MB: 1048576 bytes give "1.00 MB", while 1536 bytes
        // give "1.50 KB".
        if (kb < 1024) {
            return String.format(Locale.US, "%.2f KB", kb);
        }
        return String.format(Locale.US, "%.2f MB", kb / 1024);
    }

    /**
     * Deletes the file and its MediaStore row.
     */
    public static void deleteFile(Context context, String path) {
        // The file goes first; then the row on the external volume whose DATA equals the path
        // exactly is removed, so MediaStore stops listing it.
        new File(path).delete();
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path});
    }

    /**
     * A track for a picked file that is not in the list, read from the file's own tags; the title
     * falls back to the file name without its extension.
     */
    public static MediaTrack createTrack(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            if (title == null) {
                String name = new File(path).getName();
                // E.g. "a.b.mp3" gives "a.b", since only the last dot counts; a name without a dot
                // is kept whole.
                title = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The id is 0 and the duration is "0" when the file has none; album and artist may be
            // null.
            return new MediaTrack(0, path, title,
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
                    duration == null ? "0" : duration);
        } finally {
            // release runs in finally, so the retriever is freed even when setDataSource throws;
            // an error from release itself is ignored so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
