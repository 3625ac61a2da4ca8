/*
 * The option dialog always closes first. The delete goes on to adapter.confirmDelete only when the
 * file is not in use in the current mode, checked against ListActivity's static mode and mix slots
 * and against RingtoneTypes.selectedTracks.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.R;

/**
 * Row option "delete": closes the option dialog and asks to delete the file, unless it fills a mix
 * slot (in "mixing") or is in the merge selection (in "add").
 */
public class DeleteClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final Dialog dialog;
    public final String path;
    public final int index;

    public DeleteClickListener(FileListAdapter adapter, Dialog dialog, String path, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // In "mixing" either slot may be empty, so each one is null-checked before its path is
        // compared.
        if ("mixing".equals(ListActivity.currentAction)) {
            if ((ListActivity.firstSong != null && path.equals(ListActivity.firstSong.path))
                    || (ListActivity.secondSong != null && path.equals(ListActivity.secondSong.path))) {
                Toast.makeText(adapter.activity, R.string.slect_mix_after_delete_alert, Toast.LENGTH_LONG).show();
                return;
            }
        } else if ("add".equals(ListActivity.currentAction)) {
            for (MediaTrack track : RingtoneTypes.selectedTracks) {
                if (track.path.equals(path)) {
                    Toast.makeText(adapter.activity, R.string.slect_merge_after_delete_alert, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        // Any other mode, including a null currentAction, comes straight here without a check.
        adapter.confirmDelete(path, index);
    }
}
