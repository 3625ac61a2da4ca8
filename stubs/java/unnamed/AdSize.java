// Stand-in for the ad SDK's adaptive banner size.
package unnamed;

import android.content.Context;

public class AdSize {
    public static AdSize getBannerSize(Context context, int widthDp) {
        return new AdSize();
    }
}
