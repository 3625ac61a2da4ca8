// Stand-in for androidx's FragmentManager: the framework FragmentManager.
package unnamed;

import android.app.FragmentManager;

public class SupportFragmentManager {
    public final FragmentManager manager;

    public SupportFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }
}
