// Stand-in for androidx's MenuItemCompat wrapper (obfuscated) of an OnActionExpandListener.
package unnamed;

import android.view.MenuItem;

public class ga implements MenuItem.OnActionExpandListener {
    public final ha listener;

    public ga(ha listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse(item);
    }
}
