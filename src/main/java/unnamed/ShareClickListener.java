/*
 * Handles the share row option: it closes the option dialog, then sends the file at path as an
 * audio stream through the system chooser, started from the adapter's activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Row option "share": closes the option dialog and offers the file to other apps.
 */
public class ShareClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final Dialog dialog;
    public final String path;

    public ShareClickListener(FileListAdapter adapter, Dialog dialog, String path) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // The option dialog is dismissed first so it is not left open behind the chooser.
        dialog.dismiss();
        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("audio/*");
        // The stream is a file URI built straight from the stored path, with no media store
        // lookup.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }
}
