/*
 * Turns a NetworkResponse's bytes into a Bitmap through the decoder. It tags the bitmap with the
 * given screen density, uses RGB_565 unless ARGB is preferred, and, when the downsampling flag is
 * on, shrinks it to fit the configured pixel budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecodeFunction implements Transformer {
    public final BitmapDecoder decoder;
    public final double density;
    public final boolean preferArgb;

    public BitmapDecodeFunction(BitmapDecoder decoder, double density, boolean preferArgb) {
        this.decoder = decoder;
        this.density = density;
        this.preferArgb = preferArgb;
    }

    @Override
    public final Object apply(Object input) {
        NetworkResponse response = (NetworkResponse) input;
        BitmapDecoder decoder = this.decoder;
        byte[] responseData = response.data;
        double density = this.density;
        boolean preferArgb = this.preferArgb;
        if (decoder == null) {
            // throw null raises a NullPointerException when no decoder is set.
            throw null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Density 160 is the baseline, so a density of 2.0 gives an inDensity of 320.
        options.inDensity = (int) (density * 160.0d);
        if (!preferArgb) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        if (AdClientRegistry.instance.flags.getValue(AdFlags.downsampleBitmaps).booleanValue()) {
            // Read only the bounds first to pick a sample size within the pixel budget
            options.inJustDecodeBounds = true;
            decoder.decodeBitmap(responseData, options);
            options.inJustDecodeBounds = false;
            int totalPixels = options.outWidth * options.outHeight;
            if (totalPixels > 0) {
                // Example: 4000x3000 pixels against a budget of 1000000 gives 11999999 / 1000000 =
                // 11 and numberOfLeadingZeros(11) = 28, so (33 - 28) / 2 = 2 and the sample size
                // is 4, decoding 1000x750 = 750000 pixels. At or under the budget the quotient is
                // 0, the shift is 0 and the size is 1.
                options.inSampleSize = 1 << (33 - Integer.numberOfLeadingZeros((totalPixels - 1) / AdClientRegistry.instance.flags.getValue(AdFlags.maxBitmapPixels).intValue())) / 2;
            }
        }
        return decoder.decodeBitmap(responseData, options);
    }
}
