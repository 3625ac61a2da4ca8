/*
 * Holds no state besides the static currentTag, a plain field with no logic here; INSTANCE is the
 * shared callback passed to loaders such as ImageLoadTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mp3.ringtonesmakers.R;

/**
 * Puts a loaded cover into its view, or the default play icon when there is none.
 */
public class ImageCallback {
    public static final ImageCallback INSTANCE = new ImageCallback();
    /**
     * Source tag ("R", "N" or "A") of the last ringtone-manager track built.
     */
    public static String currentTag;

    public void onImageLoaded(ImageView view, Bitmap bitmap) {
        // A null bitmap means the file had no cover or loading failed.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.img_play);
        }
    }
}
