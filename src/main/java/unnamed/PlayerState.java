/*
 * Static fields, with no accessors, that SongService and the screens read and write directly;
 * songIndex is a position in songs, so a new list needs a matching index.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What SongService plays: the app's outputs (AudioTrackLoader), the index of the selected one and
 * whether it is paused. Callers clear isPaused when they select a new track, so that play starts it
 * from the beginning; a paused track resumes where it stopped.
 */
public class PlayerState {
    public static ArrayList<MediaTrack> songs;
    public static int songIndex;
    public static boolean isPaused;
    /** The progress screen's output: its file and start position, and the folder it lies in. */
    public static Uri currentUri;
    public static int currentPosition;
    public static String folderName;
}
