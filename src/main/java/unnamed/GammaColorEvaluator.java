/*
 * Animates between two ARGB colour ints. Alpha is interpolated directly, while red, green and blue
 * are gamma-decoded with exponent 2.2, interpolated through ColorMath.interpolate, and re-encoded
 * with 1/2.2 before being packed back into an Integer.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = ((Integer) startValue).intValue();
        // Alpha is only scaled to 0..1 and is not gamma-decoded.
        float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
        int endInt = ((Integer) endValue).intValue();
        // Colour channels are interpolated in linear space
        float startR = (float) Math.pow((double) (((float) ((startInt >> 16) & 255)) / 255.0f), 2.2d);
        // Example: a channel of 128 becomes 128/255 ≈ 0.502, and raised to 2.2 that is ≈ 0.220;
        // the 1/2.2 step below turns 0.220 back into about 128.
        float startG = (float) Math.pow((double) (((float) ((startInt >> 8) & 255)) / 255.0f), 2.2d);
        float startB = (float) Math.pow((double) (((float) (startInt & 255)) / 255.0f), 2.2d);
        float endR = (float) Math.pow((double) (((float) ((endInt >> 16) & 255)) / 255.0f), 2.2d);
        float endG = (float) Math.pow((double) (((float) ((endInt >> 8) & 255)) / 255.0f), 2.2d);
        float endB = (float) Math.pow((double) (((float) (endInt & 255)) / 255.0f), 2.2d);
        float endA = ((float) ((endInt >> 24) & 255)) / 255.0f;
        float alpha = ColorMath.interpolate(endA, startA, fraction, startA);
        float red = ColorMath.interpolate(endR, startR, fraction, startR);
        float green = ColorMath.interpolate(endG, startG, fraction, startG);
        float blue = ColorMath.interpolate(endB, startB, fraction, startB);
        // Back to gamma-encoded space
        float redValue = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenValue = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueValue = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        // Alpha 1.0 gives 255 << 24, which sets the sign bit, so opaque results are negative ints
        // that still read correctly as ARGB.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Integer.valueOf(Math.round(blueValue) | colorBits);
    }
}
