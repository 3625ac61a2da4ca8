// Stand-in for AppCompat's AppCompatActivity with its support fragment manager: the framework Activity and FragmentManager.
package unnamed;

import android.app.Activity;

public class BaseCompatActivity extends Activity {

    public SupportFragmentManager getFragmentManagerCompat() {
        return new SupportFragmentManager(getFragmentManager());
    }

    // supportInvalidateOptionsMenu
    public void r() {
        invalidateOptionsMenu();
    }
}
