/*
 * Decodes the activity's audio file on a worker thread with SoundFile.create and reports back
 * through the activity's handler. On success, SoundLoadedUpdater resets the waveform and selection
 * if loadingAudio is set, otherwise the activity finishes. A null SoundFile or any thrown
 * exception ends with showReadError posted.
 */
package unnamed;

import android.util.Log;

import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

public class SoundFileLoader extends Thread {
    public final RingdroidEditActivity activity;
    /**
     * Passed unchanged to SoundFile.create.
     */
    public final SoundFile.ProgressListener progressListener;

    public SoundFileLoader(RingdroidEditActivity activity, SoundFile.ProgressListener listener) {
        this.activity = activity;
        this.progressListener = listener;
    }

    /**
     * Posted to the handler only after a non-null SoundFile was stored, so it can read
     * activity.soundFile freely.
     */
    public class SoundLoadedUpdater implements Runnable {
        @Override
        public void run() {
            activity.waveformView.setSoundFile(activity.soundFile);
            activity.waveformView.setDensity(activity.density);
            activity.maxPixel = activity.waveformView.getMaxPos();
            // Drag, scroll and marker state is cleared before the new selection is set.
            activity.lastStartMarkerPos = -1;
            activity.lastEndMarkerPos = -1;
            activity.dragging = false;
            activity.scrollOffset = 0;
            activity.targetOffset = 0;
            activity.velocity = 0;
            // Default selection spans 0 to 15 seconds; if secondsToPixels(15.0) gives 900 and
            // maxPixel is 600, endPos becomes 600.
            activity.startPos = activity.waveformView.secondsToPixels(0.0);
            activity.endPos = activity.waveformView.secondsToPixels(15.0);
            if (activity.endPos > activity.maxPixel) {
                activity.endPos = activity.maxPixel;
            }
            // Joins type, sample rate and bitrate with formatSeconds of maxPixel and the localized
            // seconds label.
            activity.infoText = activity.soundFile.getFileType() + ", " + activity.soundFile.getSampleRate() + " Hz, " + activity.soundFile.getBitrateKbps() + " kbps, " + activity.formatSeconds(activity.maxPixel) + " " + activity.getResources().getString(R.string.time_seconds);
            activity.infoView.setText(activity.infoText);
            activity.updateDisplay();
        }
    }

    @Override
    public void run() {
        try {
            // The activity field and the waveform view are set on this worker thread before the
            // null check, so the view also receives null when decoding yields nothing.
            activity.soundFile = SoundFile.create(activity.audioFile.getAbsolutePath(), progressListener);
            activity.waveformView.setSoundFile(activity.soundFile);

            if (activity.soundFile == null) {
                Log.e("soundd", String.valueOf(activity.soundFile));
                activity.loadingDialog.dismiss();
                // Lowercased name is split on dots: "Song.MP3" gives ["song","mp3"] and selects
                // the extension text with "mp3"; "song" gives one part and the no-extension text.
                String[] components = activity.audioFile.getName().toLowerCase().split("\\.");
                String message = components.length < 2
                        ? activity.getResources().getString(R.string.no_extension_error)
                        : activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];

                // showReadError runs on the handler's thread, not this worker.
                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new Exception();
                        activity.showReadError();
                    }
                });

                // Returning here keeps SoundLoadedUpdater from being posted.
                return;
            }

            activity.loadingDialog.dismiss();
            if (activity.loadingAudio) {
                activity.handler.post(new SoundLoadedUpdater());
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            // Cleanup has its own try so a failure in it still lets the read error be posted
            // below.
            try {
                activity.loadingDialog.dismiss();
                e.printStackTrace();
                activity.infoView.setText("");
            } catch (Exception dismissError) {
                dismissError.printStackTrace();
            }
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    CharSequence errorMessage = activity.getResources().getText(R.string.read_error);
                    activity.showReadError();
                }
            });
        }
    }
}
