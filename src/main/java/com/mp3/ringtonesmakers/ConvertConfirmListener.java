/*
 * Runs the conversion once the user agrees to overwrite an existing output file. Its steps match
 * the no-conflict path of ConvertClickListener: check storage, store the spinner choices on the
 * activity, start servicestart with the same extras, then close everything.
 */
package com.mp3.ringtonesmakers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorsalia.ffmpeg.servicestart;

public class ConvertConfirmListener implements View.OnClickListener {
    /**
     * The click listener whose dialog views, audio path and owning activity supply every input
     * read here.
     */
    public final ConvertClickListener outer;

    public final Dialog confirmDialog;
    public final Dialog pendingDialog;

    public ConvertConfirmListener(ConvertClickListener outer, Dialog confirmDialog, Dialog pendingDialog) {
        this.outer = outer;
        this.confirmDialog = confirmDialog;
        this.pendingDialog = pendingDialog;
    }

    @Override
    public void onClick(View v) {
        // If space is short, checkStorageSpace shows its own dialog and both dialogs here stay
        // open.
        outer.owner.checkStorageSpace();

        if (outer.owner.hasEnoughSpace) {
            outer.owner.selectedFormat = outer.formatSpinner.getSelectedItem().toString();
            outer.owner.selectedBitrate = outer.sampleSpinner.getSelectedItem().toString();

            // The intent's context comes from the static ListActivity.activeInstance, while the
            // service is started from outer.owner.
            final Intent serviceIntent = new Intent(ListActivity.activeInstance, servicestart.class);
            serviceIntent.putExtra("flag", "convertformate");
            serviceIntent.putExtra("audiopath", outer.audioPath);
            serviceIntent.putExtra("title", outer.owner.outputName);
            serviceIntent.putExtra("formate", outer.owner.selectedFormat);
            outer.owner.startService(serviceIntent);
            // The activity is finished first and the prompt and the pending dialog are dismissed
            // afterwards.
            outer.owner.finish();
            confirmDialog.dismiss();
            pendingDialog.dismiss();
        }
    }


}
