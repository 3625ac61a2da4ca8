/*
 * Joins a copied clip with a source audio file through ffmpeg commands run by Videokit, then
 * reports the outcome. When endTime is all zeros or endMillis reaches durationMillis, the two
 * files are concatenated directly. Otherwise the source is trimmed into a part before endMillis
 * and a part after it, and the copied clip is placed between them. Both paths end with flag 2 and
 * a "success" broadcast, or flag 3 and "fail", followed by stopProcess.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorsalia.ffmpeg.AudioPasteProcess;
import com.dorsalia.ffmpeg.Videokit;
import com.mp3.ringtonesmakers.MergeActivity;

import java.io.IOException;

public class AudioCutRunnable implements Runnable {
    public final AudioPasteProcess process;
    public final Context context;

    public AudioCutRunnable(AudioPasteProcess process, Context context) {
        this.process = process;
        this.context = context;
    }

    @Override
    public void run() {
        boolean mergeSuccess;
        // Either condition means the source needs no split and the two files are simply
        // concatenated. The endMillis test below is checked first, so it decides the order when
        // both conditions hold.
        if (this.process.endTime.equals("00:00:00.000") || this.process.endMillis >= this.process.durationMillis) {
            String firstPath = this.process.copiedInputPath;
            String secondPath;
            // The order of entries in the concat list depends on which condition matched: the
            // copied clip goes after the source at the end, and before it at the start.
            if (this.process.endMillis >= this.process.durationMillis) {
                secondPath = firstPath;
                firstPath = this.process.sourcePath;
            } else {
                secondPath = this.process.sourcePath;
            }
            // A failed list write is only printed; the concat still runs, and its own return value
            // decides success.
            try {
                MergeActivity.writeListFile("file '" + firstPath + "'\nfile '" + secondPath + "'\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // For ffmpeg's concat demuxer, -safe 0 allows the absolute paths in the list, -codec
            // copy joins the streams without re-encoding, and -y overwrites an existing output
            // file.
            if (Videokit.getInstance().runCommand(new String[]{"-f", "concat", "-safe", "0", "-i", MergeActivity.getListFilePath(), "-codec", "copy", "-y", this.process.outputPath})) {
                mergeSuccess = true;
            } else {
                mergeSuccess = false;
            }
            if (mergeSuccess) {
                Log.e("Audio Cut Process", "success");
                // Success and failure both broadcast under the process pid and then stop the
                // process; the return keeps the failure steps from also running.
                this.process.sendFlag(this.context, 2);
                this.process.broadcastResult(this.process.pid, "com.dorsalia.audio_cut_broadcast", "success", this.context);
                this.process.stopProcess();
                return;
            }
            Log.e("Audio Cut Process", "fail");
            this.process.sendFlag(this.context, 3);
            this.process.broadcastResult(this.process.pid, "com.dorsalia.audio_cut_broadcast", "fail", this.context);
            this.process.stopProcess();
        } else {
            String outputPath = this.process.copiedInputPath;
            // Example: with durationMillis 30000 and endMillis 12000, part1 takes the first 12000
            // ms, and part2 takes the remaining 18000 ms from endTime, so the two parts cover the
            // whole source.
            String partOneDuration = RingtoneTypes.formatTime(this.process.endMillis);
            String partTwoDuration = RingtoneTypes.formatTime(this.process.durationMillis - this.process.endMillis);
            String part1 = RingtoneTypes.buildTempPath("part1", this.process.extension);
            String part2 = RingtoneTypes.buildTempPath("part2", this.process.extension);
            if (outputPath == null) {
                outputPath = part1;
            }
            try {
                // The list names part1 and part2 before they exist; ffmpeg reads it only in the
                // concat step, after both trims have written them.
                MergeActivity.writeListFile("file '" + part1 + "'\nfile '" + outputPath + "'\nfile '" + part2 + "'\n");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            String listPath = MergeActivity.getListFilePath();
            // -vn drops any video stream and -c:a copy keeps the audio unencoded. Each command
            // runs only if the one before it returned true, and any false leaves mergeSuccess
            // false.
            if (Videokit.getInstance().runCommand(new String[]{"-i", this.process.sourcePath, "-t", partOneDuration, "-vn", "-c:a", "copy", "-y", part1})) {
                Log.e("Audio Cut Process", "  Trim first part");
                if (Videokit.getInstance().runCommand(new String[]{"-i", this.process.sourcePath, "-ss", this.process.endTime, "-t", partTwoDuration, "-vn", "-c:a", "copy", "-y", part2})) {
                    Log.e("Audio Cut Process", "  Trim second part");
                    if (Videokit.getInstance().runCommand(new String[]{"-f", "concat", "-safe", "0", "-i", listPath, "-codec", "copy", "-y", this.process.outputPath})) {
                        mergeSuccess = true;
                    } else {
                        mergeSuccess = false;
                    }
                } else {
                    mergeSuccess = false;
                }
            } else {
                mergeSuccess = false;
            }
            if (mergeSuccess) {
                Log.e("Audio Cut Process", "success");
                this.process.sendFlag(this.context, 2);
                this.process.broadcastResult(this.process.pid, "com.dorsalia.audio_cut_broadcast", "success", this.context);
                this.process.stopProcess();
                return;
            }
            Log.e("Audio Cut Process", "fail");
            this.process.sendFlag(this.context, 3);
            this.process.broadcastResult(this.process.pid, "com.dorsalia.audio_cut_broadcast", "fail", this.context);
            this.process.stopProcess();
        }
    }
}
