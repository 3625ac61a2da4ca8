// Stands in for the device's media scanner behind MediaScannerConnection.scanFile under Robolectric (set in
// src/test/resources/robolectric.properties): the paths go into Host's media store, then the callback runs.
package host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ScanShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = Host.scan(new File(path));
            // The callback runs on the main looper here, whereas Android calls it from a
            // background thread.
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
        }
    }
}
