/*
 * Blocks whatever thread runs it until Videokit's runCommand returns. The boolean result picks the
 * flag and the broadcast text, which is sent with process.pid on the audio-cut action. In the
 * command, -vn drops any video or cover stream, -c:a copy copies the audio without re-encoding,
 * and -y overwrites an existing output file.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorsalia.ffmpeg.AudioCopyProcess;
import com.dorsalia.ffmpeg.Videokit;

/**
 * Copies the selected range of an audio file with one ffmpeg command, then reports success (flag
 * 2) or failure (flag 3) and broadcasts the result.
 */
public class CopyRunnable implements Runnable {

    public final AudioCopyProcess process;
    public final String inputPath;
    public final String outputPath;
    public final Context context;

    public CopyRunnable(AudioCopyProcess process, String inputPath, String outputPath, Context context) {
        this.process = process;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // The process's endTime already holds the length of the selection, so -t keeps just the
        // part from startTime to the selected end.
        if (Videokit.getInstance().runCommand(new String[]{"-i", inputPath, "-ss", process.startTime, "-t", process.endTime,
                "-vn", "-c:a", "copy", "-y", outputPath})) {
            Log.e("Audio Copy Process", "success");
            process.sendFlag(context, 2);
            process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "success", context);
            return;
        }
        // A false result from runCommand lands here; no exception is caught, so one thrown by the
        // command propagates out of run.
        Log.e("Audio Copy Process", "fail");
        process.sendFlag(context, 3);
        process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "fail", context);
    }
}
