/*
 * Robolectric tests of the file browser that the list screen opens for a result. setUp makes
 * alpha.mp3 under Music, installs the host with system sounds, and points both the saved last
 * directory and FilePicker.lastDirectory at the storage root. The first test walks into Music and
 * back out, picks the file and hands the picker's result back to the list, which must open the
 * trim editor. The second test hands a browsed path to the convert flow and checks the proposed
 * name. tap finds rows by file name.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PathPreferences;

@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    File song;

    @Before
    public void setUp() throws Exception {
        song = Device.song("Music/alpha.mp3", 2, "title=Alpha");
        Host.install(Device.systemSounds());
        // the browser reopens in the folder the user left it in last time: the storage root
        String root = Environment.getExternalStorageDirectory().getPath();
        // Both the saved preference and the static field are set, so the browser starts at the
        // root whichever one it reads.
        PathPreferences.getInstance(RuntimeEnvironment.getApplication()).saveLastDirectory(root);
        FilePicker.lastDirectory = root;
    }

    @Test
    public void browsePicksASongForTheTrimEditor() throws Exception {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_trim).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        list.findViewById(R.id.browse_files).performClick();
        // peek leaves the request in its queue; Device.next then takes the same start from the
        // started-activity queue. The request code must be 11.
        Intent browse = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(11, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        FilePicker picker = Device.next(list, FilePicker.class);

        tap(picker, "Music");
        assertEquals(song.getParent(), ((TextView) picker.findViewById(R.id.show_dir)).getText().toString());
        picker.findViewById(R.id.back_from_file).performClick();
        // Going back from Music must return to its parent, the storage root.
        assertEquals(song.getParentFile().getParent(), picker.currentDir.getPath());
        tap(picker, "Music");
        tap(picker, "alpha.mp3");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(song.getPath(), result.getStringExtra("file_path"));
        // The picker's result intent is delivered to the list together with the intent that
        // started the browser.
        shadowOf(list).receiveResult(browse, Activity.RESULT_OK, result);
        Intent editor = shadowOf(list).getNextStartedActivity();
        // The editor opened must be the RingdroidEditActivity in the wave2 package, given the
        // picked path as song_path.
        assertEquals(com.mp3.ringtonesmakers.wave2.RingdroidEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(song.getPath(), editor.getStringExtra("song_path"));

        // a second pick, of a file the media store does not list yet, opens under its own name
        File unlisted = Device.song("Music/gamma.mp3", 1);
        shadowOf(list).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("file_path", unlisted.getPath()));
        assertEquals(unlisted.getPath(), shadowOf(list).getNextStartedActivity().getStringExtra("song_path"));
        assertEquals("gamma", ListActivity.currentSong.title);
    }

    @Test
    public void browsePicksASongToConvert() {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_convert).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        // a listed sound is looked at first, then the song is browsed for
        Device.tapRow(list, "Ring");
        ShadowDialog.getLatestDialog().findViewById(R.id.cf_cancel).performClick();
        list.findViewById(R.id.browse_files).performClick();
        Intent browse = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("file_path", song.getPath()));
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.cf_filename);
        // The proposed name must begin with the song's title followed by " AEFmtConversion"; only
        // the start is compared.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("Alpha AEFmtConversion"));
    }

    static void tap(FilePicker picker, String name) {
        ListView rows = picker.findViewById(R.id.file_listview);
        // The index in visibleFiles is used as the list position, so both must be in the same
        // order.
        for (int i = 0; i < picker.visibleFiles.size(); i++) {
            if (picker.visibleFiles.get(i).getName().equals(name)) {
                rows.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed in " + picker.visibleFiles);
    }
}
