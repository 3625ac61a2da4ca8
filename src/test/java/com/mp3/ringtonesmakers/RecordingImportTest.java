/*
 * Drives the main menu's record button and checks what becomes of the recording that the system
 * recorder hands back. Each test seeds a file on the emulated storage with Device.song and indexes
 * it with Host.scan, so the file has a media-store row, and then opens the main menu. rowOf finds
 * that row by path, which lets the tests tell whether the app moved both the file and its row.
 * record bundles the tap, the captured request and the faked answer, and the second test uses it
 * to feed answers that cannot be turned into a movable file.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import host.Host;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main menu's record button: the system recorder records, the app moves the recording to its own folder. */
@RunWith(RobolectricTestRunner.class)
public class RecordingImportTest {
    @Test
    public void recordButtonImportsTheRecording() throws Exception {
        Host.install();
        // The file must exist before the scan so that it gets a media-store row; the recorder's
        // answer is that row's URI, not a file path.
        File recorded = Device.song("Recordings/Voice 001.m4a", 1);
        Host.scan();
        MainActivity main = Device.mainMenu();

        main.findViewById(R.id.ll_record).performClick();
        // The tap is expected to start an activity for a result; Robolectric records the request
        // instead of launching anything.
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, asked.intent.getAction());
        // receiveResult below replays this same intent, so the answer comes back under whatever
        // request code the app used; this assertion pins that code.
        assertEquals(1111, asked.requestCode);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(rowOf(recorded)));
        // Drains the work the result handler queued on the main looper before the file system is
        // checked.
        ShadowLooper.idleMainLooper();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Recordings").listFiles();
        assertEquals(1, saved.length);
        // The new name is AERecord followed by digits and keeps the .m4a extension; the actual
        // name is printed if the match fails.
        assertTrue(saved[0].getName(), saved[0].getName().matches("AERecord\\d+\\.m4a"));
        // The original is moved, not copied: both the file and its media row are gone, and the new
        // file has a row of its own.
        assertFalse(recorded.exists());
        assertEquals(null, rowOf(recorded));
        assertTrue(rowOf(saved[0]) != null);
        assertEquals(main.getString(R.string.msg_after_record), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingStaysWhereItIsWhenItCannotBeMoved() throws Exception {
        Host.install();
        File recorded = Device.song("Recordings/Voice 001.m4a", 1);
        Host.scan();
        // the copy can't be written: a file holds the name of the app's Recordings folder
        File folder = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Recordings");
        folder.getParentFile().mkdirs();
        // createNewFile returns true only if nothing was at that path, so a plain file now takes
        // the folder's place and the folder cannot be created.
        assertTrue(folder.createNewFile());
        MainActivity main = Device.mainMenu();

        // Because the move fails, the original file and its row must both survive and no toast may
        // appear.
        record(main, rowOf(recorded));
        assertTrue(recorded.exists());
        assertTrue(rowOf(recorded) != null);
        assertEquals(0, ShadowToast.shownToastCount());

        // answers that name no file: another app's content URI, a media row that is gone
        record(main, Uri.parse("content://com.example.recorder/recordings/1"));
        // A media-store URI whose id matches no row.
        record(main, Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "999"));
        assertTrue(recorded.exists());
        // Neither answer may touch the existing recording or show a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Taps record; the recorder answers with the given URI. */
    static void record(MainActivity main, Uri answer) {
        main.findViewById(R.id.ll_record).performClick();
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(answer));
        ShadowLooper.idleMainLooper();
    }

    /** The file's row in the media store, or null. */
    static Uri rowOf(File file) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The lookup matches the _data column, the stored path, so it finds the row only when the
        // path is exactly File.getPath() of the seeded file; the cursor closes when the block
        // ends.
        try (Cursor c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, "_data=?",
                new String[] {file.getPath()}, null)) {
            // The first match's _id is appended to the external audio URI, so an id of 5 gives
            // that URI plus "/5"; with no match the result is null.
            return c.moveToFirst() ? Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getString(0)) : null;
        }
    }
}
