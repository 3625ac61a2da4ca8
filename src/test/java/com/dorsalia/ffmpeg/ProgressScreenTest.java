/*
 * Robolectric tests of the progress screen for a trim job. Each test sends servicestart a trim
 * intent with the extras the editor uses, then opens the activity that servicestart started. It
 * waits until both the screen state and servicestart's stop have been seen, and then checks the
 * buttons, the output file, the media store, the wake lock or open file descriptors. setUp gives
 * every test the application, the external storage root and a MainActivity; the job intents use
 * that activity as their context.
 */
package com.dorsalia.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import com.mp3.ringtonesmakers.Device;
import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** The progress screen servicestart opens for a job (here a trim from the editor), until the job ends. */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {
    Application app;
    MainActivity main;
    File root;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        JobHost.tone("song.mp3", 440, 10);
        Host.install();
        // main is used only as the Context for the job intents built in the tests.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void finishedJobWithTypeDefaultAlarmBecomesTheAlarmAndShowsTheResultButtons() throws Exception {
        // selectedType is a static field, so each test sets it itself rather than relying on
        // whatever value it holds.
        RingdroidEditActivity.selectedType = "Default Alarm";
        progressShowActivity screen = startTrim(new File(root, "Music/song.mp3"), "Wake");
        // Both conditions must hold: the result buttons are shown and servicestart has stopped.
        // Only then are the file and media-store checks looking at a finished job.
        JobHost.runUntil(() -> screen.findViewById(R.id.topActonButton).getVisibility() == View.VISIBLE
                && JobHost.stopped(servicestart.class));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.output_play).getVisibility());
        // The alarm is checked through the media store: the default alarm URI must resolve to a
        // row whose DATA path is media/Alarm, named after the song_name extra "Wake".
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        try (Cursor c = app.getContentResolver().query(alarm, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(new File(root, "media/Alarm/Wake.mp3").getPath(), c.getString(0));
        }
        // endTime "5000" against startTime "0" gives 5 s of output; the check allows 0.5 s either
        // way.
        assertEquals(5, JobHost.duration(new File(root, "media/Alarm/Wake.mp3").getPath()), 0.5);
        assertTrue(JobHost.stopped(TrimSegments.class));
    }

    @Test
    public void playPlaysTheNewOutputAndPausesItWhilePlaying() throws Exception {
        RingdroidEditActivity.selectedType = null;
        progressShowActivity screen = startTrim(new File(root, "Music/song.mp3"), "Tune");
        JobHost.runUntil(() -> screen.findViewById(R.id.topActonButton).getVisibility() == View.VISIBLE
                && JobHost.stopped(servicestart.class));
        // the SongService the screen started runs, as the activity manager tells
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SongService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));

        // The first click must play the trimmed output, AudioEditorCutter/Trimmed/Tune.mp3, and
        // the second click must pause it.
        screen.findViewById(R.id.output_play).performClick();
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals(new File(root, "AudioEditorCutter/Trimmed/Tune.mp3").getPath(), SongService.instance.loadedPath);
        screen.findViewById(R.id.output_play).performClick();
        assertFalse(SongService.mediaPlayer.isPlaying());
    }

    @Test
    public void failingJobEndsTheScreen() throws Exception {
        // A file with an .mp3 name and text content makes the job fail. The test waits for the
        // screen to finish and then requires that no Broken.mp3 was written.
        File notAudio = new File(root, "Music/notes.mp3");
        Files.writeString(notAudio.toPath(), "not audio");
        RingdroidEditActivity.selectedType = null;
        progressShowActivity screen = startTrim(notAudio, "Broken");
        JobHost.runUntil(() -> screen.isFinishing() && JobHost.stopped(servicestart.class));

        assertFalse(new File(root, "AudioEditorCutter/Trimmed/Broken.mp3").exists());
    }

    @Test
    public void cancelOpensNoPlayerAndClosingTheScreenLetsTheDisplaySleep() throws Exception {
        RingdroidEditActivity.selectedType = null;
        // The job is started here instead of through startTrim so that the ActivityController is
        // kept; the test needs it to pause, stop and destroy the screen.
        JobHost.start(new Intent(main, servicestart.class).putExtra("flag", "trim").putExtra("song_name", "Dropped")
                .putExtra("audioUrl", new File(root, "Music/song.mp3").getPath()).putExtra("startTime", "0").putExtra("endTime", "5000"));
        ActivityController<progressShowActivity> screen =
                Robolectric.buildActivity(progressShowActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The wake lock must be held while the progress screen is open.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        screen.get().findViewById(R.id.nbtnCancel).performClick();
        assertTrue(screen.get().isFinishing());
        // Cancelling must start no other activity, such as a player.
        assertNull(shadowOf(app).getNextStartedActivity());
        // servicestart cleans up and stops; the cancelled worker is never started
        Device.await(() -> JobHost.stopped(servicestart.class));
        // The screen is torn down only after servicestart has stopped, so the wake-lock check sees
        // the state after both have finished.
        screen.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void pollingAProgressFileWithNoProgressYetLeavesNoFileOpen() throws Exception {
        // Writes an empty progress file, so every parse sees a file that has no progress in it
        // yet.
        String progress = servicestart.getProgressFilePath();
        Files.writeString(new File(progress).toPath(), "");
        // Counts the entries in /proc/self/fd before and after 50 parses. The tolerance of 5
        // allows for unrelated descriptors, while one leaked file per call would add about 50.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            servicestart.parseProgressFile(progress);
        }
        assertEquals(open, new File("/proc/self/fd").list().length, 5);
    }

    /** Starts a trim of the first 5 s as the editor does; the progress screen servicestart opens. */
    progressShowActivity startTrim(File song, String name) throws Exception {
        // startTime and endTime are strings in milliseconds; 0 to 5000 trims the first 5 s.
        Intent trim = new Intent(main, servicestart.class).putExtra("flag", "trim").putExtra("audioUrl", song.getPath())
                .putExtra("song_name", name).putExtra("startTime", "0").putExtra("endTime", "5000");
        JobHost.start(trim);
        // The activity servicestart started is taken from the application's queue and must be
        // progressShowActivity before it is built.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(progressShowActivity.class.getName(), shown.getComponent().getClassName());
        return Robolectric.buildActivity(progressShowActivity.class, shown).setup().get();
    }
}
