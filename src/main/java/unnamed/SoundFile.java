/*
 * Turns an audio file into 16-bit PCM samples plus one gain per frame for drawing a waveform.
 * create checks the extension, has ffmpeg write a 16-bit little-endian WAV to a temp file, then
 * readWav walks its chunks and hands the data chunk to readSamples, which fills samples,
 * numSamples, numFrames and frameGains. A ProgressListener is asked after every frame and can stop
 * the read early. Each instance is filled once; its counters start at zero.
 */
package unnamed;

import com.dorsalia.ffmpeg.Videokit;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.BufferedInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * A decoded audio file: its 16-bit samples and, per frame of SAMPLES_PER_FRAME samples, a gain
 * for the waveform. The source is decoded by ffmpeg (through Videokit) into a temporary WAV file,
 * which is read here and deleted.
 */
public class SoundFile {
    /**
     * At 44100 Hz one frame spans about 23 ms, and the last frame of a file may hold fewer
     * samples.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Matched exactly against the lowercased text after the last dot, so "song.MP3" is accepted
     * and "song.ogg" is not.
     */
    public static final String[] EXTENSIONS = {"3gpp", "3gp", "mp3", "aac", "amr", "m4a", "wav"};

    public interface ProgressListener {
        /**
         * Called while decoding with the fraction done. Returning false cancels the decode.
         */
        boolean reportProgress(double fractionComplete);
    }

    public String fileType;
    public int fileSizeBytes;
    public int sampleRate;
    /**
     * Read from the WAV fmt chunk; readSamples divides by it, so the fmt chunk must be read before
     * the data chunk.
     */
    public int channels;
    /**
     * Samples per channel read so far; a stereo frame of 1024 counts as 1024, not 2048.
     */
    public int numSamples;
    public int numFrames;
    /**
     * Has one slot per frame of the whole file; after a cancel the slots from numFrames on stay 0.
     */
    public int[] frameGains;
    public ShortBuffer samples;

    /**
     * Returns null when the path has no extension or one this editor does not read. On cancel
     * the part decoded so far is returned.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        // A missing file throws instead of returning null, unlike an unsupported extension.
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(path);
        }
        String name = file.getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        // No dot, as in "song", an empty extension, or an unlisted one returns null before
        // anything is decoded.
        if (dot < 0 || !Arrays.asList(EXTENSIONS).contains(name.substring(dot + 1))) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.fileType = name.substring(dot + 1).toUpperCase();
        soundFile.fileSizeBytes = (int) file.length();
        // The temp file already exists when ffmpeg runs, so the command passes -y to overwrite it.
        File wav = File.createTempFile("decoded", ".wav");
        try {
            // -vn drops any video or cover stream and pcm_s16le gives the 16-bit little-endian
            // samples readSamples expects; a false return becomes an IOException.
            if (!Videokit.getInstance().runCommand(new String[]{"-y", "-i", path, "-vn", "-acodec", "pcm_s16le", "-f", "wav", wav.getAbsolutePath()})) {
                throw new IOException("Could not decode " + path);
            }
            soundFile.readWav(wav, listener);
        } finally {
            // Runs on success, failure and cancel alike, so no decoded WAV is left behind.
            wav.delete();
        }
        return soundFile;
    }

    public void readWav(File wav, ProgressListener listener) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wav)));
        try {
            byte[] header = new byte[12];
            in.readFully(header);
            // A RIFF file starts with "RIFF", a 4-byte size, then "WAVE"; the size is not checked.
            if (!new String(header, 0, 4, "US-ASCII").equals("RIFF") || !new String(header, 8, 4, "US-ASCII").equals("WAVE")) {
                throw new IOException("Not a WAV file");
            }
            byte[] chunkHeader = new byte[8];
            // Each chunk is an 8-byte header of a 4-character id and a little-endian size; the
            // loop ends at the data chunk, and a file without one ends with an EOFException from
            // readFully.
            while (true) {
                in.readFully(chunkHeader);
                String id = new String(chunkHeader, 0, 4, "US-ASCII");
                int size = ByteBuffer.wrap(chunkHeader, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (id.equals("fmt ")) {
                    // Chunk bodies are padded to an even length, so an odd size reads one extra
                    // byte: size 17 reads 18.
                    byte[] fmt = new byte[size + (size & 1)];
                    in.readFully(fmt);
                    ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    // In the fmt body the channel count is the 16-bit value at offset 2 and the
                    // sample rate the 32-bit value at offset 4.
                    channels = b.getShort(2);
                    sampleRate = b.getInt(4);
                } else if (id.equals("data")) {
                    readSamples(in, size, listener);
                    return;
                } else {
                    in.readFully(new byte[size + (size & 1)]);
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Reads the interleaved samples frame by frame; a frame's gain is the RMS of its samples,
     * averaged over the channels.
     */
    public void readSamples(DataInputStream in, int dataBytes, ProgressListener listener) throws IOException {
        // Example: 10 s of stereo at 44100 Hz is 1,764,000 bytes, so 441,000 samples per channel
        // and 431 frames, 430 full ones and a last one of 680 samples.
        int totalSamples = dataBytes / (2 * channels);
        int totalFrames = (totalSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        short[] data = new short[totalSamples * channels];
        frameGains = new int[totalFrames];
        // One buffer sized for a full frame is reused; the shorter last frame uses only its first
        // count * channels * 2 bytes.
        byte[] frameBytes = new byte[SAMPLES_PER_FRAME * channels * 2];
        int pos = 0;
        while (numFrames < totalFrames) {
            int count = Math.min(SAMPLES_PER_FRAME, totalSamples - numSamples);
            in.readFully(frameBytes, 0, count * channels * 2);
            ByteBuffer.wrap(frameBytes, 0, count * channels * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(data, pos, count * channels);
            double sum = 0;
            for (int i = 0; i < count; i++) {
                int value = 0;
                for (int c = 0; c < channels; c++) {
                    value += data[pos + i * channels + c];
                }
                // The channels are averaged before squaring, so the gain is the RMS of the mixed
                // signal: stereo samples 100 and 300 count as 200.
                value /= channels;
                sum += (double) value * value;
            }
            frameGains[numFrames] = (int) Math.sqrt(sum / count);
            pos += count * channels;
            numSamples += count;
            numFrames++;
            // When the listener returns false the loop stops, with numSamples and numFrames
            // covering only the frames already read.
            if (listener != null && !listener.reportProgress((double) numFrames / totalFrames)) {
                break;
            }
        }
        // The buffer covers only the samples read, from position 0, so a cancelled read yields a
        // shorter buffer.
        samples = ShortBuffer.wrap(data, 0, numSamples * channels).slice();
    }

    public String getFileType() {
        return fileType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public ShortBuffer getSamples() {
        // The same buffer object is returned each time, so it is rewound to its start for each
        // caller.
        samples.rewind();
        return samples;
    }

    /**
     * Average bitrate of the source file in kbps.
     */
    public int getBitrateKbps() {
        // Example: a 1,000,000-byte file with 441,000 samples at 44100 Hz lasts 10 s, giving
        // 8,000,000 bits / 10 / 1000 = 800 kbps. Zero samples return 0 instead of dividing by
        // zero.
        double seconds = (double) numSamples / sampleRate;
        return seconds > 0 ? (int) (fileSizeBytes * 8 / seconds / 1000) : 0;
    }

    /**
     * Where a decoded frame starts in the source file. ffmpeg decodes the source as a whole, so
     * the offset is not known here: -1, and callers play the whole file and seek instead.
     */
    public int byteOffset(int frame) {
        return -1;
    }
}
