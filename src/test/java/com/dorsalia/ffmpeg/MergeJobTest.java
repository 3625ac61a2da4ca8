/*
 * Tests the merge feature through its screens: it ticks songs in the song list, names the output
 * in the merge dialog, confirms, and lets JobHost run servicestart and the merge worker until they
 * stop. Outputs land in AudioEditorCutter/Trimmed as the name plus .mp3 and are checked with
 * ffprobe for length and title. Each song is a 10 s tone, so two songs give 20 s and three give 30
 * s. Other cases cover replacing an existing output, a song the platform extractor cannot read,
 * and a song deleted after the list was read.
 */
package com.dorsalia.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.MergeActivity;
import com.mp3.ringtonesmakers.R;
import host.Host;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import unnamed.MediaTrack;
import unnamed.RingtoneTypes;

/** Merge: servicestart runs the merge worker on the songs ticked; the output is the songs joined, titled by name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParcellingContextShadow.class)
public class MergeJobTest {
    /**
     * The main screen every test starts from, built fresh in setUp.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        JobHost.tone("a.mp3", 440, 10);
        JobHost.tone("b.mp3", 660, 10);
        // c.wav and d.m4a give inputs of other formats, and it's.mp3 a file name with an
        // apostrophe.
        JobHost.tone("c.wav", 550, 10);
        JobHost.tone("d.m4a", 330, 10);
        JobHost.tone("it's.mp3", 770, 10);
        Host.install();
        // Registers sizes for the external storage root so StatFs queries on it report space
        // instead of zero.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void twoMp3sOfTheSameCodecAreJoined() throws Exception {
        String out = merge("Joined", false, "a.mp3", "b.mp3");
        assertEquals(20, JobHost.duration(out), 0.5);
        assertEquals("Joined", JobHost.title(out));
    }

    @Test
    public void threeFormatsAreJoinedWithCrossfade() throws Exception {
        String out = merge("Faded", true, "a.mp3", "c.wav", "d.m4a");
        // With crossfade the output is still expected at 30 s, within half a second.
        assertEquals(30, JobHost.duration(out), 0.5);
        assertEquals("Faded", JobHost.title(out));
    }

    @Test
    public void aSecondMergeToTheSameNameAsksBeforeReplacingIt() throws Exception {
        String out = merge("Joined", false, "a.mp3", "b.mp3");
        // The name is already taken, so this only asks; the loop below checks that no servicestart
        // was started while the prompt is open.
        askToMerge("Joined", false, "a.mp3", "c.wav", "d.m4a");
        for (Intent started; (started = shadowOf(main.getApplication()).getNextStartedService()) != null; ) {
            assertNotEquals(servicestart.class.getName(), started.getComponent().getClassName());
        }
        replace();
        // The replaced file at the same path now holds three songs.
        assertEquals(30, JobHost.duration(out), 0.5);
    }

    @Test
    public void replacingAMergeTakesASongWithAnApostrophe() throws Exception {
        String out = merge("Joined", false, "a.mp3", "b.mp3");
        // it's.mp3 sits in the middle, and its apostrophe must not break the replacing merge.
        askToMerge("Joined", false, "a.mp3", "it's.mp3", "b.mp3");
        replace();
        assertEquals(30, JobHost.duration(out), 0.5);
    }

    @Test
    public void aSongThePhoneCannotReadIsMergedByReencoding() throws Exception {
        // The phone's extractor has no reader for b.mp3 (ffmpeg has).
        Map<DataSource, ?> tracks = ReflectionHelpers.getStaticField(ShadowMediaExtractor.class, "tracksMap");
        // Without its extractor entry, b.mp3 cannot be read on the phone side, while ffmpeg still
        // reads it.
        tracks.remove(DataSource.toDataSource(new File(Environment.getExternalStorageDirectory(), "Music/b.mp3").getAbsolutePath()));
        askToMerge("Joined", false, "a.mp3", "b.mp3");
        JobHost.runUntil(() -> JobHost.stopped(servicestart.class));
        // Even without crossfade the job takes the dmerge path; merge() is not used here because
        // its flag check expects merge when crossfade is false.
        assertEquals("dmerge", ((servicestart) JobHost.services.get(servicestart.class)).flag);
        String out = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed/Joined.mp3").getPath();
        assertEquals(20, JobHost.duration(out), 0.5);

        // A second run to the same name, again with b.mp3, goes through the replace prompt.
        askToMerge("Joined", false, "a.mp3", "b.mp3", "c.wav");
        replace();
        assertEquals(30, JobHost.duration(out), 0.5);
    }

    @Test
    public void aSongRemovedAfterTheListWasReadEndsTheJobWithoutOutput() throws Exception {
        File gone = new File(Environment.getExternalStorageDirectory(), "Music/a.mp3");
        gone.delete(); // as on a phone, the media store still lists it, and nothing can read it
        // The retriever and player are set to fail on the missing path, as they would on a phone.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone.getPath()), new IllegalArgumentException());
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone.getPath()), new IOException());
        // Both merge paths are tried with the same missing song.
        for (boolean crossfade : new boolean[] {false, true}) {
            askToMerge("Gone", crossfade, "a.mp3", "b.mp3");
            Intent job;
            // Services started before servicestart are skipped; the loop stops at the first
            // servicestart intent.
            while (!(job = shadowOf(main.getApplication()).getNextStartedService()).getComponent().getClassName()
                    .equals(servicestart.class.getName())) { }
            JobHost.start(job);
            // The progress screen is built from the intent the app started, so its finishing can
            // be watched.
            progressShowActivity screen = Robolectric.buildActivity(progressShowActivity.class,
                    shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
            // Waits for both the progress screen to finish and servicestart to stop itself.
            JobHost.runUntil(() -> screen.isFinishing() && JobHost.stopped(servicestart.class));
            assertEquals(crossfade ? "dmerge" : "merge", ((servicestart) JobHost.services.get(servicestart.class)).flag);
            // A failed job must leave no output file behind.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed/Gone.mp3").exists());
        }
    }

    /** Main menu → merge → ticks the songs in the list → next → merge screen → merge; the output's path. */
    String merge(String name, boolean crossfade, String... songs) throws Exception {
        askToMerge(name, crossfade, songs);
        // The wait is on servicestart, the job that runs the worker.
        JobHost.runUntil(() -> JobHost.stopped(servicestart.class));
        assertEquals(crossfade ? "dmerge" : "merge", ((servicestart) JobHost.services.get(servicestart.class)).flag);
        // The worker that did the merge must also have stopped itself: the crossfade one for
        // crossfade, the same-codec one otherwise.
        assertTrue(JobHost.stopped(crossfade ? MergeAudioWithDiffrentCodec.class : mergeAudiosamecodec.class));
        return new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed/" + name + ".mp3").getPath();
    }

    /** OK on the prompt to replace the existing output; the job runs. */
    void replace() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.cf_ok).performClick();
        // Clearing the map keeps the previous job's stopped servicestart from ending the wait at
        // once.
        JobHost.services.clear();
        JobHost.runUntil(() -> JobHost.stopped(servicestart.class));
    }

    void askToMerge(String name, boolean crossfade, String... songs) throws Exception {
        // Waits until at least four tracks are loaded, so the list screen has rows to tick.
        JobHost.runUntil(() -> RingtoneTypes.allTracks.size() >= 4);
        main.findViewById(R.id.ll_merge).performClick();
        // The list screen is built from the intent the main screen started.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.galleryListview);
        for (String song : songs) {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                // Rows are matched by path suffix, and songs are ticked in the order given.
                if (((MediaTrack) rows.getAdapter().getItem(i)).path.endsWith("/Music/" + song)) {
                    // A fresh row view is made for the position and its rrr view clicked, which
                    // ticks that song.
                    rows.getAdapter().getView(i, null, rows).findViewById(R.id.rrr).performClick();
                }
            }
        }
        // nextText is a static view on ListActivity, reached directly here.
        ListActivity.nextText.performClick();
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        merge.findViewById(R.id.merge_button).performClick();
        // The name dialog is kept in a variable because opening the crossfade dialog changes what
        // getLatestDialog returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.merge_filename)).setText(name);
        if (crossfade) {
            dialog.findViewById(R.id.merge_transition_layout).performClick();
            // OK in the crossfade dialog, which is the latest one after the click above.
            ShadowDialog.getLatestDialog().findViewById(R.id.fed_ok).performClick();
        }
        // OK on the name dialog starts the merge, or the replace prompt when the name is taken.
        dialog.findViewById(R.id.merge_ok).performClick();
    }
}
