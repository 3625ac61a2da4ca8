/*
 * Extends BaseLayoutListener with one callback taking a view, five ints and an int array.
 */
package unnamed;

import android.view.View;

public interface LayoutListener extends BaseLayoutListener
{
    void onLayoutChanged(final View p0, final int p1, final int p2, final int p3, final int p4, final int p5, final int[] p6);
}
