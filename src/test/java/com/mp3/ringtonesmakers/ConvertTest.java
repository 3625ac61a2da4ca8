/*
 * One Robolectric test of format conversion. The user reaches the list from the convert entry and
 * taps the song. The conversion dialog first rejects a blank name, and then a named job with
 * spinner position 3 is run through Device.runJob. ffprobe then checks the codec and the title tag
 * of the file the job wrote.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;
import com.dorsalia.ffmpeg.JobHost;
import com.dorsalia.ffmpeg.convertAudioFormat;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    @Before
    public void setUp() throws Exception {
        Device.song("Music/song.mp3", 3, "title=Song");
        Host.install(Device.systemSounds());
    }

    @Test
    public void convertingToM4aGivesAnAacFile() throws Exception {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_convert).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        Device.tapRow(list, "Song");
        Dialog convert = ShadowDialog.getLatestDialog();
        EditText name = convert.findViewById(R.id.cf_filename);
        // A single space must count as no name and bring up the filename_input_alert toast.
        name.setText(" ");
        convert.findViewById(R.id.cf_ok).performClick();
        assertEquals(list.getString(R.string.filename_input_alert), ShadowToast.getTextOfLatestToast());

        name.setText("Converted");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) convert.findViewById(R.id.spinner1)).setSelection(3);
        convert.findViewById(R.id.cf_ok).performClick();
        Device.runJob();
        assertTrue(JobHost.stopped(convertAudioFormat.class));

        File out = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Format Conversion/Converted.m4a");
        assertEquals("aac", Device.probe(out, "stream=codec_name"));
        // The title tag must be the file name that was typed.
        assertEquals("Converted", Device.probe(out, "format_tags=title"));
    }
}
