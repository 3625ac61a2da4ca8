// Stand-in for the ad SDK's banner view under the editor's name.
package unnamed;

import android.content.Context;

public class AdBanner extends BannerAdView {
    public AdBanner(Context context) {
        super(context);
    }
}
