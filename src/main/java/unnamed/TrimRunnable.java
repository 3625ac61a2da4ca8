/*
 * Cuts a section out of an audio file by running FFmpeg-style commands through Videokit, picking
 * one of three plans from the times stored on the AudioCutProcess. Every command stream-copies the
 * audio, drops video and overwrites its target. Each outcome goes to the process through sendFlag
 * and a broadcast tagged with its pid, with success paired with flag 2 and failure with flag 3.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorsalia.ffmpeg.AudioCutProcess;
import com.dorsalia.ffmpeg.Videokit;
import com.mp3.ringtonesmakers.MergeActivity;

import java.io.IOException;

public class TrimRunnable implements Runnable {

    public final AudioCutProcess process;
    public final String inputPath;
    public final String outputPath;
    public final Context context;

    public TrimRunnable(AudioCutProcess process, String inputPath, String outputPath, Context context) {
        this.process = process;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.context = context;
    }

    @Override
    public void run() {
        // A start of zero means the cut begins at the head, so only the audio after endMillis is
        // kept. startTime becomes the end mark and endTime the remaining length. For example,
        // endMillis 20000 with durationMillis 60000 seeks to formatTime(20000) and copies
        // formatTime(40000).
        if (process.startTime.equals("00:00:00.000")) {
            process.startTime = RingtoneTypes.formatTime(process.endMillis);
            process.endTime = RingtoneTypes.formatTime(process.durationMillis - process.endMillis);

            // If this command fails, control falls through to the shared failure report at the end
            // of run.
            if (Videokit.getInstance().runCommand(new String[]{"-i", inputPath, "-ss", process.startTime, "-t", process.endTime,
                    "-vn", "-c:a", "copy", "-y", outputPath})) {
                process.stopProcess();
                process.sendFlag(context, 2);
                Log.e("Audio Cut Process", "success");
                process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "success", context);
                return;
            }
        } else if (process.endMillis < process.durationMillis) {
            // Middle cut: part1 keeps the audio before startMillis, part2 the audio after the end
            // mark, and the two are concatenated. With startMillis 10000, endMillis 20000 and
            // durationMillis 60000, part1 lasts formatTime(10000) and part2 lasts
            // formatTime(40000).
            String startPositionOfAudio = RingtoneTypes.formatTime(process.startMillis);
            String endPositionOfAudio = RingtoneTypes.formatTime(process.durationMillis - process.endMillis);
            String part1 = RingtoneTypes.buildTempPath("part1",
                    process.extension);
            String part2 = RingtoneTypes.buildTempPath("part2",
                    process.extension);
            // The list names part1 before part2, which sets their order in the output. A write
            // failure is only printed, and the commands still run.
            try {
                MergeActivity.writeListFile("file '" + part1 + "'\nfile '" + part2 + "'\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
            String listPath = MergeActivity.getListFilePath();
            // -t with the start mark copies from the beginning of the input up to startMillis.
            if (Videokit.getInstance().runCommand(new String[]{"-i", inputPath, "-t", startPositionOfAudio, "-vn", "-c:a", "copy",
                    "-y", part1})) {
                Log.e("Audio Cut Process", "  Trim first part");
                // The seek uses process.endTime as it already stands, so that field must hold the
                // end mark when this branch runs.
                if (Videokit.getInstance().runCommand(new String[]{"-i", inputPath, "-ss", process.endTime, "-t",
                        endPositionOfAudio, "-vn", "-c:a", "copy", "-y", part2})) {
                    Log.e("Audio Cut Process", "  Trim second part");

                    // The concatenation of both parts copies codecs into the output path.
                    if (Videokit.getInstance().runCommand(new String[]{"-f", "concat", "-safe", "0", "-i", listPath, "-codec", "copy",
                            "-y", outputPath})) {
                        Log.e("Audio Cut Process", "success");
                        process.sendFlag(context, 2);
                        process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "success", context);
                        process.stopProcess();
                        return;
                    } else {
                        Log.e("Audio Cut Process", "fail");
                        process.sendFlag(context, 3);
                        process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "fail", context);
                        process.stopProcess();
                        return;
                    }
                } else {
                    // Each failed step reports and returns at once, so later commands are skipped.
                    Log.e("Audio Cut Process", "fail");
                    process.sendFlag(context, 3);
                    process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "fail", context);
                    process.stopProcess();
                    return;
                }
            } else {
                Log.e("Audio Cut Process", "fail");
                process.sendFlag(context, 3);
                process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "fail", context);
                process.stopProcess();
                return;
            }
        } else if (Videokit.getInstance().runCommand(new String[]{"-i", inputPath, "-t", process.startTime, "-vn", "-c:a", "copy",
                "-y", outputPath})) {

            // Runs when the start is not zero and endMillis is not below durationMillis, so the
            // command with -t startTime kept only the audio before the start mark.
            Log.e("Audio Cut Process", "success");
            process.sendFlag(context, 2);
            process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "success", context);
            process.stopProcess();
            return;
        }
        // Shared failure report for the head-cut and tail-cut commands; every path of the
        // middle-cut branch returns before reaching it.
        Log.e("Audio Cut Process", "fail");
        process.sendFlag(context, 3);
        process.broadcastResult(process.pid, "com.dorsalia.audio_cut_broadcast", "fail", context);
    }
}
