/*
 * Shows the settings screen with ads and three actions: a feedback email, a share message and the
 * about screen. onCreate loads an interstitial and a native ad through AdManager, then builds an
 * adaptive banner sized to the screen width in dp. The banner's AdView is paused, resumed and
 * destroyed along with the activity.
 */
package com.mp3.ringtonesmakers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.StartSplash.AboutActivity;

import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.StringBuilders;

public class SettingActivity extends Activity {
    /**
     * Created in onCreate and kept in a field so the lifecycle methods can pause, resume and
     * destroy it.
     */
    public AdView adView;

    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        AdManager.showInterstitial(this);
        NativeAdLayout facebookAdContainer = findViewById(R.id.fb_container) ;
        TemplateView googleAdContainer = findViewById(R.id.my_template);
        RelativeLayout nativeAdContainer = findViewById(R.id.ad_rl);
        AdManager.populateNativeAd(this, AdManager.nativeAlternate, googleAdContainer, nativeAdContainer,
                facebookAdContainer,  findViewById(R.id.bannerimg));

        // The banner is built in code and added to banner_container, with its unit id taken from
        // AdManager.
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        adView.setAdUnitId(AdManager.adMobBannerId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = StringBuilders.getMetrics(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp: for example, 1080 pixels at density 2.75 give 392.7, which truncates to
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Banner size for the screen width in dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        // Create an ad request to load the ad.
        AdRequest adRequest = StringBuilders.createAdRequestBuilder(adView, adSize).build();

        // Start loading the ad.
        adView.loadAd(adRequest);

        findViewById(R.id.rel_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays null if the package lookup fails, so the email body then reads "VERSION:
                // null".
                String versionName = null;
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Builds a mailto URI from the contact_gmail string; ACTION_SENDTO with a mailto
                // URI targets email apps.
                Intent emailIntent = new Intent(
                        Intent.ACTION_SENDTO, Uri.parse(StringBuilders
                        .newBuilder("mailto:").append(getResources().getString(R.string.contact_gmail)).toString()));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The body leaves blank lines for the user's text, then adds a block with the
                // device model, SDK level, app version and package name.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------" + "\nMODEL: " +
                        Build.MODEL + "\nSDK: " + Build.VERSION.SDK_INT +
                        "\nVERSION: " + versionName +
                        "\nPKG:" + getPackageName() + "\n----------------" + "\nThere is following bug in your app");
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Started only when some app can handle the mailto URI; otherwise the tap does
                // nothing.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
            }
        });

        findViewById(R.id.rel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a plain-text share of the app's store listing through a chooser titled
                // "choose one".
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Download Mp3cutter" + " & " + "Audio Editor" + " \n\n" + "https://play.google.com/store/apps/details?id=" + "com.mp3.ringtonesmakers");
                startActivity(Intent.createChooser(shareIntent, "choose one"));

            }
        });

        findViewById(R.id.rel_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The banner is paused before super.onPause() and resumed after super.onResume(), so it only
     * runs while the screen is in the foreground.
     */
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

    /**
     * The banner is destroyed before the activity goes, freeing the ad's resources.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
