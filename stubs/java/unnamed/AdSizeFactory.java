// Stand-in for the ad SDK's adaptive banner size.
package unnamed;

import android.content.Context;

public class AdSizeFactory {
    public static AdSizeFactory createAdSize(Context context, int widthDp) {
        return new AdSizeFactory();
    }
}
