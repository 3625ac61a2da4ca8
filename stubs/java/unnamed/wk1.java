// Stand-in for an obfuscated ad SDK click tracker (used by SingleClickGuard); does nothing.
package unnamed;

import android.view.View;

public class wk1 {
    public void J0(View view) {
    }
}
