/*
 * Runs an audio trim editor. It loads a sound file in the background, draws its waveform, and lets
 * the user place start and end markers by dragging, by typing times, or by marking during
 * playback. updateDisplay is the central redraw step: it advances playback, fling and eased
 * scrolling, copies the marker pixels into the waveform view, recomputes startTimeMs and
 * endTimeMs, and positions the marker views. progressRunnable polls every 100 ms to rewrite the
 * HH:MM:SS:mmm time texts from the marker pixels. Saving validates the selection and free storage,
 * then hands the millisecond range, source path and name to a background service and finishes the
 * screen.
 */
package com.mp3.ringtonesmakers.waveformseekbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.mp3.ringtonesmakers.ListActivity;
import com.mp3.ringtonesmakers.MainActivity;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.receiver.SongService;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.InputFilterMinMax;
import unnamed.SoundFileLoader;
import unnamed.TypeSpinnerAdapter;
import unnamed.ErrorDialogOkListener;
import unnamed.PrivacyNeverListener;
import unnamed.PrivacyLaterListener;
import unnamed.PrivacyYesListener;
import unnamed.PlaybackController;
import unnamed.ProgressCancelListener;
import unnamed.SoundLoadCallback;
import unnamed.SeekTestThread;
import unnamed.SongMetadata;
import unnamed.SoundFile;
import unnamed.RingtoneTypes;

