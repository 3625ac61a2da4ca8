/*
 * Covers the "my audio" list of trimmed outputs and the player it opens. setUp uses the ffmpeg
 * executable to generate two three-second tones in AudioEditorCutter/Trimmed before Host.install.
 * openPlayer goes from the main menu to the list and on to the player, then runs SongService by
 * hand from the intent the screens queued; tearDown destroys that service. The tests check
 * playback, setting a tone as the ringtone, and deleting it.
 */
package com.mp3.ringtonesmakers.swipetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.AudioPlayerActivity;
import com.mp3.ringtonesmakers.player.receiver.SongService;

import java.io.File;

import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAudioTest {
    File trimmed;
    /**
     * The list screen is kept so the delete test can inspect its list after the player has
     * finished.
     */
    SwapMainActivity myAudio;
    /**
     * The service that openPlayer started; it stays null if openPlayer never got that far.
     */
    ServiceController<SongService> service;

    @Before
    public void setUp() throws Exception {
        trimmed = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed");
        trimmed.mkdirs();
        tone("first");
        tone("second");
        Host.install();
    }

    void tone(String title) throws Exception {
        // Needs ffmpeg on the machine's PATH. It writes a 440 Hz sine tone of three seconds, and
        // the title metadata is what the list shows; -y overwrites leftovers.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", "-metadata", "title=" + title,
                new File(trimmed, title + ".mp3").getPath()).inheritIO().start();
        // Setup fails unless ffmpeg exits with 0; inheritIO sends its errors to the test output.
        assertEquals(0, ffmpeg.waitFor());
    }

    /** Main menu "my audio", a tap on the row with this title, and the player it opens. */
    AudioPlayerActivity openPlayer(String title) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.ll_myaudio).performClick();
        myAudio = Robolectric.buildActivity(SwapMainActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        ListView list = myAudio.findViewById(R.id.song_list);
        // The row holding the title is found first, then the tap lands on its rel_main view.
        shadowOf(list).findItemContainingText(title).findViewById(R.id.rel_main).performClick();
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class,
                shadowOf(myAudio).getNextStartedActivity()).setup().get();
        // The service the screens started, run as Android would.
        service = Robolectric.buildService(SongService.class, shadowOf(myAudio).getNextStartedService())
                .create().startCommand(0, 1);
        return player;
    }

    @After
    public void tearDown() {
        // Destroying the service ends its playback, so it cannot carry over into the next test.
        if (service != null) service.destroy();
    }

    @Test
    public void playsTheTappedOutputAndSetsItAsRingtone() {
        AudioPlayerActivity player = openPlayer("second");
        // The player is a static field of SongService, so any screen can see its state.
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals("second", ((TextView) player.findViewById(R.id.textNowPlaying)).getText().toString());

        player.findViewById(R.id.ll_ring).performClick();
        // The ringtone is set as a file URI of the output itself, not as a media-store row.
        assertEquals(Uri.fromFile(new File(trimmed, "second.mp3")),
                RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void deletesTheTappedOutput() {
        AudioPlayerActivity player = openPlayer("first");
        player.findViewById(R.id.delete_audio).performClick();
        // Deleting goes through a confirmation dialog; cf_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cf_ok).performClick();

        File first = new File(trimmed, "first.mp3");
        assertFalse(first.exists());
        try (Cursor row = player.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[] {first.getPath()}, null)) {
            // Both the file and its media-store row must be gone.
            assertEquals(0, row.getCount());
        }
        assertTrue(player.isFinishing());
        ListView list = myAudio.findViewById(R.id.song_list);
        assertEquals(1, list.getAdapter().getCount());
        // The player closes, and the list shrinks to the one remaining output with no row titled
        // "first".
        assertEquals(-1, shadowOf(list).findIndexOfItemContainingText("first"));
    }
}
