/*
 * Background thread that writes the launcher icon once as a PNG at the default image path, for use
 * as fallback cover art.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the default cover art (def.png) that tag editing falls back on when a song has none.
 */
public class StartupThread extends Thread {
    public final MainActivity activity;

    public StartupThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File cover = new File(MainActivity.getDefaultImagePath());
        // An existing file is kept, so the icon is written only by a run that finds none.
        if (cover.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
