/*
 * Opens the settings screen from the main menu and checks what its three rows do: feedback fires a
 * mailto compose intent, share fires a chooser-wrapped intent, and about opens a screen with a
 * banner. Before anything runs, a mail activity with a SENDTO/mailto filter is registered in the
 * package manager, so the feedback intent has an activity to resolve to.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;
import com.mp3.ringtonesmakers.StartSplash.AboutActivity;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings from the main menu: feedback by mail, share, and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void feedbackShareAndAbout() {
        Host.install();
        Application app = RuntimeEnvironment.getApplication();
        // The filter needs the action, the DEFAULT category and the mailto scheme together to
        // match an implicit SENDTO intent with a mailto: URI.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting).performClick();
        // Device.next takes the activity that main started and builds it.
        SettingActivity setting = Device.next(main, SettingActivity.class);

        setting.findViewById(R.id.rel_feedback).performClick();
        Intent feedback = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The address comes from the contact_gmail string resource, so changing that resource does
        // not break the test.
        assertEquals("mailto:" + setting.getString(R.string.contact_gmail), feedback.getDataString());
        assertEquals("Audio Editor Cutter", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = feedback.getStringExtra(Intent.EXTRA_TEXT);
        // The body must carry both the version line and the package line; the full text is printed
        // if the check fails.
        assertTrue(text, text.contains("VERSION: 1.0") && text.contains("PKG:com.mp3.ringtonesmakers"));

        setting.findViewById(R.id.rel_share).performClick();
        // Share goes through a chooser; the intent that is actually shared sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(setting).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Audio Editor Cutter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text ends with a store details link for the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mp3.ringtonesmakers"));

        setting.findViewById(R.id.rel_about).performClick();
        AboutActivity about = Device.next(setting, AboutActivity.class);
        // After setup, the banner container must hold exactly one child view.
        assertEquals(1, ((FrameLayout) about.findViewById(R.id.banner_container)).getChildCount());
    }
}
