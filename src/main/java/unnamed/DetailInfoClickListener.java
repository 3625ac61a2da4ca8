/*
 * Closes the row's option dialog, then shows a dialog_detail dialog with no title bar and fills
 * its four text views. The title comes from FileListAdapter.items at index; the type, size and
 * path come from path.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mp3.ringtonesmakers.R;

import java.io.File;

/**
 * Row option "info": closes the option dialog and shows the track's title, type, size and path.
 */
public class DetailInfoClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final Dialog dialog;
    public final String path;
    public final int index;

    public DetailInfoClickListener(FileListAdapter adapter, Dialog dialog, String path, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Dialog detailDialog = new Dialog(adapter.activity, R.style.CustomStyle);
        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailDialog.setContentView(R.layout.dialog_detail);
        detailDialog.show();
        TextView title = (TextView) detailDialog.findViewById(R.id.dialog_file_title);
        TextView type = (TextView) detailDialog.findViewById(R.id.dialog_file_type);
        TextView size = (TextView) detailDialog.findViewById(R.id.dialog_file_size);
        TextView filePath = (TextView) detailDialog.findViewById(R.id.dialog_file_path);
        // index must be a valid position in items, or get throws.
        title.setText("Title: " + FileListAdapter.items.get(index).title);
        // The type is the text after the last dot of the trimmed path, so "/music/a.song.mp3"
        // gives "mp3"; with no dot, lastIndexOf returns -1 and the whole trimmed path is shown.
        type.setText("Type: " + path.trim().substring(path.trim().lastIndexOf(".") + 1));
        size.setText("Size: " + RingtoneTypes.formatSize(new File(path)));
        filePath.setText("Path: " + path);
    }
}
