/*
 * Static state for a playback timing test: a fixed MP3 frame buffer and two timestamps.
 * CompletionListener stamps the end, so the elapsed time is playEndTime minus playStartTime.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * What SeekTestThread plays and measures: a silent MP3 frame (MPEG-1 layer III, 128 kbps,
 * 44.1 kHz, stereo: 417 bytes) and the times playback started and completed.
 */
public class SeekTestState {
    public static byte[] silenceFrames = new byte[417];
    public static long playStartTime;
    public static long playEndTime;

    static {
        // Only the first four bytes are set; the rest of the frame stays zero.
        silenceFrames[0] = (byte) 0xFF;
        silenceFrames[1] = (byte) 0xFB;
        silenceFrames[2] = (byte) 0x90;
        silenceFrames[3] = (byte) 0x44;
    }

    public static class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playEndTime = System.currentTimeMillis();
        }
    }
}
