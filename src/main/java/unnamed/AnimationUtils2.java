package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils2 {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInCurve();
    public static final TimeInterpolator accelerateInterpolator = new AccelerateCurve();
    public static final TimeInterpolator overshootInterpolator = new OvershootCurve();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerpFloat(float animatedValue, float endValue, float animatedFraction) {
        return StringBuilders.lerp(endValue, animatedValue, animatedFraction, animatedValue);
    }

    /**
     * Rounds the scaled difference: lerpInt(10, 20, 0.25f) gives 10 + round(2.5) = 13. Values of t
     * outside 0..1 extrapolate past the endpoints.
     */
    public static int lerpInt(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }
}
