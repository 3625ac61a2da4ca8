/*
 * When the media scanner finishes a file, reloads every track through MediaTrack.loadTracks into
 * RingtoneTypes.allTracks; the scanned path and uri are not used.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mp3.ringtonesmakers.MainActivity;

/**
 * Once a moved recording is scanned, reloads the track list so the lists show it.
 */
public class AfterRecordScannerListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MainActivity activity;

    public AfterRecordScannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        RingtoneTypes.allTracks = MediaTrack.loadTracks(activity);
    }
}
