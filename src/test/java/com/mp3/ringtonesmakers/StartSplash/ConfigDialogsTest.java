/*
 * Checks the two dialogs that the start screen shows depending on the remote config: an update
 * prompt and a prompt to uninstall another package. launchWith writes remote_config.properties
 * into the app's files directory and then launches through StartScreenTest.launch, so the start
 * screen reads these keys on start. Each test launches twice with the same config, once to take
 * "later" and once to take "submit".
 */
package com.mp3.ringtonesmakers.StartSplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import com.mp3.ringtonesmakers.R;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update and remove-package dialogs the remote config's answer turns on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDialogsTest {
    /**
     * A fresh application is set up for every test, so files written by one test do not carry into
     * the next.
     */
    Application app;

    @Before
    public void setUp() {
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    /** Writes what stands in for the server's answer, then launches the app. */
    StartActivity launchWith(String config) throws Exception {
        // The file is written in properties form, one key=value per line, and replaces any earlier
        // content, so the second launch in a test reads the same keys as the first.
        Files.writeString(new File(app.getFilesDir(), "remote_config.properties").toPath(), config);
        StartActivity start = StartScreenTest.launch(app);
        // A config that brings up no dialog fails here instead of in the caller.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return start;
    }

    @Test
    public void noDialogWithTheDefaults() {
        StartScreenTest.launch(app);
        // Without a config file, the defaults show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogLaterAndUpdate() throws Exception {
        String config = "update_bul=true\nupdate_version_num=13\n";
        StartActivity start = launchWith(config);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.later).performClick();
        assertFalse(update.isShowing());
        // "Later" on the update dialog only dismisses it; the start screen stays open.
        assertFalse(start.isFinishing());

        start = launchWith(config);
        update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.submit).performClick();
        assertFalse(update.isShowing());
        // "Update" opens the app's store page.
        assertEquals(StartScreenTest.STORE, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void removePackageDialogLaterAndRemove() throws Exception {
        String config = "remove_pak_bul=true\nremove_packg_name=com.example.old\n";
        StartActivity start = launchWith(config);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent uninstall = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The uninstall intent targets the package named by remove_packg_name, as a package: URI.
        assertEquals("package:com.example.old", uninstall.getDataString());

        start = launchWith(config);
        Dialog remove = ShadowDialog.getLatestDialog();
        remove.findViewById(R.id.later).performClick();
        assertFalse(remove.isShowing());
        // Unlike on the update dialog, "later" here leaves the start screen: the thanks screen
        // starts and start finishes.
        assertEquals(ThanksActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
