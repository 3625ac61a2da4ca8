// Stand-in for androidx's MenuItemCompat.OnActionExpandListener (obfuscated): expanding and collapsing are allowed.
package unnamed;

import android.view.MenuItem;

public interface ha {
    default boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    default boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
