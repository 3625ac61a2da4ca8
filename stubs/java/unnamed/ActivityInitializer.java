// Stand-in for the ad SDK's per-activity initializer: nothing to initialize without the SDK.
package unnamed;

import android.app.Activity;

public class ActivityInitializer {
    public static void initialize(Activity activity) {
    }
}
