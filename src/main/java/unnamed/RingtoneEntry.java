/*
 * Plain pair of title and path; the path is what the chooser previews and looks up in the media
 * store.
 */
package unnamed;

/**
 * One ringtone of the device: its title and file path.
 */
public class RingtoneEntry {
    public String title;
    public String path;

    public RingtoneEntry(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
