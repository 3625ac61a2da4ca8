package com.dorsalia.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;

public class VideokitTest {
    @Test
    public void runCommandConvertsWavToMp3AndFailsOnMissingInput() throws Exception {
        File dir = Files.createTempDirectory("videokit").toFile();
        File wav = new File(dir, "tone.wav");
        File mp3 = new File(dir, "tone.mp3");
        int rate = 8000, samples = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(i * 2 * Math.PI * 440 / rate)));
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(b.array());
        }

        assertTrue(Videokit.getInstance().runCommand(new String[] {"-i", wav.getPath(), mp3.getPath()}));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "csv=p=0", mp3.getPath()).start();
        assertEquals("mp3", new String(probe.getInputStream().readAllBytes()).trim());

        assertFalse(Videokit.getInstance().runCommand(
                new String[] {"-i", new File(dir, "missing.wav").getPath(), new File(dir, "x.mp3").getPath()}));
    }
}
