// Stand-in for the ad SDK's bitmap decoder.
package unnamed;

import android.graphics.BitmapFactory;

public interface BitmapDecoder {
    Object decodeBitmap(byte[] data, BitmapFactory.Options options);
}
