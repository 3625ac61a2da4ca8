// Stand-in for the ad SDK's adaptive banner size.
package unnamed;

import android.content.Context;

public class BannerSize {
    public static BannerSize getAdSize(Context context, int widthDp) {
        return new BannerSize();
    }
    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize();
    }
}
