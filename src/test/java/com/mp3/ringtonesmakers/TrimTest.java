/*
 * Exercises the two waveform editors. The first test goes from the main menu's trim entry into the
 * wave2 editor: it types a start and an end, passes through the save dialog with its empty-name
 * check and type spinner, runs the job, and checks the result's length and that it became the
 * default ringtone. The second test opens the waveformseekbar editor directly, marks the end from
 * the playback position, and checks that a ringing call pauses playback. Both tests check that a
 * destroyed editor stops rewriting its time fields. The spinner property is cleared in tearDown so
 * it does not carry over to later tests in the same JVM.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.dorsalia.ffmpeg.progressShowActivity;
import com.mp3.ringtonesmakers.wave2.RingdroidEditActivity;
import host.Host;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    @Before
    public void setUp() throws Exception {
        // The spinner selects as on a device: its listener gets the chosen row once laid out.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // A 20-second song titled "Song"; the list row is found by that title.
        Device.song("Music/song.mp3", 20, "title=Song");
        Host.install(Device.systemSounds());
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void trimKeepsTheChosenPartAndBecomesTheDefaultRingtone() throws Exception {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_trim).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        Device.tapRow(list, "Song");
        // The controller is kept so the test can drive the editor's lifecycle to destroy later on.
        ActivityController<RingdroidEditActivity> shownEditor =
                Robolectric.buildActivity(RingdroidEditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        RingdroidEditActivity editor = shownEditor.get();
        // Typing positions only makes sense once the waveform is decoded and the player exists.
        Device.await(() -> editor.waveformView.initialized && editor.player != null);
        // The title shown is the file name without its extension, not the "Song" tag.
        assertEquals("song", ((TextView) editor.findViewById(R.id.trim_selected_title)).getText().toString());

        // The user types the start and the end, in seconds.
        EditText start = editor.findViewById(R.id.starttext);
        EditText end = editor.findViewById(R.id.endtext);
        // Each field is focused before it is typed into, as a user would do.
        start.requestFocus();
        start.setText("2");
        end.requestFocus();
        end.setText("12.5");
        // 300 ms of looper time lets the editor's queued updates take in the typed values and
        // rewrite the fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The start field now shows startPos through the editor's own formatTime, not the raw "2".
        assertEquals(editor.formatTime(editor.startPos), start.getText().toString());
        // The length is read back from the rewritten fields, so it matches what the editor holds;
        // typing 2 and 12.5 gives 10.5 seconds.
        double chosen = Double.parseDouble(end.getText().toString()) - Double.parseDouble(start.getText().toString());

        editor.findViewById(R.id.trim_layout).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(R.id.merge_filename);
        // The suggested name is the song title followed by "AETrim".
        assertTrue(name.getText().toString().startsWith("Song AETrim"));
        name.setText("");
        save.findViewById(R.id.merge_ok).performClick();
        assertEquals(editor.getString(R.string.filename_input_alert), ShadowToast.getTextOfLatestToast());
        // With an empty name, save only shows a toast and the dialog stays open.
        assertTrue(save.isShowing());

        name.setText("Cut");
        ((Spinner) save.findViewById(R.id.select_type)).setSelection(1);
        // With the real-selection property set, the spinner's listener gets row 1 only after a
        // layout pass, which this idle provides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        save.findViewById(R.id.merge_ok).performClick();
        // A valid save closes the editor.
        assertTrue(editor.isFinishing());
        // Once closed, the editor no longer rewrites its time fields.
        shownEditor.pause().stop().destroy();
        String shownStart = start.getText().toString();
        editor.startPos += 10;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With the editor destroyed, changing startPos and letting time pass leaves the field as
        // it was.
        assertEquals(shownStart, start.getText().toString());

        // Running the job makes the app start the progress screen, which is built from the intent
        // the app started.
        Device.runJob();
        Application app = RuntimeEnvironment.getApplication();
        Intent shown = shadowOf(app).getNextStartedActivity();
        progressShowActivity progress = Robolectric.buildActivity(progressShowActivity.class, shown).setup().get();
        // The top action button turns visible once the job has finished.
        Device.await(() -> progress.findViewById(R.id.topActonButton).getVisibility() == View.VISIBLE);

        File out = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed/Cut.mp3");
        // The output's length must be within 0.1 s of the chosen span.
        assertEquals(chosen, Double.parseDouble(Device.probe(out, "format=duration")), 0.1);
        try (Cursor c = app.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(app,
                RingtoneManager.TYPE_RINGTONE), new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The default ringtone resolves to a media row for a copy under media/Ringtone, which
            // is a different file from the one in Trimmed.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "media/Ringtone/Cut.mp3").getPath(), c.getString(0));
        }
    }

    @Test
    public void theOtherEditorMarksTheEndAndLetsGoOnceClosed() throws Exception {
        ActivityController<com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity> controller = openOtherEditor();
        com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity editor = controller.get();
        editor.findViewById(R.id.play).performClick();
        // After two seconds of looper time, the player should be about 2000 ms in, within 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int playedTo = editor.mediaPlayer.getCurrentPosition();
        assertEquals(2000, playedTo, 100);
        editor.findViewById(R.id.mark_end).performClick();
        assertEquals(0, editor.startPos);
        // Marking the end leaves the start at 0, sets endPos to the played position converted to
        // pixels by the waveform view, and stops playback.
        assertEquals(editor.waveformView.millisecsToPixels(playedTo), editor.endPos);
        assertFalse(editor.playing);
        // The first editor is fully destroyed before the second one opens.
        controller.pause().stop().destroy();

        // Opened again: a call pauses playback, the editor is closed, then the call ends.
        controller = openOtherEditor();
        editor = controller.get();
        editor.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TelephonyManager phone = editor.getSystemService(TelephonyManager.class);
        // A ringing call must pause playback.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(editor.mediaPlayer.isPlaying());
        controller.pause().stop().destroy();
        // The call ends only after the editor is destroyed; the end field must not change
        // afterwards, even when endPos does.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        TextView end = editor.findViewById(R.id.endtext);
        String shownEnd = end.getText().toString();
        editor.endPos -= 10;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(shownEnd, end.getText().toString());
    }

    /** The waveformseekbar editor, which no screen opens, started on the song with the extra it reads. */
    ActivityController<com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity> openOtherEditor() {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        ActivityController<com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity> controller =
                Robolectric.buildActivity(com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity.class,
                        new Intent().putExtra("song_path", song.getPath())).setup();
        // maxPixel becomes positive once the waveform has a width, and mark_end converts positions
        // against it.
        Device.await(() -> controller.get().mediaPlayer != null && controller.get().maxPixel > 0);
        return controller;
    }
}
