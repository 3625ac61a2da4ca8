/*
 * Static shared interpolators plus two interpolation helpers; lerpFloat passes its values to
 * StringBuilders.lerp in the order end, start, fraction, start.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class AnimationCurves {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInCurve();
    public static final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final TimeInterpolator overshootInterpolator = new OvershootInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerpFloat(float startValue, float endValue, float fraction) {
        return StringBuilders.lerp(endValue, startValue, fraction, startValue);
    }

    /**
     * Rounds the scaled difference: lerpInt(10, 20, 0.25f) gives 10 + round(2.5) = 13. Fractions
     * outside 0..1 extrapolate past the endpoints.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        // Math.round on a float rounds halves upward, so lerpInt(10, 9, 0.5f) gives 10 +
        // round(-0.5) = 10.
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
