// Stand-in for the app's ad manager over the Facebook and AdMob SDKs: the ad calls do nothing,
// the config fields are plain statics (interstitialInterval carries "update_version_num").
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public class AdManager {
    public static String fbInterstitialPlacementId, fbNativePlacementId, adMobBannerId, adMobRewardId,
            adMobInterstitialId, adMobNativeId;
    public static boolean nativeAlternate, interstitialFlag, useFrequencyMode, alternateEnabled;
    public static int interstitialInterval, interstitialFrequency;

    public static void showInterstitial(Activity activity) {
    }

    public static void populateNativeAd(Context context, boolean alternate, TemplateView templateView,
                                        RelativeLayout adLayout, NativeAdLayout nativeAdLayout, ImageView bannerImage) {
    }

    public static void loadFbNative(Activity activity) {
    }

    public static void loadAdMobNative(Activity activity) {
    }
}
