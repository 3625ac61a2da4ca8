/*
 * Starts each audio service with a song, a clip and a selection, waits for its result broadcast,
 * and checks the output length with ffprobe. The song lasts 20 s, the clip 5 s, and lengths may be
 * off by up to 0.6 s.
 */
package com.dorsalia.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cut, copy and paste services, each started by an intent on a 20 s song, selection 5 s to 10 s. */
@RunWith(RobolectricTestRunner.class)
public class CutCopyPasteTest {
    Application app;
    File song;
    File clip;
    /** The selection's end, in ms. */
    String end = "10000";

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        song = JobHost.tone("song.mp3", 440, 20);
        clip = JobHost.tone("clip.mp3", 880, 5);
        Host.install();
    }

    @Test
    public void cutRemovesTheSelection() throws Exception {
        // 20 s minus the 5 s selection leaves 15 s.
        assertEquals(15, JobHost.duration(run(AudioCutProcess.class, "cut")), 0.6);
    }

    @Test
    public void copyKeepsTheSelection() throws Exception {
        // The selection from 5000 to 10000 ms is 5 s long.
        assertEquals(5, JobHost.duration(run(AudioCopyProcess.class, "copy")), 0.6);
    }

    @Test
    public void pasteInsertsTheClipAtTheEnd() throws Exception {
        // The 20 s song plus the 5 s clip gives 25 s.
        assertEquals(25, JobHost.duration(run(AudioPasteProcess.class, "past")), 0.6);
    }

    @Test
    public void pasteAtTheEndOfTheSongAppendsTheClip() throws Exception {
        // An end_time equal to the song's length puts the clip at its very end; the total is still
        // 25 s.
        end = "20000";
        assertEquals(25, JobHost.duration(run(AudioPasteProcess.class, "past")), 0.6);
    }

    /** Starts the service on the song and waits for its broadcast; the output path the broadcast names. */
    String run(Class<?> service, String flag) throws Exception {
        // start_time and end_time are passed in ms as strings, and every service gets the same
        // extras.
        JobHost.start(new Intent(app, service).putExtra("audiopath", song.getPath()).putExtra("start_time", "5000")
                .putExtra("end_time", end).putExtra("copy_audiopath", clip.getPath()));
        // runUntil also starts any service this one starts and runs the main looper, until some
        // broadcast has been recorded.
        JobHost.runUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        // Only the first broadcast is checked; it must be a success carrying the flag of the
        // service under test.
        Intent result = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.dorsalia.audio_cut_broadcast", result.getAction());
        assertEquals("success", result.getStringExtra("status"));
        assertEquals(flag, result.getStringExtra("flag"));
        // The output path comes back in the input_path extra.
        return result.getStringExtra("input_path");
    }
}
