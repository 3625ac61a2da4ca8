// Stand-in for the ad SDK's banner view under SettingActivity's name.
package unnamed;

import android.content.Context;

public class BannerView extends BannerAdView {
    public BannerView(Context context) {
        super(context);
    }
}
