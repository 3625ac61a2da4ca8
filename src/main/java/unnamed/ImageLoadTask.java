/*
 * doInBackground runs on ImageTask's executor and reads the cover with MediaMetadataRetriever;
 * onPostExecute runs on the main thread and passes the bitmap, or null, to callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * Loads the embedded cover of the audio file params[0], scaled to sizePx square, into the row's
 * icon; the callback shows the default icon when the file has none.
 */
public class ImageLoadTask extends ImageTask<Bitmap> {
    public final Context context;
    public final ImageView imageView;
    public final boolean isVideo;
    public final int sizePx;
    public final ImageCallback callback;

    public ImageLoadTask(Context context, ImageView imageView, boolean isVideo, int sizePx, ImageCallback callback) {
        this.context = context;
        this.imageView = imageView;
        this.isVideo = isVideo;
        this.sizePx = sizePx;
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(params[0]);
            byte[] art = retriever.getEmbeddedPicture();
            if (art != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
                if (bitmap != null) {
                    // createScaledBitmap ignores the aspect ratio, so a non-square cover is
                    // stretched to sizePx by sizePx; true turns on filtering.
                    return Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true);
                }
            }
        } catch (Exception e) {
            // Any failure, including a file the retriever cannot open, ends in null, which the
            // callback shows as the default icon.
            e.printStackTrace();
        } finally {
            try {
                // release is always attempted; its own exception is swallowed so it cannot replace
                // the result.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        callback.onImageLoaded(imageView, bitmap);
    }
}
