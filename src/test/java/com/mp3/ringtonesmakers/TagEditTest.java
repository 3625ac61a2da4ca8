/*
 * Edits a song's tags starting from the main menu's tag entry, and checks the written file with
 * Device.probe. Setup seeds a tagged mp3 and a wav, then installs the host with the system sounds.
 * Saving queues a job; Device.runJob runs it, and the output lands in
 * AudioEditorCutter/MetadataChanged under the new title.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;
import com.dorsalia.ffmpeg.ChangeAudioMetaData;
import com.dorsalia.ffmpeg.JobHost;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagEditTest {
    @Before
    public void setUp() throws Exception {
        // Tags are given as key=value pairs; disc=2 should come back in the disc field of the
        // editor.
        Device.song("Music/old.mp3", 3, "title=Old", "artist=Old Band", "album=Old Album", "disc=2");
        Device.song("Music/other.wav", 3, "title=Other");
        Host.install(Device.systemSounds());
    }

    @Test
    public void savedSongCarriesTheTypedTags() throws Exception {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_tag).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        // Only one row is offered; the wav and the system sounds stay out of this list.
        assertEquals(1, ListSearchTest.titles(list.findViewById(R.id.galleryListview)).size());
        Device.tapRow(list, "Old");
        MetaInputActivity editor = Device.next(list, MetaInputActivity.class);
        // The editor is prefilled from the song's existing tags.
        assertEquals("Old Band", text(editor, R.id.meta_artist));
        assertEquals("Old Album", text(editor, R.id.meta_albume));
        assertEquals("2", text(editor, R.id.meta_diskno));

        ((EditText) editor.findViewById(R.id.meta_title)).setText("New Title");
        ((EditText) editor.findViewById(R.id.meta_artist)).setText("New Band");
        ((EditText) editor.findViewById(R.id.meta_year)).setText("2020");
        editor.findViewById(R.id.metadata_save).performClick();
        // runJob returns the job's intent, whose "flag" extra names the operation that ran.
        assertEquals("changemetadata", Device.runJob().getStringExtra("flag"));
        // The job service must have stopped itself once the work was done.
        assertTrue(JobHost.stopped(ChangeAudioMetaData.class));

        // The output is named after the new title and keeps the .mp3 extension.
        File out = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/MetadataChanged/New Title.mp3");
        assertEquals("New Title", Device.probe(out, "format_tags=title"));
        assertEquals("New Band", Device.probe(out, "format_tags=artist"));
        // The album was never edited, so its old value carries through to the output.
        assertEquals("Old Album", Device.probe(out, "format_tags=album"));
        // The typed year is written into the date tag.
        assertEquals("2020", Device.probe(out, "format_tags=date"));
    }

    static String text(MetaInputActivity editor, int id) {
        return ((EditText) editor.findViewById(id)).getText().toString();
    }
}
