// Stand-in for AppCompat's AppCompatActivity: the framework Activity.
package unnamed;

import android.app.Activity;

public class BaseCompatActivity extends Activity {

    // supportInvalidateOptionsMenu
    public void r() {
        invalidateOptionsMenu();
    }
}
