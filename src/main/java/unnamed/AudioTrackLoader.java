/*
 * Finds audio files that the media store lists under a fixed set of app folders and turns each row
 * into a MediaTrack. Two standalone helpers sit alongside: one checks whether a service class is
 * running, and one formats a millisecond duration as clock text. Both loaders run one store query
 * per folder name, in array order, and append every match to a single list. The results are
 * therefore grouped by folder and sorted newest first only within each folder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class AudioTrackLoader {

    /**
     * Each name becomes a LIKE pattern such as %AudioEditorCutter/Trimmed%, and the array order
     * sets the order of the groups in the loaded lists.
     */
    public static String FOLDER_NAMES[] =
            {"Trimmed", "Merged", "Mixed", "MetadataChange", "Format Conversion", "Recordings"};


    /**
     * Returns true when any running service's class name equals the given string exactly and
     * case-sensitively, so a fully qualified class name is needed. Integer.MAX_VALUE asks for the
     * whole list rather than a capped number.
     */
    @SuppressLint("WrongConstant")
    public static boolean isServiceRunning(String service, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningService : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.equals(runningService.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds mm:ss text with both parts padded to two digits, and adds an hours part only when it
     * is non-zero, unpadded and not wrapped. For example, 3,725,000 ms gives 1 hour, 2 minutes and
     * 5 seconds, which becomes 1:02:05, while 65,000 ms gives 01:05.
     */
    public static String formatDuration(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString;

        // Convert total duration into time
        long hours = milliseconds / (1000 * 60 * 60);
        // Minutes and seconds are taken modulo 60 because the larger parts are already carried
        // into the hour and minute values.
        long minutes = (milliseconds / (1000 * 60)) % 60;
        long seconds = (milliseconds / 1000) % 60;
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }

        finalTimerString = finalTimerString + minutesString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Selects rows whose _data path contains AudioEditorCutter/ followed by the folder name and
     * whose size is above zero, ordered by date_added descending.
     */
    public static ArrayList<MediaTrack> loadTracks(Context context) {
        ArrayList<MediaTrack> tracks = new ArrayList<>();
        for (int i = 0; i < FOLDER_NAMES.length; i++) {
            StringBuilder selection = new StringBuilder();
            selection.append("%AudioEditorCutter/");
            selection.append(FOLDER_NAMES[i] + "%");

            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    TrackQuery.PROJECTION,
                    "_data like ? AND _size > ?",
                    new String[]{
                            selection.toString(),
                            "0"
                    },
                    "date_added DESC");
            // loadInBackground runs the query directly on the current thread, so this method
            // blocks until every folder query returns.
            Cursor cursor = cursorLoader.loadInBackground();

            // moveToFirst is needed before the do-while because the body reads the current row
            // before moveToNext is first called. The count check keeps an empty result out of the
            // loop.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // A fresh MediaTrack is made for each row, but it is only filled and added
                    // when the row passes the duration check.
                    MediaTrack track = new MediaTrack();
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                    long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));

                    // Rows whose duration is under 100 are skipped.
                    if (duration >= 100) {
                        track.title = title;
                        track.album = album;
                        track.artist = artist;
                        track.path = path;
                        track.albumId = albumId;
                        track.duration = duration;
                        tracks.add(track);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        }

        return tracks;
    }
    /**
     * Runs the same per-folder queries and duration filter as loadTracks, but returns the list as
     * a raw ArrayList whose elements are MediaTrack objects.
     */
    public static ArrayList loadTrackList(Context context) {
        ArrayList<MediaTrack> tracks = new ArrayList<>();
        for (int i = 0; i < FOLDER_NAMES.length; i++) {
            StringBuilder selection = new StringBuilder();
            selection.append("%AudioEditorCutter/");
            selection.append(FOLDER_NAMES[i] + "%");

            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    TrackQuery.PROJECTION,
                    "_data like ? AND _size > ?",
                    new String[]{
                            selection.toString(),
                            "0"
                    },
                    "date_added DESC");
            Cursor cursor = cursorLoader.loadInBackground();

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    MediaTrack track = new MediaTrack();
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                    long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));

                    if (duration >= 100) {
                        track.title = title;
                        track.album = album;
                        track.artist = artist;
                        track.path = path;
                        track.albumId = albumId;
                        track.duration = duration;
                        tracks.add(track);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        }

        return tracks;
    }
}
