/*
 * Shows the about screen with three kinds of ads: an interstitial on entry, a native ad placed
 * through AdManager into the layout's native containers, and an AdMob anchored adaptive banner
 * built in code. The banner's AdView is kept in a field so that the lifecycle callbacks below can
 * pause, resume and destroy it in step with the activity.
 */
package com.mp3.ringtonesmakers.StartSplash;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.mp3.ringtonesmakers.R;

import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import unnamed.StringBuilders;

public class AboutActivity extends Activity {
    public AdView adView;
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        AdManager.showInterstitial(this);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
        AdManager.populateNativeAd(this, AdManager.nativeAlternate, findViewById(R.id.my_template), findViewById(R.id.ad_rl), nativeAdLayout, findViewById(R.id.bannerimg));
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        // The unit id comes from the AdManager static field that SplashActivity fills from remote
        // config, and it must be set before loadAd is called.
        adView.setAdUnitId(AdManager.adMobBannerId);
        bannerContainer.addView(adView);
        DisplayMetrics metrics = StringBuilders.getMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive banners take their width in dp, so the pixel width is divided by density; for
        // example, 1080 px at density 3.0 gives 360, and any fraction is truncated by the int
        // cast.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(adView, adSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Each callback checks the field before use, so it does nothing if onCreate never reached
        // the AdView creation.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