public class RingdroidEditActivity extends Activity
        implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    /**
     * Type label chosen in the save dialog. On the overwrite path it is replaced by the
     * RingtoneTypes.types entry at ListActivity.typeIndex.
     */
    public static String selectedType;
    public boolean playing;
    /**
     * Result of the last checkFreeSpace call. The save paths only start the trim service when this
     * is true.
     */
    public boolean hasSpaceForTrim;
    public MediaPlayer mediaPlayer;
    /**
     * Set only when the phone listener paused a playing player. Idle resumes playback only when
     * this is set, so a user pause is not undone by a call ending.
     */
    public boolean wasPlayingBeforeCall = false;
    public PhoneStateListener mPhoneStateListener;
    /**
     * Milliseconds to add to mediaPlayer.getCurrentPosition() to get the position in the whole
     * file. It is 0 whenever the whole file is the data source.
     */
    public int playStartOffset;
    public boolean userDragging;
    public long loadStartTime;
    public boolean loadingAudio;
    public ProgressDialog loadingDialog;
    public long endTimeMs;
    public Spinner typeSpinner;
    /**
     * Start of the selection in milliseconds. updateDisplay derives it from startPos, and the save
     * dialog re-parses it from the start time text before sending it.
     */
    public double startTimeMs;
    /**
     * Cleared in onCreate before SeekTestThread starts. startPlayback reads it before trying to
     * play only a byte range of the file.
     */
    public boolean canSeekSubset;
    public SoundFile soundFile;
    public String infoText = "";
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView durationText;
    public TextView okButtonView;
    public TextView cancelButtonView;
    public ImageButton playButton;
    public ImageButton rewButton;
    public ImageButton ffwdButton;
    /**
     * Marker pixels last written to the time texts. The initial -1 never equals a real pixel, so
     * the first progressRunnable tick always writes both texts.
     */
    public int lastStartMarkerPos;
    public int lastEndMarkerPos;
    /**
     * Playback window in milliseconds, filled by startPlayback. updateDisplay stops when the
     * playback time reaches playEndMs, and ffwd and rew clamp their jumps to this window.
     */
    public int playStartMs;
    public int playEndMs;
    /**
     * Largest pixel of the waveform at the current zoom, taken from waveformView.maxPos(). While
     * it is 0, formatSeconds(maxPixel) yields a 0 ms duration, so every typed time counts as too
     * large.
     */
    public int maxPixel;
    /**
     * Marker positions in waveform pixels at the current zoom, not in time. Zooming changes their
     * values, which is why zoomIn and zoomOut re-read them from the view.
     */
    public int startPos;
    public int endPos;
    /**
     * Pixel shown at the left edge of the waveform. updateDisplay moves it towards targetOffset or
     * along a fling.
     */
    public int scrollOffset;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    /**
     * Marker offsets in pixels, computed from density-independent sizes in onCreate.
     */
    public int startMarkerLeftPad, endMarkerRightPad;
    public int markerBottomMargin, markerTopMargin;
    /**
     * Seconds typed in a time picker. While the matching flag is true, progressRunnable shows this
     * value instead of the one rounded from the marker pixel.
     */
    public double startSecondsOverride = 0.0;
    public boolean startOverridden = false;
    public double endSecondsOverride = 0.0;
    public boolean endOverridden = false;
    public String displayTitle;

    /**
     * Seconds last shown in each time text. The duration text is computed from these two values.
     */
    public double startSecondsCurrentValue = 0.0;
    public double endSecondsCurrentValue = 0.0;
    public Handler handler;
    public String songPath;
    public File audioFile;
    /**
     * Scroll position that updateDisplay eases towards. clampOffset sets it.
     */
    public int targetOffset;
    /**
     * Fling speed. Each updateDisplay call moves the view by velocity/30 pixels and takes 80 off
     * the speed until it reaches 0.
     */
    public int velocity;
    /**
     * While true, clampOffset ignores requests and updateDisplay neither flings nor eases, so the
     * scroll position stays where the drag put it.
     */
    public boolean dragging;
    public float density;
    public int visibleWidth;
    public int initialOffset;
    public int initialStartPos;
    public int initialEndPos;
    public float touchStartX;
    public long touchStartTime;
    public TextView titleText;
    public Button zoomInButton, zoomOutButton;

    /**
     * Static state for assigning a ringtone to a contact. onActivityResult fills the URI for
     * request code 33, and clears both when that result does not arrive.
     */
    public static boolean awaitingContactResult = false;
    public static Uri contactRingtoneUri;
    public int screenHeight;
    public String audioPath;
    /**
     * Default output name with the current millisecond clock as suffix. The save dialog overwrites
     * it with the trimmed text from the name field.
     */
    public String songName = "AudioTrim" + System.currentTimeMillis();
    public EditText filenameEdit;
    public TextView infoView;
    public Uri tempUri;
    /**
     * When set, onDestroy deletes this file and the content row at tempUri.
     */
    public String tempFilePath;
    /**
     * Labels for the type spinner: music, ringtone, alarm, notification, in that order. The
     * spinner position is stored as ListActivity.typeIndex.
     */
    public List<String> typeList = new ArrayList<String>();

    /**
     * Static reference to the latest created editor, set near the end of onCreate.
     */
    public static RingdroidEditActivity instance;

    /**
     * Converts a waveform pixel to seconds with two decimals by rounding the fraction to
     * hundredths. For 2.05 s it yields "2.05". For 2.996 s the fraction rounds to 100, which
     * carries into the whole seconds and gives "3.00". Several callers parse the result back with
     * Double.parseDouble and multiply by 1000.
     */
    public String formatSeconds(int x) {

        String seconds;
        // pixelsToSeconds needs an initialized view. Before that the method returns "0", which
        // callers read as 0 ms.
        if (waveformView != null && waveformView.initialized) {

            double sec = waveformView.pixelsToSeconds(x);
            int wholeSeconds = (int) sec;
            int hundredths = (int) (100 * (sec - wholeSeconds) + 0.5);
            if (hundredths >= 100) {
                wholeSeconds++;
                hundredths -= 100;

                // After the carry, hundredths is 0 here, so the ".0" branch below completes the
                // text as "3.00".
                if (hundredths < 10)
                    hundredths *= 10;
            }
            seconds = "" + wholeSeconds;
            if (hundredths < 10) {
                return seconds + ".0" + hundredths;
            } else
                return seconds + "." + hundredths;
        } else {
            seconds = "0";

        }


        return seconds;

    }


    /**
     * Centres the focused marker by setting a scroll target half a visible width to its left. The
     * redraw is posted 200 ms later on the handler, and any exception from that deferred redraw is
     * swallowed.
     */
    public void onMarkerFocus(MarkerView marker) {
        userDragging = false;
        if (marker == startMarker) {
            clampOffset((startPos - visibleWidth / 2));
        } else {
            clampOffset((endPos - visibleWidth / 2));
        }
        handler.postDelayed(new Runnable() {
            public void run() {

                try {
                    updateDisplay();

                } catch (Exception e1) {

                }
            }
        }, 200);
    }


    /**
     * After each waveform draw: keeps the width used for centring, and keeps the display moving
     * while playing, flinging or easing towards the target offset.
     */
    public void waveformDraw() {
        visibleWidth = waveformView.getMeasuredWidth();
        if (playing || targetOffset != scrollOffset || velocity != 0) {
            updateDisplay();
        }
    }

    /**
     * Sets the scroll target so the end marker sits mid-view. updateDisplay then starts the
     * easing; later draws carry it on through waveformDraw.
     */
    public final void scrollToEndMarker() {
        clampOffset((endPos - visibleWidth / 2));
        updateDisplay();
    }

    public final void scrollToStartMarker() {
        clampOffset((startPos - visibleWidth / 2));
        updateDisplay();
    }

    /**
     * Marks the activity result as cancelled before showing the dialog, so the result is already
     * set whatever the user does next. The dialog can only be left through its OK button, whose
     * listener is given this activity.
     */
    public final void showError(Exception e, int msg) {

        CharSequence titleText = getResources().getText(R.string.alert_title_failure);


        CharSequence msgText = getResources().getText(msg);

        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);


        new AlertDialog.Builder(this)
                .setTitle(titleText)
                .setMessage(msgText)
                .setPositiveButton(
                        R.string.alert_ok_button,
                        new ErrorDialogOkListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        // The fields are reset first because the privacy branch below returns early, and the rest
        // of the screen relies on these values being set.
        super.onCreate(icicle);

        tempFilePath = null;
        tempUri = null;
        mediaPlayer = null;
        playing = false;
        // Resets the stored spinner position so a new editor starts on the first type, the music
        // entry.
        ListActivity.typeIndex = 0;

        Intent intent = getIntent();


        // With the "privacy" extra set, the screen only shows the server prompt and returns.
        // setContentView, the handler, the markers and loading are all skipped on that path.
        boolean bServerEnable = intent.getBooleanExtra("privacy", false);

        if (bServerEnable) {
            SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);


            final SpannableString s =
                    new SpannableString(this.getResources().getText(R.string.server_prompt));

            // Makes any web, mail or phone text in the prompt clickable. The movement method set
            // after show() is needed for taps on those links to work.
            Linkify.addLinks(s, Linkify.ALL);

            AlertDialog dialog = new AlertDialog.Builder(RingdroidEditActivity.this)
                    .setTitle(R.string.server_title)
                    .setMessage(s)
                    .setPositiveButton(R.string.server_yes, new PrivacyYesListener(this, prefs, true))
                    .setNeutralButton(R.string.server_later, new PrivacyLaterListener(this, prefs, true))
                    .setNegativeButton(R.string.server_never, new PrivacyNeverListener(this, prefs, true))
                    .setCancelable(false).show();


            ((TextView) dialog.findViewById(android.R.id.message))
                    .setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }

        intent.getBooleanExtra("was_get_content_intent", false);


        // Path of the audio to edit, or the literal "record". Both comparisons with "record" call
        // equals on it, so the extra must be present.
        songPath = intent.getStringExtra("song_path");

        audioPath = songPath;
        soundFile = null;
        userDragging = false;

        // For "record", the system sound recorder is launched with request code 1. Setup of the
        // editor views continues either way.
        if (songPath.equals("record")) {
            try {
                Intent i = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                startActivityForResult(i, 1);

            } catch (Exception e) {

                showError(e, R.string.record_error);

            }
        }


        // Created on the UI thread in onCreate. progressRunnable, the marker-focus redraw and the
        // marker reappearance all post to it.
        handler = new Handler();

        setContentView(R.layout.editor);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen density factor. With density 2.0 the start pad becomes 92 px, the end pad 96 px
        // and both margins 20 px.
        density = metrics.density;

        startMarkerLeftPad = (int) (46 * density);
        endMarkerRightPad = (int) (48 * density);
        markerBottomMargin = markerTopMargin = (int) (10 * density);

        startTimeText = (TextView) findViewById(R.id.starttext);
        // Both time texts share one watcher. It only reacts to whichever text currently has focus.
        startTimeText.addTextChangedListener(timeTextWatcher);
        endTimeText = (TextView) findViewById(R.id.endtext);
        endTimeText.addTextChangedListener(timeTextWatcher);

        durationText = (TextView) findViewById(R.id.selected_duration);


        playButton = (ImageButton) findViewById(R.id.play);
        playButton.setOnClickListener(playListener);

        rewButton = (ImageButton) findViewById(R.id.rew);
        rewButton.setOnClickListener(rewListener);
        ffwdButton = (ImageButton) findViewById(R.id.ffwd);
        ffwdButton.setOnClickListener(ffwdListener);

        TextView markStartButton = (TextView) findViewById(R.id.mark_start);
        markStartButton.setOnClickListener(markStartListener);
        TextView markEndButton = (TextView) findViewById(R.id.mark_end);
        markEndButton.setOnClickListener(markEndListener);

        // playing is false here, so this only sets the play icon and its description.
        updatePlayButton();

        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.setListener(this);

        infoView = (TextView) findViewById(R.id.info);

        infoView.setText(infoText);
        titleText = (TextView) findViewById(R.id.trim_selected_title);


        // Until a sound file reaches the waveform view, maxPixel stays 0.
        maxPixel = 0;
        lastStartMarkerPos = -1;
        lastEndMarkerPos = -1;

        if (soundFile != null && waveformView.soundFile == null) {

            Log.e("soundd", "Ddd");

            waveformView.setSoundFile(soundFile);
            waveformView.applyDensity(density);
            maxPixel = waveformView.maxPos();

        }

        // Markers are made focusable so requestFocus from ffwd and rew can move focus to them.
        startMarker = (MarkerView) findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(255);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = (MarkerView) findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(255);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        // First layout pass. It places both markers according to the zeroed positions before any
        // audio is loaded.
        updateDisplay();
        RingtoneTypes.enabled = false;

        Display display = getWindowManager().getDefaultDisplay();
        // Screen height in pixels. The validation toasts are pushed half of it down from the top.
        screenHeight = display.getHeight();


        // The order must match the type indexes used elsewhere, since ListActivity.typeIndex is
        // the spinner position and indexes RingtoneTypes.types on the overwrite path.
        typeList.add(getString(R.string.music_text));
        typeList.add(getString(R.string.defoult_ringtone_text));
        typeList.add(getString(R.string.defoult_alarm_text));
        typeList.add(getString(R.string.defoult_notifcation_text));

        if (ListActivity.currentSong != null)
            titleText.setText(ListActivity.currentSong.title);
        else {
            try {
                // The title falls back to the last path segment. Names longer than five characters
                // lose their last four, so "/sdcard/Music/song.mp3" shows "song". Any failure
                // leaves the title unchanged.
                String[] pathParts = audioPath.split("/");
                String strfilename = pathParts[pathParts.length - 1];

                if (strfilename.length() > 5) {
                    strfilename = strfilename.substring(0, strfilename.length() - 4);
                }
                titleText.setText(strfilename);
            } catch (Exception e) {
            }
        }
        startTimeText.setOnClickListener(new StartTimeClickListener());
        // Opens an HH:MM:SS:mmm picker preset from the end time text, which progressRunnable
        // writes in formatTime form, e.g. "00:01:05:250".
        endTimeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog dialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.timepicker);


                String endtext = endTimeText.getText().toString();
                String[] endtextarray = endtext.split(":");

                final EditText hour_end = (EditText) dialog.findViewById(R.id.hour);
                // InputFilterMinMax limits each field: hours 0–23, minutes and seconds 0–59,
                // milliseconds 0–999.
                hour_end.setFilters(new InputFilter[]{new InputFilterMinMax("0", "23")});
                hour_end.setText(endtextarray[0]);

                final EditText minute_end = (EditText) dialog.findViewById(R.id.minute);
                minute_end.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
                minute_end.setText(endtextarray[1]);

                final EditText second_end = (EditText) dialog.findViewById(R.id.second);
                second_end.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
                second_end.setText(endtextarray[2]);

                final EditText millisecond = (EditText) dialog.findViewById(R.id.millisecond);
                millisecond.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});
                millisecond.setText(endtextarray[3]);


                Button pick_ok = (Button) dialog.findViewById(R.id.pick_ok);
                Button pick_cancel = (Button) dialog.findViewById(R.id.pick_cancel);

                TextView picker_title = (TextView) dialog.findViewById(R.id.picker_title);
                picker_title.setText(R.string.enter_end_time_text);
                pick_ok.setOnClickListener(new View.OnClickListener() {


                    @SuppressWarnings("deprecation")
					@SuppressLint("WrongConstant")
					@Override
                    public void onClick(View view) {
                        String hour_end_str = hour_end.getText().toString();
                        String minute_end_str = minute_end.getText().toString();
                        String second_end_str = second_end.getText().toString();
                        String millisecond_str = millisecond.getText().toString();

                        // Milliseconds from the four fields. Blank or unparsable fields count as
                        // 0.
                        double newposition = parseTime(hour_end_str, minute_end_str, second_end_str, millisecond_str);


                        long duration = 0;
                        try {
                            // Length of the audio in milliseconds, taken from the last pixel. If
                            // formatSeconds gives "183.45", the duration is 183450.
                            duration = (long) (Double.parseDouble(formatSeconds(maxPixel)) * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                        // An end time of exactly 0 ms is rejected, as is any end beyond the audio
                        // length. Either way the dialog stays open.
                        if (newposition == 0) {
                            Toast toast = Toast.makeText(RingdroidEditActivity.this,
                                    R.string.end_time_zero, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                            toast.show();

                        } else if (newposition > duration) {
                            Toast toast = Toast.makeText(RingdroidEditActivity.this,
                                    R.string.end_time_larger_s_len, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                            toast.show();


                        } else {

                            // The typed time is stored as an override in seconds. progressRunnable
                            // then keeps showing it exactly rather than a value rounded back from
                            // the pixel.
                            double start_end = (newposition / 1000);

                            endPos = waveformView.secondsToPixels(start_end);

                            endSecondsOverride = start_end;
                            endOverridden = true;
                            // The text is written directly in HH:MM:SS:mmm form. endTimeText has
                            // no focus here, so the watcher ignores this change.
                            endTimeText.setText(formatTime((long) newposition));


                            updateDisplay();
                            dialog.dismiss();

                        }

                    }
                });

                pick_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.cancel();
                    }
                });
                dialog.show();

            }

        });

        // Each zoom button delegates to the zoom method, which re-reads all pixel positions from
        // the view.
        zoomInButton = (Button) findViewById(R.id.zoomin);
        zoomOutButton = (Button) findViewById(R.id.zoomout);

        zoomInButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                zoomIn();

            }


        });

        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                zoomOut();

            }


        });

        instance = this;

        // Tapping the trim area stops playback and prepares the save-as dialog. It re-parses both
        // time texts, and shows the dialog only when the selection is valid and at least 100 ms
        // long.
        RelativeLayout trimLayout = (RelativeLayout) findViewById(R.id.trim_layout);

        trimLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
			@SuppressLint("WrongConstant")
			@Override
            public void onClick(View v) {
                stopPlayback();
                final Dialog tdialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);

                tdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                tdialog.setContentView(R.layout.trim_saveas_dialog);

                okButtonView = (TextView) tdialog.findViewById(R.id.merge_ok);
                cancelButtonView = (TextView) tdialog.findViewById(R.id.merge_cancel);
                // The default name is the current song title plus "AETrim" and the clock in
                // milliseconds, or only the latter when there is no current song.
                filenameEdit = (EditText) tdialog.findViewById(R.id.merge_filename);
                filenameEdit.setOnClickListener(new FilenameClickListener());
                if (ListActivity.currentSong != null) {
                    filenameEdit.setText(ListActivity.currentSong.title + " " + "AETrim" + System.currentTimeMillis());
                } else {
                    filenameEdit.setText("AETrim" + System.currentTimeMillis());
                }
                typeSpinner = (Spinner) tdialog.findViewById(R.id.select_type);
                TypeSpinnerAdapter adapter = new TypeSpinnerAdapter(RingdroidEditActivity.this,
                        R.layout.spinner_rows, typeList);
                typeSpinner.setAdapter(adapter);

                // Selecting a type stores the position in ListActivity.typeIndex.
                typeSpinner.setOnItemSelectedListener(new TypeSelectedListener());


                okButtonView.setOnClickListener(new View.OnClickListener() {
                    @SuppressWarnings("deprecation")
					@SuppressLint("WrongConstant")
					@Override
                    public void onClick(View v) {
                        // The label of the selected spinner row is recorded before the name is
                        // validated.
                        selectedType = typeSpinner.getSelectedItem().toString();


                        songName = filenameEdit.getText().toString().trim();
                        songName = songName.trim();

                        // An empty name and a name starting with '.' are rejected with a toast.
                        // Both leave the dialog open.
                        if (songName.length() > 0) {
                            if (songName.charAt(0) != '.') {
                                // A new name goes straight to the space check. A name already used
                                // in "Trimmed" first asks for confirmation in a separate dialog.
                                if (!MainActivity
                                        .audioFileExists("Trimmed", songName)) {
                                    // With too little space, checkFreeSpace shows the low-memory
                                    // dialog and leaves hasSpaceForTrim false, so nothing is
                                    // started.
                                    checkFreeSpace();

                                    if (hasSpaceForTrim) {


                                        // startTimeMs and endTimeMs both hold milliseconds at
                                        // this point. They were parsed from the HH:MM:SS:mmm texts
                                        // when the dialog opened. String concatenation sends the
                                        // double as e.g. "1500.0" and the long as e.g. "4250".
                                        Intent in = new Intent(RingdroidEditActivity.this, servicestart.class);
                                        in.putExtra("startTime", "" + startTimeMs);
                                        in.putExtra("endTime", "" + endTimeMs);
                                        in.putExtra("audioUrl", audioPath);
                                        in.putExtra("song_name", "" + songName);
                                        in.putExtra("flag", "trim");

                                        try {
                                            // The service is started before both the list screen
                                            // and this editor are finished. An exception from any
                                            // of these leaves the dialog up and only prints the
                                            // trace.
                                            startService(in);
                                            tdialog.dismiss();
                                            ListActivity.activeInstance.finish();

                                            RingdroidEditActivity.this.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                    }
                                } else {

                                    // Confirmation dialog for an existing name. Its OK repeats the
                                    // space check, sends the same extras, and also closes this
                                    // confirmation.
                                    final Dialog dialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);

                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                    dialog.setContentView(R.layout.alert);


                                    ImageView ok = (ImageView) dialog.findViewById(R.id.cf_ok);
                                    ImageView cancel = (ImageView) dialog.findViewById(R.id.cf_cancel);
                                    final Dialog pendingDialog = new Dialog(RingdroidEditActivity.this);
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            checkFreeSpace();

                                            if (hasSpaceForTrim) {

                                                Intent in = new Intent(RingdroidEditActivity.this, servicestart.class);
                                                in.putExtra("startTime", "" + startTimeMs);
                                                in.putExtra("endTime", "" + endTimeMs);
                                                in.putExtra("audioUrl", audioPath);
                                                in.putExtra("song_name", "" + songName);
                                                in.putExtra("flag", "trim");

                                                try {
                                                    selectedType = null;

                                                    // On this path the type comes from
                                                    // RingtoneTypes.types at the stored spinner
                                                    // position, not from the spinner label.
                                                    selectedType = RingtoneTypes.types[ListActivity.typeIndex];
                                                    startService(in);
                                                    dialog.dismiss();

                                                    pendingDialog.dismiss();
                                                    ListActivity.activeInstance.finish();

                                                    RingdroidEditActivity.this.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }

                                            }
                                        }
                                    });

                                    // Cancel closes only the confirmation, so the save-as dialog
                                    // stays open for another name.
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();


                                }
                            } else {
                                Toast.makeText(RingdroidEditActivity.this,
                                        R.string.filename_special_char_alert,
                                        Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(RingdroidEditActivity.this,
                                    R.string.filename_input_alert, Toast.LENGTH_SHORT)
                                    .show();

                        }
                    }
                });
                cancelButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tdialog.cancel();
                    }
                });
                // The texts are expected in HH:MM:SS:mmm form. "00:01:02:500" parses to 62500 ms.
                String starttext = startTimeText.getText().toString();
                String[] starttextarray = starttext.split(":");

                startTimeMs = parseTime(starttextarray[0], starttextarray[1], starttextarray[2], starttextarray[3]);

                String endtext = endTimeText.getText().toString();
                String[] endtextarray = endtext.split(":");

                // Truncated to a whole millisecond count. This is the value sent as "endTime".
                endTimeMs = (long) parseTime(endtextarray[0], endtextarray[1], endtextarray[2], endtextarray[3]);

                long startTime = 0;
                long endTime = 0;

                try {
                    startTime = (long) startTimeMs;
                } catch (Exception e) {

                }
                try {
                    endTime = endTimeMs;
                } catch (Exception e) {

                }
                long duration = 0;
                try {
                    // Audio length in milliseconds, derived from maxPixel the same way the pickers
                    // do.
                    duration = (long) (Double.parseDouble(formatSeconds(maxPixel)) * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Invalid cases are an empty or reversed range and a start or end beyond the audio
                // length. Each shows a toast, and the save-as dialog is not shown.
                if (startTime >= endTime || (endTime > duration) || (startTime > duration)) {

                    Toast toast;
                    // Message choice by example: 8000 to 3000 ms gives start_greater; 5000 to 5000
                    // gives start_equal; with a 180000 ms audio, a start of 190000 gives
                    // start_time_larger; and 1000 to 200000 reaches the last branch,
                    // end_time_larger.
                    if (startTime > endTime) {

                        toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.start_greater_end_time, Toast.LENGTH_LONG);
                    } else if (startTime == endTime) {
                        toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.start_equal_end_time, Toast.LENGTH_LONG);

                    } else if (startTime > duration) {

                        toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.start_time_larger_audio_len, Toast.LENGTH_LONG);
                    } else if (!(endTime > duration)) {
                        toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.selected_duration_very_less, Toast.LENGTH_LONG);
                    } else

                    {

                        toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.end_time_larger_s_len, Toast.LENGTH_LONG);
                    }
                    toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                    toast.show();

                } else


                {

                    // Selections shorter than 100 ms are refused. For example, 1000 to 1050 ms
                    // gives 50 and only shows a toast.
                    long diff = endTime - startTime;

                    if ((diff < 100)) {
                        Toast toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.selected_duration_very_less, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                        toast.show();


                    } else {


                        tdialog.show();
                    }

                }

            }

            // Stores the selected position as the type index and hides the two icons inside the
            // chosen row's view.
            public class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
                @SuppressWarnings("deprecation")
				@SuppressLint("WrongConstant")
				public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long id) {

                    ListActivity.typeIndex = (short) pos;


                    view.findViewById(R.id.spiner_icon).setVisibility(
                            View.GONE);
                    view.findViewById(R.id.icon).setVisibility(View.GONE);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            }

            // Tapping the name field explicitly asks the input method to show the soft keyboard
            // for it.
            public class FilenameClickListener implements View.OnClickListener {

                @SuppressWarnings("deprecation")
				@SuppressLint("WrongConstant")
				@Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(filenameEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            }

        });


        // The first display tick runs 100 ms from now. After that the runnable reschedules itself
        // until onDestroy removes it.
        handler.postDelayed(progressRunnable, 100);
        if (!songPath.equals("record")) {
            audioFile = new File(songPath);
            songPath.substring(songPath.lastIndexOf('.'),
                    songPath.length());
            // The window title comes from SongMetadata. Failures from setTitle are caught so
            // loading still proceeds.
            SongMetadata fileInfo = new SongMetadata(this, songPath);
            displayTitle = fileInfo.title;


            try {
                setTitle(displayTitle);
            } catch (Exception e) {

                e.printStackTrace();
            }
            System.currentTimeMillis();
            loadStartTime = System.currentTimeMillis();
            // The progress dialog can be cancelled. Its listener is given this activity so it can
            // act on the load state.
            loadingAudio = true;
            {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                loadingDialog.setTitle(R.string.progress_dialog_loading);
                loadingDialog.setCancelable(true);
                loadingDialog.setOnCancelListener(new ProgressCancelListener(this));
                loadingDialog.show();
            }
            final SoundLoadCallback finishListener = new SoundLoadCallback(this);
            // Cleared before the seek test starts, so playback never uses byte ranges before that
            // test has run.
            canSeekSubset = false;
            // Two threads start, in this order: the seek test and the file loader. Both are given
            // this activity, and the loader also gets the finish callback.
            SeekTestThread seekTestThread = new SeekTestThread(this);
            seekTestThread.start();
            SoundFileLoader loader = new SoundFileLoader(this, finishListener);
            loader.start();


        }

        // An incoming call pauses playback. Playback resumes when the line goes idle, but only if
        // this listener did the pausing. onDestroy stops the listening.
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mediaPlayer != null) {
                        try {
                            if (mediaPlayer.isPlaying()) {
                                wasPlayingBeforeCall = true;
                                mediaPlayer.pause();

                            }
                        } catch (Exception e) {

                        }
                    }
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    // Only a pause made by this listener is undone, and the flag is cleared first
                    // so a later idle state does nothing.
                    if (wasPlayingBeforeCall) {
                        wasPlayingBeforeCall = false;
                        mediaPlayer.start();
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // Call-state events are only received while this registration is active. onDestroy cancels
        // it with LISTEN_NONE.
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * Synchronized with startPlayback and stopPlayback, which also change playing and the player.
     * It runs once per waveform draw while anything is moving, and after every marker, zoom or
     * time change.
     */
    public synchronized void updateDisplay() {
        if (playing) {
            // Position in the whole file. A range played from 12000 ms with the player at 3000 ms
            // gives 15000 ms.
            int now = mediaPlayer.getCurrentPosition() + playStartOffset;
            int playbackPixel = waveformView.millisecsToPixels(now);
            waveformView.setPlayback(playbackPixel);
            // Keeps the playhead near the centre by moving the scroll target, which the easing
            // below then follows.
            clampOffset((playbackPixel - (visibleWidth / 2)));
            // startPlayback fills playEndMs through pixelsToMillisecs, so it is compared with the
            // playback time "now", not with a pixel.
            if (now >= playEndMs) {
                stopPlayback();
            }
        }

        // Fling step. Velocity 400 moves 13, 10, 8, 5 and 2 pixels on successive calls, falling
        // 400→320→240→160→80→0, for 38 pixels in total.
        if (!dragging) {
            if (velocity != 0) {
                int w = 30;
                scrollOffset += (velocity / w);
                if (velocity > 80) {
                    velocity -= 80;
                } else {
                    if (velocity < -80) {
                        velocity += 80;
                    } else {
                        velocity = 0;
                    }
                }

                // A fling that runs past either end is stopped there, and its speed is dropped to
                // 0.
                if ((scrollOffset + (visibleWidth / 2)) > maxPixel) {
                    scrollOffset = maxPixel - (visibleWidth / 2);
                    velocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    velocity = 0;
                }
                // Matching the target to the fling position keeps the easing branch from pulling
                // the view back afterwards.
                targetOffset = scrollOffset;
            } else {
                // Easing moves a tenth of the remaining distance per call, and one pixel once
                // within 10. For example, 200 pixels away gives a step of 20, and 7 pixels away
                // gives a step of 1.
                int offsetDelta = targetOffset - scrollOffset;
                if (offsetDelta > 10) {
                    offsetDelta = offsetDelta / 10;
                } else if (offsetDelta > 0) {
                    offsetDelta = 1;
                } else if (offsetDelta < -10) {
                    offsetDelta = offsetDelta / 10;
                } else if (offsetDelta < 0) {
                    offsetDelta = -1;
                } else {
                    offsetDelta = 0;
                }
                scrollOffset += offsetDelta;
            }
        }

        // The view draws the selection and the scroll position from these fields. The invalidate
        // call below makes it repaint with them.
        waveformView.selectionStart = startPos;
        waveformView.selectionEnd = endPos;
        waveformView.offset = scrollOffset;
        try {
            // formatSeconds rounds to hundredths first, so "2.35" becomes 2350 ms.
            startTimeMs = (long) (Double.parseDouble(formatSeconds(startPos)) * 1000);

        } catch (Exception e) {
            e.printStackTrace();

        }
        try {

            endTimeMs = (long) (Double.parseDouble(formatSeconds(endPos)) * 1000);

        } catch (Exception e) {
            e.printStackTrace();

        }
        waveformView.invalidate();

        // Screen readers announce each marker with its time in seconds.
        startMarker.setContentDescription(
                getResources().getText(R.string.start_marker) + " " +
                        formatSeconds(startPos));
        endMarker.setContentDescription(
                getResources().getText(R.string.end_marker) + " " +
                        formatSeconds(endPos));

        // Screen x of the start marker. For startPos 100, scrollOffset 300 and pad 92, x is -292.
        // A 60 px wide marker then lies fully off the left edge, so it is hidden and pinned at 0.
        int startX = startPos - scrollOffset - startMarkerLeftPad;
        if ((startX + startMarker.getWidth()) < 0) {
            if (startMarkerVisible) {
                startMarker.setAlpha(0);
                startMarkerVisible = false;
            }
            startX = 0;
        } else {
            if (!startMarkerVisible) {
                // Showing the marker again is posted to the handler rather than done inline, so it
                // happens after this pass finishes.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startMarkerVisible = true;
                        startMarker.setAlpha(255);
                    }
                }, 0);
            }
        }

        // The end marker's right edge sits endMarkerRightPad pixels to the right of the end pixel.
        // It is hidden and pinned the same way once fully off the left edge.
        int endX = endPos - scrollOffset - endMarker.getWidth() + endMarkerRightPad;
        if ((endX + endMarker.getWidth()) < 0) {
            if (endMarkerVisible) {
                endMarker.setAlpha(0);
                endMarkerVisible = false;
            }
            endX = 0;
        } else {
            if (!endMarkerVisible) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        endMarkerVisible = true;
                        endMarker.setAlpha(255);
                    }
                }, 0);
            }
        }
        // The markers are placed absolutely: the start marker at the top margin, the end marker at
        // the bottom of the waveform above the bottom margin.
        startMarker.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        startX,
                        markerTopMargin));

        endMarker.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        endX,
                        waveformView.getMeasuredHeight() - endMarker.getHeight() - markerBottomMargin));
    }

    /**
     * Needs more than 30 MB free on external storage. For example, 7000 free blocks of 4096 bytes
     * is 27 MB, which shows the low-memory dialog. An exception leaves the flag false without any
     * dialog.
     */
    public void checkFreeSpace() {
        hasSpaceForTrim = false;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The cast to long comes before the multiplication, so large block counts times block
            // size do not overflow int.
            long sdAvailSize = (long) stat.getAvailableBlocks()
                    * stat.getBlockSize();
            long MEGABYTE = 1024L * 1024L;
            long avl = sdAvailSize / MEGABYTE;

            if (avl > 30l) {
                hasSpaceForTrim = true;
            } else {
                hasSpaceForTrim = false;
                showLowMemoryDialog();
            }
        } catch (Exception e) {
            hasSpaceForTrim = false;
        }
    }

    @SuppressWarnings("deprecation")
	@SuppressLint("WrongConstant")
	public final void updatePlayButton() {
        // When playing, the button shows pause. A player in SongService that is currently playing
        // is paused through PlaybackController, so the two players do not sound together.
        if (playing) {
            playButton.setImageResource(R.drawable.trim_pause);
            playButton.setContentDescription(getResources().getText(R.string.stop));

            if (SongService.mediaPlayer != null && SongService.mediaPlayer.isPlaying()) {
                PlaybackController.pause();

                if (MainActivity.instance != null) {
                    if (SongService.mediaPlayer == null) {

                    }
                }
            }
        } else {
            playButton.setImageResource(R.drawable.trim_play);
            playButton.setContentDescription(getResources().getText(R.string.play));
        }
    }

    /**
     * Read failures get a dialog that can only be left through its button. Its listener is given
     * this activity.
     */
    public void showReadError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(R.string.read_error)
                .setPositiveButton(
                        android.R.string.yes,
                        new ErrorDialogOkListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * Pauses rather than stops the player, clears the playhead with -1 and resets the button. The
     * completion listener, updateDisplay at playEndMs, mark-end, the play toggle and the trim tap
     * all end playback through here.
     */
    public synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
        waveformView.setPlayback(-1);
        playing = false;
        updatePlayButton();
    }

    /**
     * This dialog cannot be cancelled. One button opens the internal storage settings with request
     * code 5; the other only closes the dialog.
     */
    public void showLowMemoryDialog() {
        final Dialog dialog = new Dialog(RingdroidEditActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.memory_alert_dialog);
        LinearLayout cancelAlert = (LinearLayout) dialog.findViewById(R.id.cancel_memory_aleart);

        LinearLayout createSpace = (LinearLayout) dialog.findViewById(R.id.create_space);

        createSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), 5);
                dialog.dismiss();
            }
        });

        cancelAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Milliseconds to HH:MM:SS:mmm, with two-digit fields and three-digit milliseconds. For
     * example, 3723045 gives "01:02:03:045". Hours of 100 or more simply get more digits.
     */
    public String formatTime(long time) {
        long millis = time;
        int h = (int) (millis / 3600 / 1000);
        millis = millis % (3600 * 1000);

        int m = (int) (millis / 60 / 1000);
        millis = millis % (60 * 1000);

        int s = (int) (millis / 1000);
        millis = millis % 1000;

        final String strHours;
        if (h < 10) {
            strHours = "0" + h;
        } else {
            strHours = "" + h;
        }

        final String strMins;
        if (m < 10) {
            strMins = strHours + ":" + "0" + m;
        } else {
            strMins = strHours + ":" + m;
        }

        final String strTime;
        if (s < 10) {
            strTime = strMins + ":" + "0" + s;
        } else {
            strTime = strMins + ":" + s;
        }

        if (millis < 10) {
            return strTime + ":" + "00" + millis;
        }
        if (millis < 100) {
            return strTime + ":" + "0" + millis;
        }

        return strTime + ":" + millis;
    }

    /**
     * Listener fields are created with the activity instance, so they already exist when onCreate
     * attaches them to the buttons.
     */
    public View.OnClickListener ffwdListener = new FfwdClickListener();
    public View.OnClickListener markStartListener = new MarkStartClickListener();
    public View.OnClickListener markEndListener = new MarkEndClickListener();
    public View.OnClickListener playListener = new PlayClickListener();
    public View.OnClickListener rewListener = new RewClickListener();
    public TextWatcher timeTextWatcher = new TimeTextWatcher();


    /**
     * While playing, this jumps 5 s ahead, capped at playEndMs. Otherwise it focuses the end
     * marker and scrolls it to the middle.
     */
    public class FfwdClickListener implements View.OnClickListener {
        @Override
        public void onClick(View sender) {
            if (playing) {
                int newPos = mediaPlayer.getCurrentPosition() + 5000;
                if (newPos > playEndMs)
                    newPos = playEndMs;
                mediaPlayer.seekTo(newPos);
            } else {
                endMarker.requestFocus();
                onMarkerFocus(endMarker);
            }
        }
    }

    /**
     * While playing, this jumps 5 s back, floored at playStartMs. Otherwise it focuses the start
     * marker and scrolls it to the middle.
     */
    public class RewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View sender) {
            if (playing) {
                int newPos = mediaPlayer.getCurrentPosition() - 5000;
                if (newPos < playStartMs)
                    newPos = playStartMs;
                mediaPlayer.seekTo(newPos);
            } else {
                startMarker.requestFocus();
                onMarkerFocus(startMarker);
            }
        }
    }

    /**
     * Only acts while playing. It moves the start marker to the current playback position and lets
     * playback continue.
     */
    public class MarkStartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View sender) {
            if (playing) {
                startPos = waveformView.millisecsToPixels(mediaPlayer.getCurrentPosition() + playStartOffset);
                updateDisplay();
            }
        }
    }

    public class MarkEndClickListener implements View.OnClickListener {
        @Override
        public void onClick(View sender) {
            if (playing) {
                // While playing, this moves the end marker to the current playback position and
                // stops.
                endPos = waveformView.millisecsToPixels(mediaPlayer.getCurrentPosition() + playStartOffset);
                // The redraw happens before stopping, so it still sees playing as true.
                updateDisplay();
                stopPlayback();
            }
        }
    }

    /**
     * Always plays from the start marker. Because startPlayback stops when already playing, the
     * button toggles.
     */
    public class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View sender) {
            startPlayback(startPos);
        }
    }

    /**
     * Only the focused field is parsed, and as plain seconds such as "12.5". Text that fails to
     * parse, including the HH:MM:SS:mmm form, is ignored, as are programmatic changes to an
     * unfocused field.
     */
    public class TimeTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (startTimeText.hasFocus()) {
                try {
                    startPos = waveformView.secondsToPixels(Double.parseDouble(startTimeText.getText().toString()));
                    updateDisplay();
                } catch (NumberFormatException e) {
                }
            }
            if (endTimeText.hasFocus()) {
                try {
                    endPos = waveformView.secondsToPixels(Double.parseDouble(endTimeText.getText().toString()));
                    updateDisplay();
                } catch (NumberFormatException e) {
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Toggles playback: if already playing it stops and returns. Without a player it does nothing.
     * Any exception while preparing or starting shows the play error dialog.
     */
    public synchronized void startPlayback(int pos) {
        if (playing) {
            stopPlayback();
            return;
        }

        if (mediaPlayer == null) {

            return;
        }

        try {
            playStartMs = waveformView.pixelsToMillisecs(pos);
            // Window choice: starting before the start marker plays up to the start marker,
            // starting after the end marker plays to the end of the audio, and otherwise playback
            // runs to the end marker.
            if (pos < startPos) {
                playEndMs = waveformView.pixelsToMillisecs(startPos);
            } else if (pos > endPos) {
                playEndMs = waveformView.pixelsToMillisecs(maxPixel);
            } else {
                playEndMs = waveformView.pixelsToMillisecs(endPos);
            }

            playStartOffset = 0;

            // Milliseconds become frames through seconds, and frames become byte offsets in the
            // sound file. A negative offset means no byte range is used.
            int startFrame = waveformView.secondsToFrames(((double) playStartMs) * 0.001);
            int endFrame = waveformView.secondsToFrames(((double) playEndMs) * 0.001);
            int startByte = soundFile.byteOffset(startFrame);
            int endByte = soundFile.byteOffset(endFrame);
            if (canSeekSubset && startByte >= 0 && endByte >= 0) {
                mediaPlayer.reset();

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(
                        new FileInputStream(audioFile.getAbsolutePath()).getFD(),
                        startByte,
                        endByte - startByte);
                mediaPlayer.prepare();
                playStartOffset = playStartMs;
                System.out.println("Exception trying to play file subset");
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                mediaPlayer.prepare();
                playStartOffset = 0;
            }

            // When the player reaches the end of its data, playback state and the button are reset
            // through stopPlayback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public synchronized void onCompletion(MediaPlayer arg0) {
                    stopPlayback();
                }
            });
            playing = true;
            // With offset 0 the player holds the whole file, so it must seek to the window start
            // itself.
            if (playStartOffset == 0) {
                mediaPlayer.seekTo(playStartMs);
            }
            mediaPlayer.start();
            // This first redraw begins playhead tracking; later waveform draws keep calling
            // updateDisplay while playing is true.
            updateDisplay();
            updatePlayButton();
        } catch (Exception e) {
            showError(e, R.string.play_error);
        }
    }

    /**
     * Sets only the target. updateDisplay eases scrollOffset towards it. Calls are ignored while
     * dragging. The target is clamped to [0, maxPixel - visibleWidth/2]. For maxPixel 1000,
     * visibleWidth 40 and pixels 990, the result is 980.
     */
    public final void clampOffset(int pixels) {
        if (dragging)
            return;

        targetOffset = pixels;
        if (targetOffset + (visibleWidth / 2) > maxPixel)
            targetOffset = maxPixel - (visibleWidth / 2);
        if (targetOffset < 0)
            targetOffset = 0;
    }

    /**
     * Start-time picker, preset from the start time text in HH:MM:SS:mmm form, with the same field
     * limits as the end picker.
     */
    public class StartTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.timepicker);

            String starttext = startTimeText.getText().toString();
            String[] starttextarray = starttext.split(":");
            final EditText hour_start = (EditText) dialog.findViewById(R.id.hour);
            hour_start.setFilters(new InputFilter[]{new InputFilterMinMax("0", "23")});
            hour_start.setText(starttextarray[0]);


            final EditText minute_start = (EditText) dialog.findViewById(R.id.minute);
            minute_start.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
            minute_start.setText(starttextarray[1]);

            final EditText second_start = (EditText) dialog.findViewById(R.id.second);
            second_start.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
            second_start.setText(starttextarray[2]);


            final EditText millisecond = (EditText) dialog.findViewById(R.id.millisecond);
            millisecond.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});
            millisecond.setText(starttextarray[3]);

            Button pick_ok = (Button) dialog.findViewById(R.id.pick_ok);
            Button pick_cancel = (Button) dialog.findViewById(R.id.pick_cancel);

            TextView picker_title = (TextView) dialog.findViewById(R.id.picker_title);
            picker_title.setText(R.string.enter_start_time_text);
            pick_ok.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("deprecation")
				@SuppressLint("WrongConstant")
				@Override
                public void onClick(View view) {

                    String hour_start_str = hour_start.getText().toString();
                    String minute_start_str = minute_start.getText().toString();
                    String second_start_str = second_start.getText().toString();
                    String millisecond_str = millisecond.getText().toString();

                    double newposition = parseTime(hour_start_str,
                            minute_start_str,
                            second_start_str,
                            millisecond_str);

                    long duration = 0;
                    try {
                        duration = (long) (Double.parseDouble(formatSeconds(maxPixel)) * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // A start equal to or beyond the audio length is rejected with a toast, and
                    // the dialog stays open.
                    if (newposition == duration) {
                        Toast toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.start_time_equal_s_len, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                        toast.show();

                    } else if (newposition > duration) {
                        Toast toast = Toast.makeText(RingdroidEditActivity.this,
                                R.string.start_time_larger_s_len, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, screenHeight / 2);
                        toast.show();


                    } else {


                        // For example, "00:00:10:250" gives 10250 ms, which is 10.25 s, stored as
                        // the override and converted to startPos.
                        double start_newposition = (newposition / 1000);

                        startSecondsOverride = start_newposition;
                        startOverridden = true;
                        startPos = waveformView.secondsToPixels(start_newposition);

                        startTimeText.setText(formatTime((long) newposition));

                        updateDisplay();
                        dialog.dismiss();

                    }

                }
            });

            pick_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.cancel();
                }
            });
            dialog.show();
        }

    }

    /**
     * Adds the four fields as milliseconds. Blank or unparsable fields count as 0, so "00", "01",
     * "30", "500" gives (60 + 30) × 1000 + 500 = 90500.
     */
    public double parseTime(String h, String m, String s, String ms) {

        int hour = 0, minute = 0, sec = 0, mil = 0;
        try {
            if (!(h.equals(""))) {
                hour = Integer.parseInt(h);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!(m.equals(""))) {
                minute = Integer.parseInt(m);
            }
        } catch (
                Exception e) {
        }

        try {
            if (!(s.equals(""))) {
                sec = Integer.parseInt(s);
            }
        } catch (
                Exception e) {
        }

        try {
            if (!(ms.equals(""))) {
                mil = Integer.parseInt(ms);
            }
        } catch (
                Exception e) {
        }

        double newposition = ((minute * 60) + (hour * 3600) + (sec)) * 1000 + mil;

        return newposition;


    }

    /**
     * Limits a pixel to 0..maxPixel. For example, -5 gives 0, and with maxPixel 1000 a value of
     * 1200 gives 1000.
     */
    public final int clampPixel(int pixels) {
        if (pixels < 0) {
            return 0;
        } else {
            if (pixels > maxPixel)
                return maxPixel;
            else
                return pixels;
        }
    }

    /**
     * Runs every 100 ms from onCreate until onDestroy and reschedules itself. A time text is
     * rewritten only when its marker moved and the field is not focused, so typing in it is not
     * overwritten.
     */
    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {

            // The text is first written from the rounded pixel and then replaced by the
            // HH:MM:SS:mmm form. While startOverridden is true, the typed seconds are shown
            // instead of the pixel value.
            if (startPos != lastStartMarkerPos && !startTimeText.hasFocus()) {
                startTimeText.setText(
                        formatSeconds(startPos));

                lastStartMarkerPos = startPos;

                startSecondsCurrentValue = 0.0;
                try {
                    startSecondsCurrentValue = Double.parseDouble(formatSeconds(startPos));

                } catch (Exception e) {
                    startSecondsCurrentValue = 0.0;
                }
                if (startOverridden)
                    startSecondsCurrentValue = startSecondsOverride;

                startTimeText.setText(formatTime((long) (startSecondsCurrentValue * 1000)));


            }
            // The same update as above for the end marker, using endOverridden and
            // endSecondsOverride.
            if (endPos != lastEndMarkerPos && !endTimeText.hasFocus()) {
                endTimeText.setText(
                        formatSeconds(endPos));

                lastEndMarkerPos = endPos;

                endSecondsCurrentValue = 0.0;

                try {
                    endSecondsCurrentValue = Double.parseDouble(formatSeconds(endPos));
                } catch (Exception e) {
                    e.printStackTrace();
                    endSecondsCurrentValue = 0.0;
                }
                if (endOverridden)
                    endSecondsCurrentValue = endSecondsOverride;
                endTimeText.setText(formatTime((long) (endSecondsCurrentValue * 1000)));


            }
            // Rewritten on every tick from the last shown values. For example, 12.5 s and 4.25 s
            // give 8250 ms, shown as "00:00:08:250".
            durationText.setText(getString(R.string.duration_text) + " " + "-" + " " + formatTime((long) (endSecondsCurrentValue * 1000 - startSecondsCurrentValue * 1000)));
            handler.postDelayed(progressRunnable, 100);
        }
    };

    @Override
    @SuppressWarnings("deprecation")
	@SuppressLint("WrongConstant")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 is the contact pick, and its result URI is kept. Any other result while a
        // contact pick is awaited clears that state, puts the spinner back to the first type and
        // shows a toast.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            contactRingtoneUri = data.getData();
        } else if (awaitingContactResult) {
            contactRingtoneUri = null;
            awaitingContactResult = false;
            typeSpinner.setSelection(0);

            Toast.makeText(RingdroidEditActivity.this,

                    "You haven't assinged Ringtone to any Contact.", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * Removing the runnable stops its 100 ms rescheduling. The phone listener is unregistered, a
     * playing player is stopped, and a temporary file with its content row is deleted; a failed
     * deletion shows an error dialog.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null && mPhoneStateListener != null) {
            mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer = null;

        if (tempFilePath != null) {
            try {
                File f = new File(tempFilePath);
                if (!f.delete()) {
                    showError(new Exception(), R.string.delete_tmp_error);
                }
                getContentResolver().delete(tempUri, null, null);

            } catch (Exception e) {
                showError(e, R.string.delete_tmp_error);

            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Space toggles playback from the start marker, the same as the play button.
            case KeyEvent.KEYCODE_SPACE:
                startPlayback(startPos);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    /**
     * Marker pixels, the maximum and the offset all depend on zoom, so they are re-read from the
     * view. Setting the target equal to the offset keeps the easing from moving the view
     * afterwards.
     */
    public void zoomIn() {

        waveformView.zoomIn();
        startPos = waveformView.getStart();
        endPos = waveformView.getEnd();
        maxPixel = waveformView.maxPos();
        scrollOffset = waveformView.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

    /**
     * Mirrors zoomIn: after the view zooms out, every pixel-based field is refreshed from it
     * before redrawing.
     */
    public void zoomOut() {

        waveformView.zoomOut();
        startPos = waveformView.getStart();
        endPos = waveformView.getEnd();
        maxPixel = waveformView.maxPos();
        scrollOffset = waveformView.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

}
