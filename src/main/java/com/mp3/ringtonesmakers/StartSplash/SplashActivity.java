/*
 * Copies ad ids and ad-behaviour flags from remote config into AdManager's static fields, starts
 * native ad loading, and after five seconds hands control to SplashNavigator. The values are read
 * twice: first right away from the config as it stands once defaults are set, and again in the
 * fetchAndActivate completion callback. Later screens read fields such as AdManager.adMobBannerId,
 * nativeAlternate and interstitialInterval, so they see fetched values only if the fetch completes
 * before those screens read them.
 */
package com.mp3.ringtonesmakers.StartSplash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.mp3.ringtonesmakers.R;

import unnamed.AdManager;
import unnamed.FetchConfigRunnable;
import unnamed.OnCompleteListener;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigSettings;
import unnamed.SplashNavigator;
import unnamed.StringBuilders;
import unnamed.Task;
import unnamed.TaskRunner;

public class SplashActivity extends Activity {
    public RemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        remoteConfig = RemoteConfig.getInstance();

        // Defaults must be registered before the reads below, so that every key resolves to a
        // value even before any fetch.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        AdManager.fbInterstitialPlacementId = remoteConfig.getString("fb_inter_id");

        AdManager.fbNativePlacementId = remoteConfig.getString("fb_native_id");

        remoteConfig.getString("fb_native_banner_id");

        AdManager.adMobBannerId = remoteConfig.getString("adm_banner_key");

        AdManager.adMobRewardId = remoteConfig.getString("adm_org_banner");
        AdManager.adMobInterstitialId = remoteConfig.getString("adm_inter_key");

        remoteConfig.getString("adm_org_inter");
        AdManager.adMobNativeId = remoteConfig.getString("adm_native_key");


        remoteConfig.getString("adm_org_native");

        AdManager.nativeAlternate = remoteConfig.getBoolean("fbnative_isfirst");
        AdManager.interstitialFlag = remoteConfig.getBoolean("fbinter_isfirst");

        AdManager.useFrequencyMode = remoteConfig.getBoolean("alter_inter_bul");
        AdManager.alternateEnabled = remoteConfig.getBoolean("alter_native_bul");
        // The config double is truncated to int; for example, 15.9 becomes 15. StartActivity
        // compares this field against the installed version code.
        AdManager.interstitialInterval = (int) remoteConfig.getDouble("update_version_num");


        RemoteConfigSettings.Builder remoteConfigSettings = new RemoteConfigSettings.Builder();
        // A minimum fetch interval of zero goes into the settings that FetchConfigRunnable applies
        // on the config's own executor.
        remoteConfigSettings.minimumFetchInterval = 0L;


        TaskRunner.call(remoteConfig.executor, new FetchConfigRunnable(remoteConfig, new RemoteConfigSettings(remoteConfigSettings, null)));
        // Native ads are requested here, during the splash delay, so that the placement ids
        // assigned just above are already in place.
        AdManager.loadFbNative(this);
        AdManager.loadAdMobNative(this);

        // Only exceptions thrown while starting the fetch or attaching the listener land here; a
        // fetch that fails later is reported through the task passed to onComplete.
        try {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // The task is not inspected, so the same reads run whether or not the
                            // fetch succeeded; on failure they simply read the current config
                            // again.
                            AdManager.fbInterstitialPlacementId = remoteConfig.getString("fb_inter_id");

                            AdManager.fbNativePlacementId = remoteConfig.getString("fb_native_id");

                            remoteConfig.getString("fb_native_banner_id");

                            AdManager.adMobBannerId = remoteConfig.getString("adm_banner_key");

                            AdManager.adMobRewardId = remoteConfig.getString("adm_org_banner");
                            AdManager.adMobInterstitialId = remoteConfig.getString("adm_inter_key");

                            remoteConfig.getString("adm_org_inter");
                            AdManager.adMobNativeId = remoteConfig.getString("adm_native_key");


                            remoteConfig.getString("adm_org_native");

                            AdManager.nativeAlternate = remoteConfig.getBoolean("fbnative_isfirst");
                            AdManager.interstitialFlag = remoteConfig.getBoolean("fbinter_isfirst");
                            AdManager.interstitialInterval = (int) remoteConfig.getDouble("update_version_num");
                            // interstitialFrequency is assigned only in this callback, so until
                            // the fetch completes it keeps whatever value AdManager gave it.
                            AdManager.interstitialFrequency = (int) remoteConfig.getDouble("adm_inter_after_count");

                            AdManager.useFrequencyMode = remoteConfig.getBoolean("alter_inter_bul");
                            AdManager.alternateEnabled = remoteConfig.getBoolean("alter_native_bul");

                            Log.e("splash11", "onCreate: fb_inter_id");
                            Log.e("splash11", "onCreate: fb_native_id");


                        }
                    });
        } catch (Exception e) {
            Log.e("errormsg", StringBuilders.newBuilder("onCreate: ").append(e.getMessage()).toString());
        }

        // Navigation runs after a fixed 5000 ms whether or not the fetch has finished; a later
        // callback still overwrites the AdManager fields afterwards.
        new Handler().postDelayed(new SplashNavigator(SplashActivity.this), 5000);
    }
}
