/*
 * Streams a decoded SoundFile to an AudioTrack from one feeder thread at a time. playbackStart is
 * the seek point in frames: play writes samples from there and sets the end marker to the frames
 * left, and stop ends and joins the feeder and empties the track. seekTo moves the start and
 * replays if needed, and advance rewinds to 0.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ShortBuffer;

/**
 * Plays a decoded SoundFile through an AudioTrack, fed from a thread. The end of the data raises
 * the track's notification marker, which PlaybackMarkerListener passes to the listener.
 */
public class PlaybackRunner {
    /**
     * The end-of-play callback. PlaybackMarkerListener calls the editor behind it.
     */
    public interface Listener {
    }

    public AudioTrack audioTrack;
    public Listener listener;
    /**
     * Interleaved 16-bit samples shared with the SoundFile; the feeder reads a duplicate, so this
     * buffer's own position never moves.
     */
    public ShortBuffer samples;
    public int sampleRate;
    public int channels;
    public int numSamples;
    public int bufferSize;
    /**
     * In frames, from 0 to numSamples; the feeder starts at playbackStart * channels samples.
     */
    public int playbackStart;
    public volatile boolean keepPlaying;
    public Thread feeder;

    public PlaybackRunner(SoundFile soundFile) {
        this.samples = soundFile.getSamples();
        this.sampleRate = soundFile.getSampleRate();
        this.channels = soundFile.getChannels();
        this.numSamples = soundFile.getNumSamples();
        int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // At least half a second of audio in the track's buffer.
        this.bufferSize = Math.max(minBuffer, sampleRate * channels);
        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        this.audioTrack.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this));
    }

    public boolean isPlaying() {
        return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Play position in ms: the seek point plus what the track has played since.
     */
    public int getPosition() {
        // The cast to long keeps (start + head) * 1000 from overflowing; e.g. 44100 Hz, start
        // 44100 and head 22050 give 66150 * 1000 / 44100 = 1500 ms.
        return (int) ((playbackStart + (long) audioTrack.getPlaybackHeadPosition()) * 1000 / sampleRate);
    }

    public void seekTo(int ms) {
        boolean wasPlaying = isPlaying();
        stop();
        // E.g. 2000 ms at 44100 Hz is frame 88200; negative times clamp to 0 and times past the
        // end clamp to numSamples.
        playbackStart = (int) Math.min(numSamples, Math.max(0, (long) ms * sampleRate / 1000));
        if (wasPlaying) {
            play();
        }
    }

    public void play() {
        if (isPlaying()) {
            return;
        }
        // stop first joins any old feeder and flushes the track, so only one thread ever writes.
        stop();
        keepPlaying = true;
        audioTrack.flush();
        // Counted in frames from this start, so the marker is reached when the last frame plays;
        // it stays at least 1 when the start is at the very end.
        audioTrack.setNotificationMarkerPosition(Math.max(1, numSamples - playbackStart));
        audioTrack.play();
        feeder = new Thread() {
            @Override
            public void run() {
                // bufferSize is in bytes and each short is 2 bytes, so one chunk is as large as
                // the track's buffer.
                short[] buffer = new short[bufferSize / 2];
                ShortBuffer data = samples.duplicate();
                data.position(playbackStart * channels);
                while (keepPlaying && data.hasRemaining()) {
                    int count = Math.min(buffer.length, data.remaining());
                    data.get(buffer, 0, count);
                    audioTrack.write(buffer, 0, count);
                }
            }
        };
        feeder.start();
    }

    /**
     * Stops the track and the feeder; the seek point stays. Safe to call twice.
     */
    public void stop() {
        // Cleared first so the feeder's loop ends after its current write.
        keepPlaying = false;
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            audioTrack.pause();
            // stop() also releases a write() blocked on a full buffer.
            audioTrack.stop();
        }
        if (feeder != null) {
            try {
                // Waits for the feeder to end before flushing, so no late write lands in the
                // emptied track.
                feeder.join();
            } catch (InterruptedException e) {
            }
            feeder = null;
        }
        audioTrack.flush();
    }

    /**
     * The end of the data was played: stop, and play from the start next time.
     */
    public void advance() {
        stop();
        playbackStart = 0;
    }
}
