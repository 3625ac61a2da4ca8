// Stand-in for androidx's ActivityCompat (obfuscated): permission rationale and request.
package unnamed;

import android.app.Activity;

public class p7 {
    public static boolean k(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
