/*
 * Main menu screen: shows the same interstitial, native and banner ads as the other screens,
 * requests storage and contacts permissions, and opens MainActivity only when all four of those
 * permissions are granted. During creation it reads remote config flags to decide whether to show
 * a non-cancelable dialog tied to a configured package name, and whether to show an update dialog
 * when the installed version code is below AdManager.interstitialInterval. Other buttons share a
 * Play Store link, open the store page, or open a sponsor page in Chrome. Back opens an exit
 * dialog with its own native ad, whose yes button leads to ThanksActivity.
 */
package com.mp3.ringtonesmakers.StartSplash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import unnamed.DismissThanksListener;
import unnamed.LaterClickListener;
import unnamed.RateClickListener;
import unnamed.RemoteConfig;
import unnamed.RemovePackageClickListener;
import unnamed.StringBuilders;

public class StartActivity extends Activity {


    public AdView adView;
    /**
     * Kept in a field so the no button and onDestroy can reach it; a new dialog replaces it on
     * every back press.
     */
    public AlertDialog exitDialog;
    public FrameLayout bannerContainer;
    public RemoteConfig remoteConfig;


    public ImageView sponsorImage;
    /**
     * These true defaults are overwritten by remote config in onCreate before either one is
     * tested.
     */
    public Boolean removePackageEnabled = true, updateEnabled = true;
    public String removePackageName = "com";
    /**
     * Fallback used only if the package lookup below throws NameNotFoundException.
     */
    public int currentVersionCode = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AdManager.showInterstitial(this);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
        AdManager.populateNativeAd(this, AdManager.nativeAlternate, (TemplateView) findViewById(R.id.my_template), findViewById(R.id.ad_rl), nativeAdLayout, findViewById(R.id.bannerimg));
        bannerContainer = findViewById(R.id.banner_container);
        sponsorImage = findViewById(R.id.gk1);
        adView = new AdView(this);
        adView.setAdUnitId(AdManager.adMobBannerId);
        bannerContainer.addView(adView);
        DisplayMetrics metrics = StringBuilders.getMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(adView, adSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        // The result is ignored here; the start button checks the permissions again and asks for
        // any that are still missing.
        checkAndRequestPermissions();
        remoteConfig = RemoteConfig.getInstance();
        // Defaults are set again before the reads so each key has a value even if no fetch has
        // completed.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);


        // getBoolean's primitive result is boxed into the Boolean field and unboxed again by the
        // if test below.
        removePackageEnabled = remoteConfig.getBoolean("remove_pak_bul");

        updateEnabled = remoteConfig.getBoolean("update_bul");
        removePackageName = remoteConfig.getString("remove_packg_name");
        if (removePackageEnabled) {

            final String removepackagename = removePackageName;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.dialog_style);
            View customLayo = LayoutInflater.from(this).inflate(R.layout.item_rate, null);
            dialogBuilder.setView(customLayo);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // Non-cancelable, so back presses and outside taps do not close it and the user has to
            // use the dialog's buttons.
            dialog.setCancelable(false);

            TextView later = customLayo.findViewById(R.id.later);
            TextView rate = customLayo.findViewById(R.id.submit);
            later.setOnClickListener(new DismissThanksListener(this, dialog));

            rate.setOnClickListener(new RemovePackageClickListener(this, dialog, removepackagename));


        }
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("ijygg", StringBuilders.newBuilder("onCreate: ").append(AdManager.interstitialInterval).toString());

        // interstitialInterval holds the truncated "update_version_num" value from SplashActivity.
        // For example, with version code 12 and a value of 15, the dialog shows when updateEnabled
        // is true; with a value of 12 it does not. If the earlier dialog is also shown, this one,
        // shown later, sits on top.
        if (currentVersionCode < (AdManager.interstitialInterval) && updateEnabled) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.dialog_style);
            View customLayo = LayoutInflater.from(this).inflate(R.layout.item_rate, null);
            dialogBuilder.setView(customLayo);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.setCancelable(false);

            TextView later = customLayo.findViewById(R.id.later);
            TextView rate = customLayo.findViewById(R.id.submit);
            later.setOnClickListener(new LaterClickListener(this, dialog));

            rate.setOnClickListener(new RateClickListener(this, dialog));


        }


        findViewById(R.id.ll_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasPermissions also re-requests anything missing, so a tap with a denied
                // permission both shows the toast and brings up the system request again.
                if (hasPermissions(StartActivity.this)) {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(StartActivity.this, "Please Give Permission...", Toast.LENGTH_LONG).show();
                }


            }
        });


        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The message is fixed text followed by this app's Play Store URL built from its
                // package name.
                String shareBody = StringBuilders.newBuilderJoined("\nDownload ToTok Girl Live Video Call \n\n", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "choose one"));

            }
        });


        findViewById(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilders.newBuilder("market://details?id=").append(getPackageName()).toString()));
                startActivity(intent);
            }
        });

        sponsorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sponsorIntent = new Intent(Intent.ACTION_VIEW);

                Bundle extras = new Bundle();
                // Custom Tabs recognises a request by the presence of this session extra, so it is
                // put even though the binder is null.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                sponsorIntent.putExtras(extras);

                // Set toolbar color
                sponsorIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        getColor(R.color.colorPrimary));

                // Allow instant experience to launch
                sponsorIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


                // Pinning the package means only Chrome can receive this view intent.
                sponsorIntent.setPackage("com.android.chrome");
                sponsorIntent.setData(Uri.parse("http://1135.win.qureka.com/"));
                startActivity(sponsorIntent);

            }
        });
    }

    /**
     * Delegates to the instance check, returning true only when all four permissions are already
     * granted and otherwise asking for the missing ones.
     */
    public static boolean hasPermissions(StartActivity activity) {

        return activity.checkAndRequestPermissions();
    }

    /**
     * Builds a list of the denied permissions among read/write storage and read/write contacts,
     * and requests them as one batch with request code 1. For example, if only READ_CONTACTS is
     * denied, the list holds that one entry, it is requested, and the method returns false.
     */
    public final boolean checkAndRequestPermissions() {
        checkSelfPermission(Manifest.permission.WRITE_SETTINGS);
        int readStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readContacts = checkSelfPermission(Manifest.permission.READ_CONTACTS);
        int writeContacts = checkSelfPermission(Manifest.permission.WRITE_CONTACTS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readContacts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (writeContacts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The request is asynchronous, so false is returned even if the user then grants
            // everything; the grant is seen only on a later check, such as the next start tap.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; it only opens the exit
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        View customLayo = LayoutInflater.from(this).inflate(R.layout.exitdialog, null);
        builder.setView(customLayo);
        exitDialog = builder.create();
        TextView yes = customLayo.findViewById(R.id.yes);
        TextView no = customLayo.findViewById(R.id.no);
        TextView rate = customLayo.findViewById(R.id.rate);


        NativeAdLayout nativeAdLayout = customLayo.findViewById(R.id.fb_container);

        ImageView bannerimg = customLayo.findViewById(R.id.bannerimg);

        // The dialog's own views receive the native ad, chosen by the same nativeAlternate flag as
        // the screen's ad.
        AdManager.populateNativeAd(this, AdManager.nativeAlternate, (TemplateView) customLayo.findViewById(R.id.my_template), customLayo.findViewById(R.id.ad_rl), nativeAdLayout, bannerimg);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, ThanksActivity.class);
                startActivity(intent);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilders.newBuilder("market://details?id=").append(getPackageName()).toString()));
                startActivity(intent);
            }
        });
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // A dialog still showing when the activity is destroyed is dismissed so its window is not
        // leaked.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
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
