// Stand-in for androidx ActivityCompat over the framework's own calls.
package unnamed;

import android.app.Activity;

public class ActivityUtils {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
