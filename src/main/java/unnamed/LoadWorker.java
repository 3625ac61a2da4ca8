/*
 * Background loader for the audio editor. run decodes songFile into a SoundFile while
 * progressListener reports, then builds the PlaybackRunner; every view change is posted to
 * uiHandler, because this thread must not touch the editor's views. An unreadable or unsupported
 * file dismisses the loading dialog and shows an alert instead. On success SoundLoadedUpdater
 * resets the editor's view state for the new file.
 */
package unnamed;

import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.wave2.RingdroidEditActivity;

/**
 * Decodes the editor's song on its own thread, creates the player for it and then shows its
 * waveform, markers and info through the editor's handler.
 */
public class LoadWorker extends Thread {
    public final RingdroidEditActivity activity;
    public final SoundFile.ProgressListener progressListener;

    public LoadWorker(RingdroidEditActivity activity, SoundFile.ProgressListener listener) {
        this.activity = activity;
        this.progressListener = listener;
    }

    /**
     * Resets the waveform, markers and scrolling for the loaded file: the selection is 0 to 15 s,
     * ending at the last pixel for a shorter file.
     */
    public class SoundLoadedUpdater implements Runnable {
        @Override
        public void run() {
            activity.loadingDialog.dismiss();
            activity.waveformView.setSoundFile(activity.soundFile);
            activity.waveformView.setScale(0.0F);
            activity.totalFrames = activity.waveformView.getFrameCount();
            activity.lastStartPos = -1;
            activity.lastEndPos = -1;
            activity.scrollLocked = false;
            activity.scrollPos = 0;
            activity.scrollTarget = 0;
            activity.scrollVelocity = 0;
            activity.startPos = activity.waveformView.secondsToPixels(0.0);
            // 15 s converted by the waveform, e.g. 1500, is cut back to totalFrames, e.g. 900,
            // when the file is shorter.
            activity.endPos = activity.waveformView.secondsToPixels(15.0);
            if (activity.endPos > activity.totalFrames) {
                activity.endPos = activity.totalFrames;
            }
            // Built from the decoded file's type, sample rate and bitrate plus the formatted
            // length and the localized seconds word; kept in infoMessage as well as shown.
            activity.infoMessage = activity.soundFile.getFileType() + ", " + activity.soundFile.getSampleRate() + " Hz, " + activity.soundFile.getBitrateKbps() + " kbps, " + activity.formatTime(activity.totalFrames) + " " + activity.getResources().getString(R.string.time_seconds);
            activity.infoText.setText(activity.infoMessage);
            activity.updateDisplay();
        }
    }

    @Override
    public void run() {
        try {
            activity.soundFile = SoundFile.create(activity.songFile.getAbsolutePath(), progressListener);
            if (activity.soundFile == null) {
                // SoundFile.create gave null, so the message names the extension. split drops
                // trailing empty parts, so "song.mp3.bak" reports "bak" while "song" and "song."
                // have fewer than two parts and get the no-extension text.
                String[] components = activity.songFile.getName().toLowerCase().split("\\.");
                final CharSequence message = components.length < 2
                        ? activity.getResources().getString(R.string.no_extension_error)
                        : activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                activity.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingDialog.dismiss();
                        activity.showResultAlert(new Exception(), message);
                    }
                });
                return;
            }
            activity.player = new PlaybackRunner(activity.soundFile);
            // Only a worker still running shows the file; if it was stopped during the decode and
            // loading is still set, the editor closes instead.
            if (activity.workerRunning) {
                activity.uiHandler.post(new SoundLoadedUpdater());
            } else if (activity.loading) {
                activity.finish();
            }
        } catch (final Exception e) {
            activity.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.loadingDialog.dismiss();
                    activity.showResultAlert(e, activity.getResources().getText(R.string.read_error));
                }
            });
        }
    }
}
