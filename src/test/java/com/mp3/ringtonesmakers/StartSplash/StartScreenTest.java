/*
 * Covers the launcher path from the splash to the start screen, and then the start screen's
 * buttons. launch is shared with ConfigDialogsTest: it builds the splash from the package's launch
 * intent, advances the main looper past the splash delay, and builds StartActivity from the intent
 * the splash started. The tests then follow the permission request, share, rate and the exit
 * dialog through to ThanksActivity, and back from there to the start screen.
 */
package com.mp3.ringtonesmakers.StartSplash;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;
import host.Host;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start screen as the launcher opens it: permissions, share, rate, and the exit dialog to the thanks screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The store page of the app's own package; the rate buttons, the exit dialog, the thanks
     * screen and the update dialog are all expected to open it.
     */
    static final String STORE = "market://details?id=com.mp3.ringtonesmakers";
    Application app;

    @Before
    public void setUp() {
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    /** Launches the app and lets the splash's delay pass. */
    static StartActivity launch(Application app) {
        // The splash gets the intent the launcher would send, with the same action and categories
        // as on a device.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Runs whatever is due within five seconds; a longer splash delay would leave no started
        // activity, and the next line would fail.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after handing over, so going back never returns to it.
        assertTrue(splash.isFinishing());
        // StartActivity is built from the exact intent the splash started, so any extras on it
        // arrive unchanged.
        return Robolectric.buildActivity(StartActivity.class, next).setup().get();
    }

    @Test
    public void startAsksForPermissionsAndOpensTheMainMenuOnceGranted() {
        StartActivity start = launch(app);
        start.findViewById(R.id.ll_start).performClick();
        assertEquals("Please Give Permission...", ShadowToast.getTextOfLatestToast());
        // Robolectric records requestPermissions as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).getNextStartedActivity().getAction());
        PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // Request code 1 and exactly these four permissions, in this order.
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS},
                asked.requestedPermissions);

        // No permission result is delivered back to the activity, so the second tap must find the
        // permissions granted by itself.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        start.findViewById(R.id.ll_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateAndTheExitDialogLeadingToTheThanksScreen() {
        StartActivity start = launch(app);
        start.findViewById(R.id.ll_share).performClick();
        // Share is wrapped in a chooser; the shared intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Audio Editor Cutter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mp3.ringtonesmakers"));
        start.findViewById(R.id.ll_rate).performClick();
        assertEquals(STORE, shadowOf(start).getNextStartedActivity().getDataString());

        // Back does not close the start screen; it shows the exit dialog.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rate).performClick();
        assertEquals(STORE, shadowOf(start).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        // "No" closes only the dialog, and the start screen keeps running.
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // A new back press shows a fresh dialog, so the latest dialog is looked up again.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent thanksIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(ThanksActivity.class.getName(), thanksIntent.getComponent().getClassName());

        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class, thanksIntent).setup().get();
        thanks.onBackPressed();
        // The thanks screen ignores back.
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.ratetxt).performClick();
        assertEquals(STORE, shadowOf(thanks).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.closell).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
        // "Close" returns to the start screen and finishes the thanks screen.
        assertTrue(thanks.isFinishing());

        // When built without an intent, the thanks screen still works, and "yes" finishes it.
        ThanksActivity again = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        again.findViewById(R.id.yesll).performClick();
        assertTrue(again.isFinishing());
    }
}
