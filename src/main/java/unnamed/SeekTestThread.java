/*
 * Runs on its own thread and always ends by setting the activity's canSeekSubset flag and then
 * trying to create its mediaPlayer. Static fields in SeekTestState hold the silenceFrames bytes
 * and the playback start and end times that this thread resets and polls. A labeled block lets
 * each failure path jump straight to the final step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Random;

/**
 * Tests whether playback can start inside a temporary file of MP3 silence frames, caches the
 * result in the preferences for a week, then creates the activity's media player.
 */
public class SeekTestThread extends Thread {
    /**
     * Preference keys for the cached result and for the time it was measured, in milliseconds
     * since the epoch.
     */
    private static final String PREF_SEEK_TEST_RESULT = "seek_test_result";
    private static final String PREF_SEEK_TEST_DATE = "seek_test_date";

    public final RingdroidEditActivity activity;

    public SeekTestThread(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        boolean result = false;
        Log.i("Ringdroid", "Running CanSeekAccurately");
        boolean canSeek = prefs.getBoolean(PREF_SEEK_TEST_RESULT, false);
        long lastTestTime = prefs.getLong(PREF_SEEK_TEST_DATE, 0);
        long now = new Date().getTime();
        // The cache lasts 7 × 24 × 3,600,000 = 604,800,000 ms, one week, which still fits in an
        // int. With no stored time the default of 0 makes the difference huge, so the first run
        // always tests.
        if (now - lastTestTime < 7 * 24 * 3600000) {
            Log.i("Ringdroid", "Fast MP3 seek result cached: " + canSeek);
            result = canSeek;
        } else {
            // A random long may be negative, so a name such as silence-42.mp3 is possible. The
            // file is placed directly under /sdcard.
            String tempFileName = "/sdcard/silence"
                    + (new Random().nextLong())
                    + ".mp3";
            File tempFile;

            //
            // Pick a file name that does not exist yet
            //
            tempFile = new File(tempFileName);
            boolean needToWriteTempFile = true;
            // Opening for reading succeeds only if the file already exists. In that case the test
            // is skipped with result false and nothing is saved, so the next run tests again.
            try {
                RandomAccessFile raf = new RandomAccessFile(tempFile, "r");
                needToWriteTempFile = false;
            } catch (Exception e) {
                needToWriteTempFile = true;
            }
            seekTest:
            {
                if (!needToWriteTempFile) {
                    Log.i("Ringdroid", "Couldn't find temporary filename");
                    break seekTest;
                }
                Log.i("Ringdroid", "Writing " + tempFileName);
                try {
                    tempFile.createNewFile();
                } catch (Exception e) {
                    Log.i("Ringdroid", "Couldn't output for writing");
                    break seekTest;
                }

                //
                // Write the silence frames
                //
                try {
                    FileOutputStream out = new FileOutputStream(tempFile);
                    // Writes 80 back-to-back copies of silenceFrames, so the file is 80 times that
                    // array's length.
                    for (int i = 0; i < 80; i++) {
                        out.write(SeekTestState.silenceFrames, 0, SeekTestState.silenceFrames.length);
                    }
                } catch (Exception e) {
                    Log.i("Ringdroid", "Couldn't write temp silence file");
                    tempFile.delete();
                    break seekTest;
                }

                //
                // Try to start a media player
                //
                try {
                    Log.i("Ringdroid", "File written, starting to play");
                    MediaPlayer player = new MediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    FileInputStream inputStream =
                            new FileInputStream(tempFileName);
                    FileDescriptor fd = inputStream.getFD();
                    // The source starts 70 copies in and spans the last 10, so playback must begin
                    // partway through the file. If silenceFrames is L bytes long, the offset is
                    // 70L and the length is 10L.
                    player.setDataSource(fd, SeekTestState.silenceFrames.length * 70,
                            SeekTestState.silenceFrames.length * 10);
                    Log.i("Ringdroid", "Preparing");
                    player.prepare();
                    // Both times are reset before starting because they are static and may still
                    // hold values from an earlier test.
                    SeekTestState.playStartTime = 0;
                    SeekTestState.playEndTime = 0;
                    player.setOnCompletionListener(new SeekTestState.CompletionListener());
                    Log.i("Ringdroid", "Starting");
                    player.start();
                    int pos = 0;
                    // Polls up to 200 times at 10 ms intervals, about 2 seconds, and records the
                    // wall-clock start as soon as the position moves past 0.
                    for (pos = 0; pos < 200 && SeekTestState.playStartTime == 0; pos++) {
                        try {
                            if (player.getCurrentPosition() > 0) {
                                Log.i("Ringdroid", "Started playing after "
                                        + (pos * 10) + " ms");
                                SeekTestState.playStartTime = System.currentTimeMillis();
                            }
                            Thread.sleep(10);
                        } catch (Exception e) {
                            // A failure while polling saves false with the current time, so the
                            // test is not run again for a week.
                            e.printStackTrace();
                            Log.i("Ringdroid", "Couldn't play: " + e.toString());
                            Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                            result = false;
                            //
                            // Delete file
                            //
                            tempFile.delete();

                            //
                            // Write results
                            //
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(PREF_SEEK_TEST_DATE, now);
                            editor.putBoolean(PREF_SEEK_TEST_RESULT, result);
                            editor.commit();
                            break seekTest;
                        }
                    }
                    // A start time still at 0 after polling means the position never advanced.
                    // This is saved as a failed test as well.
                    if (SeekTestState.playStartTime == 0) {
                        Log.i("Ringdroid", "Never started playing.");
                        Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                        result = false;
                        //
                        // Delete file
                        //
                        tempFile.delete();

                        //
                        // Write results
                        //
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(PREF_SEEK_TEST_DATE, now);
                        editor.putBoolean(PREF_SEEK_TEST_RESULT, result);
                        editor.commit();
                        break seekTest;
                    }

                    //
                    // Wait up to 3 seconds for the completion callback
                    //
                    Log.i("Ringdroid", "Sleeping");
                    // Each pass logs the current position, and the loop ends as soon as
                    // playEndTime becomes non-zero.
                    for (pos = 0; pos < 300 && SeekTestState.playEndTime == 0; pos++) {
                        Log.i("Ringdroid", "Pos: " + player.getCurrentPosition());
                        Thread.sleep(10);
                    }
                    Log.i("Ringdroid", "Result: " + SeekTestState.playStartTime + ", " + SeekTestState.playEndTime);

                    //
                    // Return result
                    //
                    long newTime = SeekTestState.playEndTime;
                    long oldTime = SeekTestState.playStartTime;
                    // Passes only when the end time is after the start and less than 2000 ms
                    // later. A start of 1,000 and an end of 2,500 give 1,500 ms and pass; an end
                    // of 3,000 gives exactly 2,000 and fails; an end time still at 0 fails.
                    if (newTime > oldTime && newTime < oldTime + 2000) {
                        Log.i("Ringdroid", "Fast MP3 seek enabled: " +
                                (newTime > oldTime ? newTime - oldTime : -1));
                        result = true;

                        //
                        // Write results
                        //
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(PREF_SEEK_TEST_DATE, now);
                        editor.putBoolean(PREF_SEEK_TEST_RESULT, result);
                        editor.commit();

                        //
                        // Delete file
                        //
                        tempFile.delete();
                    } else {
                        // result is still false here, so the failed outcome is cached along with
                        // the time.
                        Log.i("Ringdroid", "Fast MP3 seek disabled");
                        //
                        // Write results
                        //
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(PREF_SEEK_TEST_DATE, now);
                        editor.putBoolean(PREF_SEEK_TEST_RESULT, result);
                        editor.commit();

                        //
                        // Delete file
                        //
                        tempFile.delete();
                    }
                } catch (Exception e) {
                    // Exceptions from setting up, preparing or starting the player, or from the
                    // second wait loop, end here with result false and nothing saved, so the test
                    // runs again next time.
                    Log.i("Ringdroid", "Couldn't write temp silence file");
                    tempFile.delete();
                    result = false;
                }
            }
        }
        // Set on every path, including the cached and skipped ones, before the activity's player
        // is made.
        activity.canSeekSubset = result;

        System.out.println("Seek test done, creating media player.");
        // The real player for the activity's audio file is created on this thread. Only an
        // IOException is turned into a read error, which is shown by posting to the activity's
        // handler rather than calling it from here.
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity.audioFile.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            activity.mediaPlayer = player;
        } catch (final IOException e) {
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    CharSequence message = activity.getResources().getText(R.string.read_error);
                    activity.showReadError();
                }
            });
        }
    }
}
