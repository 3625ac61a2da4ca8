// Stand-in for androidx's ContextCompat (obfuscated): checkSelfPermission.
package unnamed;

import android.content.Context;

public class e8 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
