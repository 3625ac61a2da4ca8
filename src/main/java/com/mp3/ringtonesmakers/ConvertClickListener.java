/*
 * Handles the OK tap of the convert dialog that ListActivity.showConvertDialog builds, passing its
 * result back through fields of the owning ListActivity rather than a return value. The typed name
 * is stored trimmed in owner.outputName and the ringtone type is copied from
 * ListActivity.typeIndex into RingdroidEditActivity. A name already present leads to a prompt
 * whose OK button is a ConvertConfirmListener that reads this object's public fields. Otherwise
 * owner.checkStorageSpace() fills owner.hasEnoughSpace, and only when that is true are the spinner
 * choices stored and the servicestart service started.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import unnamed.RingtoneTypes;

/**
 * OK handler of the convert dialog. The name must be non-empty after trimming and must not start
 * with '.'. An existing file in "Format Conversion" leads to an overwrite prompt. Otherwise, once
 * free space is confirmed, conversion starts at once.
 */
public class ConvertClickListener implements View.OnClickListener {
    /**
     * The activity whose outputName, selectedFormat, selectedBitrate and hasEnoughSpace this
     * listener writes, and which is finished once the service has started; ConvertConfirmListener
     * reaches it through this field.
     */
    public final ListActivity owner;

    /**
     * The inputs below are views of the convert dialog, kept as public finals so the overwrite
     * prompt's listener can read the same widgets after this click returns.
     */
    public final EditText filenameInput;
    public final Spinner formatSpinner;
    public final Spinner sampleSpinner;
    /**
     * The source file the dialog was opened for, passed unchanged to the service as the
     * "audiopath" extra.
     */
    public final String audioPath;
    public final Dialog dialog;

    public ConvertClickListener(ListActivity listActivity, EditText filenameInput, Spinner formatSpinner, Spinner sampleSpinner, String audioPath, Dialog dialog) {
        this.owner = listActivity;
        this.filenameInput = filenameInput;
        this.formatSpinner = formatSpinner;
        this.sampleSpinner = sampleSpinner;
        this.audioPath = audioPath;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // The raw text is stored and then trimmed in place, so a name like "  tone " becomes
        // "tone" and a name of only spaces becomes empty.
        owner.outputName = filenameInput.getText().toString();
        owner.outputName = owner.outputName.trim();

        RingdroidEditActivity.selectedType = null;
        // Set before any validation, so even a rejected click updates selectedType. typeIndex must
        // stay within RingtoneTypes.types.
        RingdroidEditActivity.selectedType = RingtoneTypes.types[ListActivity.typeIndex];

        // After the trim, a length of zero means nothing but whitespace was typed; the dialog
        // stays open so the user can correct it.
        if (owner.outputName.length() <= 0) {
            Toast.makeText(ListActivity.activeInstance, R.string.filename_input_alert, Toast.LENGTH_SHORT).show();
        } else {
            if (owner.outputName.charAt(0) == '.') {
                Toast.makeText(owner, R.string.filename_special_char_alert, Toast.LENGTH_SHORT).show();
            } else {
                // Looks for the name in the "Format Conversion" folder.
                boolean found = MainActivity.audioFileExists("Format Conversion", owner.outputName);

                if (found) {

                    // The prompt is a second dialog on top of the convert dialog, which stays open
                    // beneath it.
                    final Dialog alertDialog = new Dialog(owner, R.style.CustomStyle);
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.setContentView(R.layout.alert);

                    final ImageView ok = (ImageView) alertDialog.findViewById(R.id.cf_ok);
                    final ImageView cancel = (ImageView) alertDialog.findViewById(R.id.cf_cancel);

                    // Handed to ConvertConfirmListener, which dismisses it together with the
                    // prompt when conversion starts.
                    final Dialog pendingDialog = new Dialog(owner);

                    ok.setOnClickListener(new ConvertConfirmListener(this, alertDialog, pendingDialog));

                    // Cancel closes only the prompt, leaving the convert dialog and the typed name
                    // in place for another try.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            alertDialog.dismiss();

                        }
                    });

                    alertDialog.show();
                } else {

                    // checkStorageSpace shows its own low-space dialog when space is short, so a
                    // false result needs no message here.
                    owner.checkStorageSpace();

                    if (owner.hasEnoughSpace) {
                        // The spinners hold plain strings, so the selection reads back as text
                        // such as "mp3" or "128k".
                        owner.selectedFormat = formatSpinner.getSelectedItem().toString();
                        owner.selectedBitrate = sampleSpinner.getSelectedItem().toString();

                        final Intent serviceIntent = new Intent(owner, servicestart.class);
                        // The flag value is the same "convertformate" string ListActivity uses as
                        // its convert action.
                        serviceIntent.putExtra("flag", "convertformate");
                        serviceIntent.putExtra("audiopath", audioPath);
                        serviceIntent.putExtra("title", owner.outputName);
                        serviceIntent.putExtra("formate", owner.selectedFormat);
                        owner.startService(serviceIntent);
                        // The dialog is dismissed before the activity finishes, so it is not left
                        // attached to a finishing window.
                        dialog.dismiss();
                        owner.finish();
                    }
                }
            }
        }
    }
}
