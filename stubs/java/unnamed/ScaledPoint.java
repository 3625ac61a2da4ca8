// Stand-in for lottie's parsed PointF.
package unnamed;

import android.graphics.PointF;

public class ScaledPoint extends PointF {
    public ScaledPoint(float x, float y) { super(x, y); }
}
