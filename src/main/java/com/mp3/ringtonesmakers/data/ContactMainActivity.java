/*
 * Hosts the contact ringtone screen: onCreate shows an interstitial, builds an adaptive banner
 * sized to the screen width, and puts a ContactRingtoneFragment into the contfram container. The
 * answer to the contacts permission request is sent back to that fragment. The banner is paused,
 * resumed and destroyed along with the activity. A static languageChanged flag makes onRestart
 * relaunch the activity with its own intent.
 */
package com.mp3.ringtonesmakers.data;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.ActivityInitializer;
import unnamed.StringBuilders;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import unnamed.ContactRingtoneFragment;
import com.google.android.gms.ads.AdView;

public class ContactMainActivity extends Activity {

    /**
     * Request code checked in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    public static final int CONTACTS_REQUEST_CODE = 101;
    /**
     * Static flag read and cleared in onRestart; while it is set, the next restart recreates this
     * activity.
     */
    public static boolean languageChanged;
    public static int pageIndex = 3;
    public FrameLayout bannerContainer;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactmain);

        AdManager.showInterstitial(this);

        bannerContainer = findViewById(R.id.banner_container);

        // Banner ad
        bannerAd = new AdView(ContactMainActivity.this);
        bannerAd.setAdUnitId(AdManager.adMobBannerId);
        bannerContainer.addView(bannerAd);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = StringBuilders.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner API takes a width in dp, so the pixel width is divided by density:
        // 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = StringBuilders.createAdRequestBuilder(bannerAd, adSize);
        AdRequest adRequest1 = adRequestBuilder.build();
        bannerAd.loadAd(adRequest1);

        ActivityInitializer.initialize(ContactMainActivity.this);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ContactRingtoneFragment homeFragment = new ContactRingtoneFragment();
        // replace leaves only this fragment in contfram, which is the id
        // onRequestPermissionsResult uses to find it again.
        fragmentTransaction.replace(R.id.contfram, homeFragment, null);
        fragmentTransaction.commit();

        ArrayList<Object> contactList = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("RATE", MODE_PRIVATE);
        SharedPreferences prefsContact = getSharedPreferences("Contact_Permission", MODE_PRIVATE);
        SharedPreferences prefsStorage = getSharedPreferences("Read_Write_Permission", MODE_PRIVATE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ContactMainActivity.this);
    }

    /**
     * The answer to the contacts permission request: granted loads the contacts into the
     * fragment, refused shows its "permission not granted" view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactRingtoneFragment fragment = (ContactRingtoneFragment) getFragmentManager().findFragmentById(R.id.contfram);
        // Results for other request codes, or ones arriving when no fragment sits in contfram, are
        // dropped without effect.
        if (requestCode != CONTACTS_REQUEST_CODE || fragment == null) {
            return;
        }
        // Only the last entry of grantResults decides; an empty array, which the system can
        // deliver when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
            fragment.loadContacts();
        } else {
            fragment.permissionNotGrantedView.setVisibility(View.VISIBLE);
        }
    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    @Override
    public void onDestroy() {
        // The null check covers a teardown before the banner was created; the banner is destroyed
        // before the activity's own teardown runs.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (languageChanged) {
            System.out.println("Language Changed MainActivity..");
            // Cleared before relaunching so the new instance's own later restarts do not relaunch
            // it again.
            languageChanged = false;

            // Finishing and starting the same intent runs onCreate afresh with the same extras,
            // rebuilding the whole screen.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

}
