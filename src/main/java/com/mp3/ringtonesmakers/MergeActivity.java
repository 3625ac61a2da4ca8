/*
 * Shows the tracks held in the shared RingtoneTypes.selectedTracks list and merges them into one
 * audio file. The merge button opens a dialog for the output name, an optional fade transition and
 * a ringtone type. Its OK handler checks free space, reads each track's extension and the sample
 * rate of its first track, then starts the servicestart service. A "merge" request carries a list
 * file written to external storage; a "dmerge" request carries the raw path list and the
 * transition flag. The per-merge fields (extensions, samplerate, audio_list, fileList) fill in
 * selectedTracks order and are cleared or nulled once the service is started.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.FileListAdapter;
import unnamed.MergeListAdapter;
import unnamed.RingtoneTypes;
import unnamed.StringBuilders;
import unnamed.TypeSpinnerAdapter;

public class MergeActivity extends Activity {
    /**
     * Both flags start true. The comparison loops in the merge OK handlers only ever set them to
     * false, and together with transition they choose between "merge" and "dmerge".
     */
    public boolean same_format = true;
    /**
     * Holds one file extension per selected track, in selectedTracks order. It is cleared each
     * time the merge dialog opens and read by index next to samplerate.
     */
    public List<String> extensions = new ArrayList<>();
    /**
     * Holds "0" for no transition and "1" after the fade dialog's OK. Any value other than "0"
     * sends the merge down the "dmerge" path, where it is passed as the "transition" extra.
     */
    public String transition = "0";
    public RelativeLayout addButton;
    public RelativeLayout mergeButton, clearButton, cancelButton;
    public FileListAdapter rowAdapter;
    public MergeListAdapter listAdapter;
    public ListView mergeListView;
    public EditText fileNameInput;
    /**
     * Grows by one line per track and is rewritten whole to the list file after each line, so the
     * file always matches the text built so far. It is set to null after a service start.
     */
    public String fileList = "";
    public boolean fromedit = false;
    /**
     * Set only by checkFreeSpace and read right after each call to it, so its value describes the
     * most recent check.
     */
    public boolean hasEnoughSpace = false;
    /**
     * Holds the track paths in selection order and is sent as the "audiolist" extra on both paths.
     * It is cleared after the service is started.
     */
    public List<String> audio_list = new ArrayList<>();
    public boolean same_sample_rate = true;
    /**
     * Holds the sample rate of each track, in the same index order as extensions. It holds -1 for
     * a track whose format could not be read.
     */
    public List<Integer> samplerate = new ArrayList<>();
    public Spinner typeSpinner;
    /**
     * Holds the trimmed text of the name field, captured when the merge dialog's OK is pressed. It
     * is sent as "song_name" for "merge" and as "outputpath" for "dmerge".
     */
    public String outfilename = "";
    /**
     * Holds the four spinner labels. A spinner position is stored in ListActivity.typeIndex and
     * later indexes RingtoneTypes.types, so this order must stay in step with that array.
     */
    public List<String> listTypes = new ArrayList<>();

    public AdView adView;
    public FrameLayout adContainerView;

    /**
     * Builds the list file path as the external storage root plus "/mAudio.txt". The same path is
     * used by writeListFile and sent as the "filepath" extra, so the service is pointed at the
     * file just written.
     */
    public static String getListFilePath() {
        File root = Environment.getExternalStorageDirectory();
        return root + "/mAudio.txt";
    }



    /**
     * Replaces the list file's content with str, encoded in the platform default charset. Any
     * exception inside is caught and printed rather than thrown, so a caller's catch around this
     * call is not reached by write or close errors.
     */
    public static void writeListFile(String str) throws IOException {
        File file = null;
        Log.e("hiiiii", "hiiiiii");
        Log.d("str=", "file=" + str);
        FileOutputStream fout = null;
        {
            try {
                Log.e("write", "try block111");
                file = new File(MergeActivity.getListFilePath());
                // Opening the stream creates or truncates the file. The later createNewFile call
                // therefore finds it already present, and each write replaces everything that was
                // there before.
                fout = new FileOutputStream(file);
                file.createNewFile();
                byte[] names = str.getBytes();
                fout.write(names);
                fout.flush();
            } catch (Exception e) {
                Log.e("write", "catch block111");
                e.printStackTrace();
            } finally {
                try {
                    Log.e("write", "finally block111");
                    if (fout != null) {
                        fout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets up the window and the banner ad, starts SongService, binds the adapter to the shared
     * selection and wires the four buttons. The merge dialog and its spinner are built later, on
     * the merge click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merge_activity);
        // Keeps the screen on and makes the window full screen for as long as this screen is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MergeActivity.this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.showInterstitial(this);
        this.adContainerView = (FrameLayout) findViewById(R.id.banner_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AdManager.adMobBannerId);
        adContainerView.addView(adView);
        DisplayMetrics metrics = StringBuilders.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is given in dp, computed as widthPixels / density. For
        // example, 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(adView, adSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        final Intent songServiceIntent = new Intent(this, SongService.class);
        startService(songServiceIntent);
        mergeListView = (ListView) findViewById(R.id.merge_list_view);
        addButton = (RelativeLayout) findViewById(R.id.add_button);
        mergeButton = (RelativeLayout) findViewById(R.id.merge_button);
        clearButton = (RelativeLayout) findViewById(R.id.clear_button);
        cancelButton = (RelativeLayout) findViewById(R.id.cancel_button);
        // The adapter shows these labels at positions 0 to 3, and position 0 (music) is the
        // default.
        listTypes.add(getString(R.string.music_text));
        listTypes.add(getString(R.string.defoult_ringtone_text));
        listTypes.add(getString(R.string.defoult_alarm_text));
        listTypes.add(getString(R.string.defoult_notifcation_text));
        // Resetting the index to 0 means a merge uses the first type unless the user picks another
        // one in the spinner.
        ListActivity.typeIndex = 0;
        rowAdapter = new FileListAdapter(getApplicationContext());
        // The adapter wraps the shared RingtoneTypes.selectedTracks list. A failure is only logged
        // so the screen still opens.
        try {
            listAdapter = new MergeListAdapter(this, RingtoneTypes.selectedTracks);
            mergeListView.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The add button does the same as the back arrow and leaves through onBackPressed.
        addButton.setOnClickListener(new BackClickListener());

        cancelButton.setOnClickListener(new CancelClickListener());

        clearButton.setOnClickListener(new ClearClickListener());
        mergeButton.setOnClickListener(new MergeClickListener());

    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused before the list adapter is rebuilt. The matching resume happens in
        // onResume.
        if (adView != null) {
            adView.pause(); }
        try {
            // On every pause the adapter is rebuilt from the current selectedTracks, picking up
            // changes made while this screen was in front.
            listAdapter = new MergeListAdapter(this, RingtoneTypes.selectedTracks);
            mergeListView.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Requires more than 50 MB free on external storage, otherwise offers to free space.
    public void checkFreeSpace() {
        hasEnoughSpace = false;
        try {
            // The long cast happens before the multiply, so large volumes do not overflow int. For
            // example, 3,000,000 blocks × 4096 bytes = 12,288,000,000 bytes, which divided by
            // 1048576 gives 11718 MB.
            long available_MB = 0;
            StatFs stat_fs = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            available_MB = (long) stat_fs.getAvailableBlocks() * stat_fs.getBlockSize() / 1048576L;
            // The test is strictly greater than, so exactly 50 MB counts as too little and brings
            // up the dialog.
            if (available_MB > 50) {
                hasEnoughSpace = true;
            } else {
                hasEnoughSpace = false;
                showLowMemoryDialog();
            }

        } catch (Exception e) {
            hasEnoughSpace = false;
        }
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it. The create-space button
     * opens the internal storage settings screen; cancel just dismisses.
     */
    public void showLowMemoryDialog() {
        final Dialog dialog = new Dialog(MergeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.memory_alert_dialog);

        LinearLayout cancelLayout = (LinearLayout) dialog.findViewById(R.id.cancel_memory_aleart);
        LinearLayout createSpaceLayout = (LinearLayout) dialog.findViewById(R.id.create_space);

        createSpaceLayout.setOnClickListener(new OnClickListener() {

            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // Request code 5 matches neither 33 nor 2. When the user returns, onActivityResult
                // therefore reaches its final else and finishes this screen, unless fromedit is
                // already true.
                startActivityForResult(intent, 5);
                dialog.dismiss();
            }
        });


        cancelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * A result for code 33 with RESULT_OK stores the picked contact ringtone URI. Otherwise, if
     * RingdroidEditActivity is waiting for a contact result, that wait is cleared, fromedit is set
     * and the spinner goes back to position 0. A code-2 result with result code 2 refreshes the
     * list; every other result finishes the screen unless fromedit is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (requestCode == 33 &&
                resultCode == Activity.RESULT_OK) {
            RingdroidEditActivity.contactRingtoneUri = dataIntent.getData();
        }
        else if (RingdroidEditActivity.awaitingContactResult) {
            RingdroidEditActivity.awaitingContactResult = false;
            RingdroidEditActivity.contactRingtoneUri = null;
            fromedit = true;
            typeSpinner.setSelection(0);
        }

        if (requestCode == 2 && resultCode == 2) {
            listAdapter.notifyDataSetChanged();
        } else {
            // fromedit is only ever set to true, in the branch above. Once true, no later result
            // finishes this screen; while it is false, the assignment after finish() keeps it
            // false.
            if (!fromedit) {
                finish();
                fromedit = false;
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        rowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so the AdView is released while the activity
        // is still alive.
        if (adView != null) {
            adView.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume(); }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the merge dialog only when at least two tracks are selected; with fewer it shows a
     * centred toast. Each open resets extensions and transition, builds a fresh spinner, and
     * leaves the merge itself to the dialog's OK handler.
     */
    public class MergeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (RingtoneTypes.selectedTracks.size() >= 2) {
                extensions.clear();
                transition = "0";
                final Dialog songPropertiesDialog = new Dialog(MergeActivity.this, R.style.CustomStyle);
                songPropertiesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                songPropertiesDialog.setContentView(R.layout.merge_dialog_layout);
                TextView ok = (TextView) songPropertiesDialog.findViewById(R.id.merge_ok);
                TextView cancel = (TextView) songPropertiesDialog.findViewById(R.id.merge_cancel);
                final ImageView transitionimg = (ImageView) songPropertiesDialog.findViewById(R.id.merge_transition_cheak);
                LinearLayout transitionlayout = (LinearLayout) songPropertiesDialog.findViewById(R.id.merge_transition_layout);
                fileNameInput = (EditText) songPropertiesDialog.findViewById(R.id.merge_filename);
                // The default name is "AEMerge" plus the current time in milliseconds. When
                // ListActivity has a current song, the assignment below replaces it with that
                // song's title followed by the same kind of suffix.
                fileNameInput.setText(StringBuilders.newBuilder("AEMerge").append(System.currentTimeMillis()).toString());
                // Toggles the transition. While it is "0", a confirmation dialog opens, and only
                // its OK sets "1" and shows the checked image; closing that dialog otherwise keeps
                // "0". While it is "1", a tap sets "0" and the unchecked image without any dialog.
                transitionlayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(MergeActivity.this, R.style.CustomStyle);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.fedinalertdialog);
                        Button ok = (Button) dialog.findViewById(R.id.fed_ok);
                        ok.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                transition = "1";
                                transitionimg.setImageResource(R.drawable.cheak);
                                dialog.dismiss();
                            }
                        });
                        if (transition.equals("0")) {
                            dialog.show();
                        } else {
                            transitionimg.setImageResource(R.drawable.uncheak);
                            transition = "0";
                        }
                    }
                });

                fileNameInput.setOnClickListener(new ShowKeyboardListener());
                if (ListActivity.currentSong != null) {
                    fileNameInput.setText(ListActivity.currentSong.title + " " + "AEMerge" + System.currentTimeMillis());
                }
                typeSpinner = (Spinner) songPropertiesDialog.findViewById(R.id.select_type);
                typeSpinner.setAdapter(new TypeSpinnerAdapter(MergeActivity.this, R.layout.spinner_rows, listTypes));
                // Each selection writes its position to ListActivity.typeIndex, which the OK
                // handler reads below.
                typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
                ok.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View v) {
                        outfilename = fileNameInput.getText().toString().trim();
                        RingdroidEditActivity.selectedType = null;
                        // selectedType is read from RingtoneTypes.types at the moment OK is
                        // pressed, so it follows the last spinner choice.
                        RingdroidEditActivity.selectedType = RingtoneTypes.types[ListActivity.typeIndex];

                        // An empty or whitespace-only name gets the filename_input_alert toast. A
                        // name starting with '.' gets the special-character toast, and the dialog
                        // stays open in both cases.
                        if (outfilename.length() > 0) {
                            if (outfilename.charAt(0) == '.') {
                                Toast.makeText(MergeActivity.this, R.string.filename_special_char_alert, Toast.LENGTH_SHORT).show();
                            } else {

                                // If the name already exists under "Trimmed", the user must confirm
                                // in a second dialog before the merge runs.
                                if (MainActivity.audioFileExists("Trimmed", outfilename)) {
                                    final Dialog dialog = new Dialog(MergeActivity.this, R.style.CustomStyle);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.alert);
                                    ImageView ok = (ImageView) dialog.findViewById(R.id.cf_ok);
                                    ImageView cancel = (ImageView) dialog.findViewById(R.id.cf_cancel);
                                    final Dialog pendingDialog = new Dialog(MergeActivity.this);
                                    ok.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The free-space check may raise the low-memory
                                            // dialog. When space is short nothing further happens,
                                            // and the overwrite confirmation stays open.
                                            checkFreeSpace();
                                            if (hasEnoughSpace) {
                                                Intent intent = null;
                                                String ext = "";
                                                int srate = 0;
                                                for (int i = 0; i < RingtoneTypes.selectedTracks.size(); i++) {
                                                    String path = RingtoneTypes.selectedTracks.get(i).path;
                                                    // Extensions are compared with equals, so names that
                                                    // differ only in letter case, such as "mp3" and
                                                    // "MP3", count as different formats.
                                                    String extention = path.trim().substring(StringBuilders.indexAfter(path, ".", 1), path.trim().length());
                                                    extensions.add(extention);
                                                    audio_list.add(path);
                                                    if (i == 0) {
                                                        ext = extention;
                                                    }
                                                    MediaExtractor extractor = new MediaExtractor();
                                                    try {
                                                        extractor.setDataSource(path);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Only track 0 is read, and its KEY_SAMPLE_RATE is
                                                    // taken as the file's sample rate. A file whose
                                                    // format cannot be read gets -1, a rate no file
                                                    // has, so the merge goes to "dmerge".
                                                    try {
                                                        MediaFormat fmt = extractor.getTrackFormat(0);
                                                        int sampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                                                        samplerate.add(sampleRate);
                                                        if (i == 0) {
                                                            srate = sampleRate;
                                                        }
                                                    } catch (Exception e) {
                                                        samplerate.add(-1);
                                                    }
                                                }

                                                // The scan stops at the first mismatch. A different
                                                // extension clears same_format; otherwise a
                                                // different sample rate clears same_sample_rate.
                                                // Entries are matched by index in extensions and
                                                // samplerate, so both lists must line up with
                                                // selectedTracks.
                                                for (int i = 0; i < extensions.size(); i++) {
                                                    if (!extensions.get(i).equals(ext)) {
                                                        same_format = false;
                                                        break;
                                                    } else {
                                                        if (srate != samplerate.get(i)) {
                                                            same_sample_rate = false;
                                                            break;
                                                        }
                                                    }

                                                }

                                                // Two .mp3 tracks at 44100 Hz with no transition
                                                // take this "merge" path and get a list file.
                                                // Changing one track to 48000 Hz, or choosing the
                                                // fade, switches to "dmerge".
                                                if (same_format && transition.equals("0") && same_sample_rate) {
                                                    for (int i = 0; i < RingtoneTypes.selectedTracks.size(); i++) {
                                                        String song = RingtoneTypes.selectedTracks.get(i).path;
                                                        // As in the branch below, a path containing an
                                                        // apostrophe is copied with each apostrophe
                                                        // replaced by '1', and the copy goes into the list.
                                                        if (song.contains("'")) {
                                                            File from = new File(song);
                                                            song = song.replace("'", "1");
                                                            File to = new File(song);
                                                            MainActivity.instance.copyFile(from, to);
                                                            Toast.makeText(getApplicationContext(), "contain", Toast.LENGTH_LONG)
                                                                    .show();

                                                        }
                                                        // Adds one line starting with file ' followed by the
                                                        // path. The whole accumulated text is written again
                                                        // on every iteration, so after the loop the file
                                                        // holds one line per track.
                                                        fileList = StringBuilders.appendAndBuild(new StringBuilder(String.valueOf(fileList))
                                                                .append("file").append(" ").append("'").append(song), "'", "\n");
                                                        try {
                                                            writeListFile(fileList);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // The "merge" request carries the list file path,
                                                    // the output name, the first track's extension and
                                                    // the path list.
                                                    intent = new Intent(MergeActivity.this, servicestart.class);
                                                    intent.putExtra("filepath", "" + getListFilePath());
                                                    intent.putExtra("song_name", outfilename);
                                                    intent.putExtra("flag", "merge");
                                                    intent.putExtra("mext", ext);
                                                    intent.putStringArrayListExtra("audiolist", (ArrayList<String>) audio_list);
                                                } else {
                                                    Log.d("songname=", "file path111111111111");
                                                    // The "dmerge" request carries the path list, the
                                                    // transition flag and the output name, with no list
                                                    // file.
                                                    intent = new Intent(MergeActivity.this, servicestart.class);
                                                    intent.putStringArrayListExtra("audiolist", (ArrayList<String>) audio_list);
                                                    intent.putExtra("transition", transition);
                                                    intent.putExtra("outputpath", outfilename);
                                                    intent.putExtra("flag", "dmerge");
                                                }
                                                // Like the path below, this overwrite path starts
                                                // servicestart as a service.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startService(intent);
                                                // After the service starts, the shared selection and
                                                // the per-merge lists are emptied and the screen
                                                // finishes, so returning to it shows an empty list.
                                                audio_list.clear();
                                                RingtoneTypes.selectedTracks.clear();
                                                fileList = null;
                                                finish();
                                                pendingDialog.dismiss();
                                            }
                                        }
                                    });
                                    cancel.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The overwrite confirmation is shown while the merge dialog
                                    // stays open beneath it. Cancel closes only the confirmation.
                                    dialog.show();
                                } else {
                                    // With no existing file of that name, the merge runs at once.
                                    // These steps mirror the confirmed overwrite path, but here
                                    // the sample rate is read before the extension.
                                    checkFreeSpace();
                                    if (hasEnoughSpace) {
                                        Intent intent = null;
                                        String ext = "";
                                        int srate = 0;
                                        for (int i = 0; i < RingtoneTypes.selectedTracks.size(); i++) {
                                            String path = RingtoneTypes.selectedTracks.get(i).path;
                                            MediaExtractor extractor = new MediaExtractor();
                                            try {
                                                extractor.setDataSource(path);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // A file whose format cannot be read gets -1, a rate
                                            // no file has, so samplerate still lines up with
                                            // extensions and the merge goes to "dmerge". A failed
                                            // setDataSource is only logged.
                                            try {
                                                MediaFormat fmt = extractor.getTrackFormat(0);
                                                int sampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                                                samplerate.add(sampleRate);
                                                if (i == 0) {
                                                    srate = sampleRate;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                samplerate.add(-1);
                                            }
                                            String extention = path.trim().substring(StringBuilders.indexAfter(path, ".", 1), path.trim().length());
                                            extensions.add(extention);
                                            audio_list.add(path);
                                            if (i == 0) {
                                                ext = extention;
                                            }

                                        }

                                        // The scan compares each track with track 0, so entry 0
                                        // always matches itself. Scanning stops at the first
                                        // differing extension or, failing that, the first
                                        // differing sample rate.
                                        for (int i = 0; i < extensions.size(); i++) {
                                            if (!extensions.get(i).equals(ext)) {
                                                same_format = false;
                                                break;
                                            } else {
                                                if (srate != samplerate.get(i)) {
                                                    same_sample_rate = false;
                                                    break;
                                                }
                                            }

                                        }
                                        if (same_format && transition.equals("0") && same_sample_rate) {
                                            for (int i = 0; i < RingtoneTypes.selectedTracks.size(); i++) {
                                                String song = RingtoneTypes.selectedTracks.get(i).path;
                                                if (song.contains("'")) {
                                                    File from = new File(song);
                                                    song = song.replace("'", "1");
                                                    File to = new File(song);
                                                    MainActivity.instance.copyFile(from, to);
                                                    Toast.makeText(getApplicationContext(), "contain", Toast.LENGTH_LONG)
                                                            .show();
                                                }
                                                fileList = StringBuilders.appendAndBuild(new StringBuilder(String.valueOf(fileList))
                                                        .append("file").append(" ").append("'").append(song), "'", "\n");
                                                try {
                                                    writeListFile(fileList);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            intent = new Intent(MergeActivity.this, servicestart.class);
                                            intent.putExtra("filepath", "" + getListFilePath());
                                            intent.putExtra("song_name", outfilename);
                                            intent.putExtra("flag", "merge");
                                            intent.putExtra("mext", ext);
                                            intent.putStringArrayListExtra("audiolist", (ArrayList<String>) audio_list);
                                            // This "merge" path starts the service without the
                                            // task flags used in the overwrite path.
                                            startService(intent);
                                            audio_list.clear();
                                            RingtoneTypes.selectedTracks.clear();
                                            fileList = null;
                                            finish();

                                        } else {
                                            intent = new Intent(MergeActivity.this, servicestart.class);
                                            intent.putStringArrayListExtra("audiolist", (ArrayList<String>) audio_list);
                                            intent.putExtra("transition", transition);
                                            intent.putExtra("outputpath", outfilename);
                                            intent.putExtra("flag", "dmerge");
                                            startService(intent);
                                            audio_list.clear();
                                            RingtoneTypes.selectedTracks.clear();
                                            fileList = null;
                                            // Only this "dmerge" branch also empties samplerate
                                            // before the screen finishes.
                                            samplerate.clear();
                                            finish();
                                        }
                                        // The merge dialog is dismissed only when enough space was
                                        // found, after one of the two requests has been started.
                                        songPropertiesDialog.dismiss();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(MergeActivity.this, R.string.filename_input_alert, Toast.LENGTH_LONG).show();
                        }

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        songPropertiesDialog.dismiss();
                    }
                });

                songPropertiesDialog.show();
            } else {
                Toast toast = Toast.makeText(MergeActivity.this, R.string.merge_button_alert_when_click_without_selected, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        /**
         * Stores the chosen position, cast to short, in ListActivity.typeIndex. It then shows
         * spiner_icon and hides icon within the selected row's view.
         */
        public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The cast to short keeps only the low 16 bits, which is harmless for the four
                // positions used here.
                ListActivity.typeIndex = (short) position;
                view.findViewById(R.id.spiner_icon).setVisibility(View.VISIBLE);
                view.findViewById(R.id.icon).setVisibility(View.GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        }

        /**
         * Asks the input method to show the keyboard for the name field each time the field is
         * tapped.
         */
        public class ShowKeyboardListener implements View.OnClickListener {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View arg0) {
                // Show keyboard to input output filename
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT is a soft request, and the system may decline to show the
                // keyboard.
                imm.showSoftInput(fileNameInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Empties the shared selection, turns off MainActivity.mixingMode and opens ListActivity in
     * "main" mode. The mode is set both in the static currentAction and in the "key" extra. This
     * activity is not finished.
     */
    public class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RingtoneTypes.selectedTracks.clear();
            MainActivity.mixingMode = false;
            Intent intent = new Intent(MergeActivity.this,
                    ListActivity.class);
            ListActivity.currentAction = "main";
            intent.putExtra("key", "main");
            startActivity(intent);
        }
    }

    /**
     * Finishes the screen first and then refreshes rowAdapter. The shared selection is left as it
     * is.
     */
    public class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
            rowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes the add button through onBackPressed, the same way as the back arrow.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
