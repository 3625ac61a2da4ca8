/*
 * Copies a MediaTrack's title, path and duration into one list row.
 */
package unnamed;

/**
 * One row of the My Audio list: an output file of the app with its title and length in ms.
 * Placeholder rows carry no song.
 */
public class SongItem {
    public String title;
    public String path;
    public long duration;
    public boolean isPlaceholder;

    /**
     * isPlaceholder is not set here, so a row built from a track always starts as false.
     */
    public SongItem(MediaTrack track) {
        this.title = track.title;
        this.path = track.path;
        this.duration = track.duration;
    }
}
