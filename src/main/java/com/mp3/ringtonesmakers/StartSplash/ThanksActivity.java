/*
 * Farewell screen reached from the exit dialog: it shows an interstitial and a native ad and
 * offers three actions. Rate opens the store page, yes calls finishAffinity to finish this
 * activity and those below it in the task with the same affinity, and close starts StartActivity
 * again and finishes this screen. The empty back handler makes the system back button do nothing,
 * so the user must choose one of these.
 */
package com.mp3.ringtonesmakers.StartSplash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.R;

import unnamed.AdManager;
import unnamed.StringBuilders;

public class ThanksActivity extends Activity {


    public LinearLayout yesLayout, closeLayout;
    public TextView rateText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        AdManager.showInterstitial(this);

        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);

        AdManager.populateNativeAd(this, AdManager.nativeAlternate, (TemplateView) findViewById(R.id.my_template), findViewById(R.id.ad_rl), nativeAdLayout, findViewById(R.id.bannerimg));


        yesLayout = findViewById(R.id.yesll);
        closeLayout = findViewById(R.id.closell);

        rateText = findViewById(R.id.ratetxt);

        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page through a market URI built from this app's package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilders.newBuilder("market://details?id=").append(getPackageName()).toString()));
                startActivity(intent);
            }
        });
        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ThanksActivity.this, StartActivity.class);
                startActivity(intent);
                // finish removes this screen so the new StartActivity is not stacked on top of it.
                finish();
            }
        });

    }

    /**
     * Left empty on purpose, since not calling super keeps back from finishing the activity.
     */
    @Override
    public void onBackPressed() {

    }
}
