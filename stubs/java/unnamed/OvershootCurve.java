// Stand-in for the overshoot interpolator material uses.
package unnamed;

import android.view.animation.OvershootInterpolator;

public class OvershootCurve extends OvershootInterpolator {}
