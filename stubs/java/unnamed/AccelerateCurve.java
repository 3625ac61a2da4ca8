// Stand-in for the accelerate interpolator material uses.
package unnamed;

import android.view.animation.AccelerateInterpolator;

public class AccelerateCurve extends AccelerateInterpolator {}
