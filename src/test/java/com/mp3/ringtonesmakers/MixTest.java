/*
 * Robolectric test of mixing. Two songs of 6 s and 3 s are made. mix drives the flow from the main
 * menu: through the list (both rows tapped), MixActivity, a duration button and the save dialog.
 * It then runs the queued job and returns the path of the output named in the dialog. The test
 * mixes twice, with the long and then the short button, and checks each output's duration with
 * ffprobe.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import com.dorsalia.ffmpeg.JobHost;
import com.dorsalia.ffmpeg.MixAudioWithVolume;
import com.dorsalia.ffmpeg.progressService;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MixTest {
    @Before
    public void setUp() throws Exception {
        Device.song("Music/long.mp3", 6, "title=Long Song");
        Device.song("Music/short.mp3", 3, "title=Short Song");
        Host.install(Device.systemSounds());
    }

    @Test
    public void mixLastsAsLongAsTheLongerOrTheShorterSong() throws Exception {
        MainActivity main = Device.mainMenu();
        // btn_long must give the 6 s of the longer song, within 0.3 s.
        assertEquals(6, Double.parseDouble(Device.probe(mix(main, "Longest", R.id.btn_long), "format=duration")), 0.3);
        // progressService.duration holds milliseconds as a string: 6000 ± 300 for the 6 s mix.
        assertEquals(6000, Long.parseLong(progressService.duration), 300); // the progress bar's 100%
        assertTrue(JobHost.stopped(MixAudioWithVolume.class));
        // The second mix reuses the same main menu; btn_short must give the 3 s of the shorter
        // song.
        assertEquals(3, Double.parseDouble(Device.probe(mix(main, "Shortest", R.id.btn_short), "format=duration")), 0.3);
    }

    File mix(MainActivity main, String name, int durationButton) throws Exception {
        main.findViewById(R.id.ll_mix).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        Device.tapRow(list, "Long Song");
        Device.tapRow(list, "Short Song");
        // After the second tap the mixing panel must be shown, naming the second song.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mixing_layout).getVisibility());
        assertEquals("Short Song", ((TextView) list.findViewById(R.id.second_song_name)).getText().toString());
        list.findViewById(R.id.start_mixing).performClick();

        MixActivity mix = Device.next(list, MixActivity.class);
        assertEquals("Long Song", ((TextView) mix.findViewById(R.id.mix_textView1)).getText().toString());
        assertEquals("Short Song", ((TextView) mix.findViewById(R.id.mix_textView2)).getText().toString());
        ((SeekBar) mix.findViewById(R.id.mix_seekbar_song1)).setProgress(80);
        mix.findViewById(durationButton).performClick();
        mix.findViewById(R.id.mix_ok).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.merge_filename)).setText(name);
        save.findViewById(R.id.merge_ok).performClick();

        // The job that runs must carry the flag "mixing".
        assertEquals("mixing", Device.runJob().getStringExtra("flag"));
        // The output is expected in the AudioEditorCutter/Trimmed folder, named as typed, with
        // .mp3 added.
        return new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed/" + name + ".mp3");
    }
}
