// Stand-in for an obfuscated ad SDK click-listener interface (used by SingleClickGuard).
package unnamed;

import android.view.View;

public interface c40 {
    void a();

    void b(View view);

    void c();
}
