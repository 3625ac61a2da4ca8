// Stand-in for androidx's PagerAdapter.
package unnamed;

import android.view.ViewGroup;

public abstract class PagerAdapterBase {
    public void startUpdate(ViewGroup container) {}
    /**
     * Does nothing; PagerAdapter throws unless overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {}
    public void finishUpdate(ViewGroup container) {}
}
