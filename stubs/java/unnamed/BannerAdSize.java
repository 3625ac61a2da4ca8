// Stand-in for the ad SDK's adaptive banner size.
package unnamed;

import android.content.Context;

public class BannerAdSize {
    public static BannerAdSize getAdaptiveSize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
