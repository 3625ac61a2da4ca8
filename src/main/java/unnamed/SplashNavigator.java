/*
 * Runnable that opens StartActivity from the splash screen and then finishes the splash, so Back
 * from the start screen does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.mp3.ringtonesmakers.StartSplash.SplashActivity;
import com.mp3.ringtonesmakers.StartSplash.StartActivity;

/**
 * Leaves the splash screen for the start screen.
 */
public class SplashNavigator implements Runnable {
    public final SplashActivity splash;

    public SplashNavigator(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, StartActivity.class));
        splash.finish();
    }
}
