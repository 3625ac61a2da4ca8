/*
 * One Robolectric test of the launch path. The package's launcher intent must name SplashActivity,
 * which must start StartActivity once 5 s have passed on the main looper. After StartActivity's
 * requested permissions are granted, its start button must open MainActivity, which must register
 * itself as MainActivity.instance and keep running.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.mp3.ringtonesmakers.StartSplash.SplashActivity;
import com.mp3.ringtonesmakers.StartSplash.StartActivity;
import host.Host;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void launcherPassesSplashAndStartToTheMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moves the main looper's clock 5 s ahead so tasks delayed by up to 5 s run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Grants exactly the permissions StartActivity last asked for, before its start button is
        // clicked.
        shadowOf(app).grantPermissions(shadowOf(start).getLastRequestedPermission().requestedPermissions);
        start.findViewById(R.id.ll_start).performClick();

        next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The built MainActivity must be the object held in the static instance field.
        assertSame(main, MainActivity.instance);
        assertFalse(main.isFinishing());
    }
}
