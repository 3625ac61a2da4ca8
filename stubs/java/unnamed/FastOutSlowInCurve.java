// Stand-in for androidx's FastOutSlowInInterpolator.
package unnamed;

import android.view.animation.PathInterpolator;

public class FastOutSlowInCurve extends PathInterpolator {
    public FastOutSlowInCurve() { super(0.4f, 0f, 0.2f, 1f); }
}
