/*
 * Helpers shared by the list-screen tests. They make audio with the ffmpeg command line, open
 * screens the way a user reaches them, and pump the main looper until a condition holds. Tests
 * usually create songs and systemSounds before Host.install, then reach a screen through mainMenu,
 * next and tapRow. runJob carries out the job a screen queued. await is the common wait that the
 * other helpers rely on.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import com.dorsalia.ffmpeg.JobHost;
import com.dorsalia.ffmpeg.servicestart;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import unnamed.MediaTrack;
import unnamed.RingtoneTypes;

/** The phone around the list screens' tests: songs of our own, a ringtone, notification and alarm, free space. */
public final class Device {
    /** Makes a sine tone of the given seconds under external storage, with ffmpeg tags such as "title=Alpha". */
    static File song(String path, int seconds, String... tags) throws Exception {
        return tone(new File(Environment.getExternalStorageDirectory(), path), seconds, tags);
    }

    static File tone(File out, int seconds, String... tags) throws Exception {
        // Creates the parent folders so ffmpeg can write to nested paths such as Music/song.mp3.
        out.getParentFile().mkdirs();
        // The lavfi sine source gives a 440 Hz tone that lasts the given seconds (2 gives a 2 s
        // file). -y overwrites an existing file, and -v error prints only errors.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds));
        // Each tag becomes its own -metadata argument, so "title=Alpha" sets the title.
        for (String tag : tags) {
            cmd.add("-metadata");
            cmd.add(tag);
        }
        cmd.add(out.getPath());
        // Blocks until ffmpeg exits and requires exit code 0; inheritIO sends ffmpeg's messages to
        // the test output.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    /** A folder of system sounds: one ringtone, notification and alarm. */
    static File systemSounds() throws Exception {
        // A new temporary folder is made on every call, so each test gets its own sounds.
        File dir = Files.createTempDirectory("sounds").toFile();
        tone(new File(dir, "ringtones/Ring.mp3"), 1, "title=Ring");
        tone(new File(dir, "notifications/Note.mp3"), 1, "title=Note");
        tone(new File(dir, "alarms/Alarm.mp3"), 1, "title=Alarm");
        return dir;
    }

    /** Opens the main menu, as the start screen does, once the media store holds the songs. */
    static MainActivity mainMenu() {
        // Registers 100000 blocks, all free and available, for external storage, so the app sees
        // free space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu is returned only once RingtoneTypes.allTracks holds at least one track.
        await(() -> RingtoneTypes.allTracks.size() > 0);
        return main;
    }

    /** Runs the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread run until the condition holds (background work runs meanwhile). */
    public static void await(BooleanSupplier condition) {
        // Fails after 60 s. Between checks the main looper is idled and the thread sleeps 50 ms so
        // other threads can progress; the final idle runs whatever was posted as the condition
        // became true.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The job the screen handed to servicestart; runs it and the services it starts until servicestart stops. */
    static Intent runJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent job;
        do {
            // Started services other than servicestart are taken off the queue and skipped.
            job = shadowOf(app).getNextStartedService();
        } while (!job.getComponent().getClassName().equals(servicestart.class.getName()));
        JobHost.start(job);
        JobHost.runUntil(() -> JobHost.stopped(servicestart.class));
        return job;
    }

    /** Taps a row of the list, as the user does, by its title. */
    static void tapRow(ListActivity list, String title) {
        ListView rows = list.findViewById(R.id.galleryListview);
        // Rows are matched by the title of their MediaTrack. The click goes to rel_main inside a
        // freshly built row view, and an AssertionError is thrown if no row has that title.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((MediaTrack) rows.getAdapter().getItem(i)).title.equals(title)) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.rel_main).performClick();
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /** What ffprobe reads of a file, e.g. "format=duration" or "format_tags=title". */
    static String probe(File file, String entries) throws Exception {
        return JobHost.probe(file.getPath(), entries);
    }
}
