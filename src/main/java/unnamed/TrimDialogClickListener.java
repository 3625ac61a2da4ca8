/*
 * Handles a tap in a file's action dialog: it dismisses the dialog, then acts on the file at
 * position according to the static ListActivity.currentAction. Trim opens the wave editor for
 * supported audio extensions, mixing fills the first and then the second song slot, metadata opens
 * MetaInputActivity for mp3 files, format conversion shows a dialog, and add appends the track to
 * RingtoneTypes.selectedTracks and finishes the activity with result code 2.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.MetaInputActivity;
import com.mp3.ringtonesmakers.R;

public class TrimDialogClickListener implements View.OnClickListener {
    public final FileListAdapter fileListAdapter;
    public final Dialog dialog;
    public final String extension;
    public final String filePath;
    public final int position;

    public TrimDialogClickListener(FileListAdapter adapter, Dialog dialog, String extension, String filePath, int position) {
        this.fileListAdapter = adapter;
        this.dialog = dialog;
        this.extension = extension;
        this.filePath = filePath;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes on every path, even when no action matches.
        dialog.dismiss();
        if ("trim".equals(ListActivity.currentAction)) {
            // The comparison is exact and case-sensitive, so "MP3" or "Wav" counts as unsupported
            // and only shows the toast.
            if (!extension.equals("3gpp") && !extension.equals("3gp") && !extension.equals("mp3") &&
                    !extension.equals("aac") && !extension.equals("amr") && !extension.equals("m4a") && !extension.equals("wav")) {
                Toast toast = Toast.makeText(fileListAdapter.activity, R.string.msg_when_audioformat_not_support, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                ListActivity.openWaveEditor(filePath);
            }
        } else if ("mixing".equals(ListActivity.currentAction)) {
            fileListAdapter.activity.mixingLayout.setVisibility(View.VISIBLE);
            // With both slots already filled nothing is replaced; only a toast is shown.
            if (ListActivity.firstSong != null && ListActivity.secondSong != null) {
                Toast toast = Toast.makeText(fileListAdapter.activity, R.string.mix_alert_select_after_two_song, Toast.LENGTH_LONG);
                // Offset 20 px across and 200 px up.
                toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 20, 200);
                toast.show();
            } else {
                // Slots fill in order: the first pick sets firstSong, the next sets secondSong,
                // each shown by its title.
                if (ListActivity.firstSong == null) {
                    ListActivity.firstSong = FileListAdapter.items.get(position);
                    fileListAdapter.activity.firstSongName.setText(ListActivity.firstSong.title);
                } else if (ListActivity.secondSong == null) {
                    ListActivity.secondSong = FileListAdapter.items.get(position);
                    fileListAdapter.activity.secondSongName.setText(ListActivity.secondSong.title);
                }
            }

            if (ListActivity.firstSong != null) {
                MediaTrack second = ListActivity.secondSong;
            }
        } else if ("metadata".equals(ListActivity.currentAction)) {
            // Only mp3 files go to metadata editing; any other extension does nothing.
            if (extension.equals("mp3")) {
                Intent intent = new Intent(fileListAdapter.activity, MetaInputActivity.class);

                ListActivity.metadataSong = null;

                ListActivity.metadataSong = FileListAdapter.items.get(position);

                // The editor gets the path under the extra "key" and the track itself through the
                // static metadataSong.
                intent.putExtra("key", filePath);
                fileListAdapter.activity.startActivity(intent);

            }
        } else if ("convertformate".equals(ListActivity.currentAction)) {
            fileListAdapter.activity.showConvertDialog(filePath);
        } else if (ListActivity.currentAction.equals("add")) {
            // The caller receives result code 2 with an empty intent; the chosen track is passed
            // only through the static list.
            RingtoneTypes.selectedTracks.add(FileListAdapter.items.get(position));
            fileListAdapter.activity.setResult(2, new Intent());
            fileListAdapter.activity.finish();
        }
    }
}
