/*
 * Lets the user pick a start and an end point in an audio file on a scrolling waveform, play the
 * selection, and hand the chosen range to a background service that writes the trimmed file.
 * onCreate turns the intent into a file path, builds the views through setupViews, starts a
 * repeating runnable that mirrors marker positions into the two time fields, and starts a loader
 * thread. Marker and scroll positions are kept in waveform pixels and converted through
 * WaveformView to milliseconds or seconds. updateDisplay is the central redraw, and togglePlayback
 * and stopPlayback share its monitor. The save dialog turns the time fields into milliseconds,
 * checks the file name, and starts servicestart before finishing this activity and
 * ListActivity.activeInstance.
 */
package com.mp3.ringtonesmakers.wave2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdView;
import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import unnamed.CancelLoadingListener;
import unnamed.LoadListener;
import unnamed.LoadWorker;
import unnamed.MediaTrack;
import unnamed.PlaybackRunner;
import unnamed.RingtoneTypes;
import unnamed.SongMetadata;
import unnamed.SoundFile;
import unnamed.StringBuilders;
import unnamed.TypeSpinnerAdapter;

public class RingdroidEditActivity extends Activity implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    /**
     * Starts as "AudioTrim" plus a timestamp; the confirm button replaces it with the trimmed text
     * of the file-name field before it is sent as the "song_name" extra.
     */
    public String outputName;
    /**
     * End marker position in waveform pixels, in the same units as startPos, scrollPos,
     * scrollTarget and totalFrames.
     */
    public int endPos;
    /**
     * Measured width of the waveform, refreshed on each waveformDraw; it stays 0 until the first
     * draw, so centring before then uses no half-width shift.
     */
    public int visibleWidth;
    public TextView endTimeText;
    public TextView confirmButton;
    /**
     * Mirrors whether the end marker is at full alpha, so updateDisplay changes the alpha only
     * when the marker crosses the left edge.
     */
    public boolean endMarkerShown;
    public Spinner typeSpinner;
    public ImageView ffwdButton;
    public String audioUrl;
    public File songFile;
    /**
     * Milliseconds parsed from the start field when the save is confirmed; if parsing fails it
     * keeps its previous value, which is 0 at first.
     */
    public long trimStartMs;
    public String songPath;
    public boolean loading;
    /**
     * Fling speed; each updateDisplay pass scrolls by a thirtieth of it and moves it 80 closer to
     * zero.
     */
    public int scrollVelocity;
    public Handler uiHandler;
    public TextView infoText;
    public String label;
    public boolean isPlaying;
    /**
     * Cleared by onCreate and by focusMarker.
     */
    public boolean autoScroll;
    /**
     * The end value last written into endTimeText by syncRunnable; -1 forces the next tick to
     * rewrite the field.
     */
    public int lastEndPos;
    public int lastStartPos;
    public Thread loadThread;
    public boolean workerRunning;
    public long loadStartMs;
    /**
     * Frame count of the waveform, used as the right bound for scrolling and as the play end when
     * playback starts past the end marker; 0 until a sound file is attached.
     */
    public int totalFrames;
    /**
     * Current scroll offset in pixels, passed on to waveformView.offset on each redraw.
     */
    public int scrollPos;
    /**
     * Offset that the easing in updateDisplay moves scrollPos towards; setScrollOffset clamps it.
     */
    public int scrollTarget;
    public ImageView playButton;
    /**
     * Millisecond position at which updateDisplay stops playback; fast forward never seeks past
     * it.
     */
    public int playEndPos;
    /**
     * Millisecond position where the current playback began; rewind never seeks before it.
     */
    public int playStartPos;
    public PlaybackRunner player;
    public ProgressDialog loadingDialog;
    public Thread saveThread;
    public ImageView rewButton;
    public Thread workerThread;
    public SoundFile soundFile;
    public MarkerView startMarker;
    public int startPos;
    public TextView startTimeText;
    public TextView cancelButton;
    public boolean startMarkerShown;
    public long trimEndMs;
    public EditText filenameEdit;
    public AlertDialog alertDialog;
    public String titleText;
    /**
     * While true, setScrollOffset ignores requests and updateDisplay skips all scroll movement.
     */
    public boolean scrollLocked;
    public int pendingOffset;
    public Context appContext;
    public int leftPadding;
    public int rightPadding;
    public float lastTouchX;
    public long lastUpdateMs;
    public FrameLayout bannerContainer;
    public AdView adView;
    public String artistText;
    public String infoMessage;
    /**
     * Reapplied as the waveform scale after a configuration change rebuilds the views.
     */
    public float zoomFactor;
    public MarkerView endMarker;
    public WaveformView waveformView;
    public View.OnClickListener ffwdListener;
    public View.OnClickListener markEndListener;
    public View.OnClickListener markStartListener;
    /**
     * Pixel adjustments in the marker x positions in updateDisplay: startGap is subtracted from
     * the start marker, endGap added to the end marker; both start at 0.
     */
    public int startGap;
    public int endGap;
    /**
     * Top margin given to the start marker; the end marker's margin is computed from the heights
     * instead.
     */
    public int markerTopMargin;
    public View.OnClickListener playListener;
    public View.OnClickListener rewindListener;
    public TextWatcher timeTextWatcher;
    public Runnable syncRunnable;

    /**
     * Labels for the type spinner, filled in onCreate in a fixed order; the selected position is
     * what ListActivity.typeIndex records.
     */
    public List<String> outputTypes;

    /**
     * The listeners built here refer to views that are only bound in setupViews, so they must not
     * fire before onCreate has called it.
     */
    public RingdroidEditActivity() {

        infoMessage = "";
        ffwdListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (isPlaying) {
                    // Skips 5000 ms ahead, but never past the end of the play window: at 58000 ms
                    // with playEndPos 60000 the seek goes to 60000.
                    int newPos = player.getPosition() + 5000;
                    if (newPos > playEndPos) {
                        newPos = playEndPos;
                    }

                    player.seekTo(newPos);
                } else {
                    // When stopped, the button instead selects the end marker and scrolls it to
                    // the centre.
                    endMarker.requestFocus();
                    endMarker.setImageResource(R.drawable.end_dragger);
                    startMarker.setImageResource(R.drawable.start_dragger);
                    focusMarker(endMarker);
                }

            }
        };
        markEndListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (isPlaying) {
                    // Turns the current play position into pixels, makes it the end marker,
                    // redraws, then stops, since the selection now ends here.
                    endPos = waveformView.millisToPixels(player.getPosition());
                    updateDisplay();
                    stopPlayback();
                }

            }
        };
        markStartListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (isPlaying) {
                    // Moves the start marker to the play position while playback continues.
                    startPos = waveformView.millisToPixels(player.getPosition());
                    updateDisplay();
                }

            }
        };
        startGap = 0;
        endGap = 0;
        markerTopMargin = 0;
        playListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The play button always starts from the start marker; togglePlayback stops
                // instead if already playing.
                togglePlayback(startPos);
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        };
        rewindListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (isPlaying) {
                    // Skips 5000 ms back, but never before the point where this playback began.
                    int newPos = player.getPosition() - 5000;
                    if (newPos < playStartPos) {
                        newPos = playStartPos;
                    }

                    player.seekTo(newPos);
                } else {
                    startMarker.requestFocus();
                    startMarker.setImageResource(R.drawable.start_dragger);
                    endMarker.setImageResource(R.drawable.end_dragger);
                    focusMarker(startMarker);
                }

            }
        };
        timeTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Only the focused field is read. syncRunnable writes only unfocused fields, so
                // its own setText calls never feed back into the markers.
                if (startTimeText.hasFocus()) {
                    try {
                        // The field holds seconds; text that does not parse, such as an empty
                        // field, throws and is ignored, so the marker keeps its last position.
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

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // Keeps the start/end time fields in sync with the marker positions
        syncRunnable = new Runnable() {
            public void run() {
                // Comparing with the last written value avoids rewriting the field on every tick.
                if (startPos != lastStartPos && !startTimeText.hasFocus()) {
                    startTimeText.setText(formatTime(startPos));
                    lastStartPos = startPos;
                }

                if (endPos != lastEndPos && !endTimeText.hasFocus()) {
                    endTimeText.setText(formatTime(endPos));
                    lastEndPos = endPos;
                }

                // The runnable reposts itself every 100 ms until onDestroy removes it.
                uiHandler.postDelayed(syncRunnable, 100L);
            }
        };
        this.outputTypes = new ArrayList();
        this.outputName = ("AudioTrim" + System.currentTimeMillis());
    }

    /**
     * Pauses the track instead of stopping it; onDestroy later sees the paused state and stops it.
     * It runs on the same monitor as togglePlayback and updateDisplay.
     */
    public synchronized void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            if (this.player.isPlaying()) {
                this.player.audioTrack.pause();
            }
        }

        this.waveformView.setPlayback(-1);
        this.isPlaying = false;
        this.updatePlayButton();
    }



    /**
     * Builds the whole screen. It runs from onCreate and again from onConfigurationChanged, so it
     * rebinds every view and listener and rebuilds the banner each time. Position fields such as
     * startPos and endPos are left alone, and the loaded sound file, if any, is attached to the
     * new waveform.
     */
    public final void setupViews() {
        this.setContentView(R.layout.editor2);
        AdManager.showInterstitial(this);
        this.bannerContainer = this.findViewById(R.id.banner_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AdManager.adMobBannerId);
        this.bannerContainer.addView(this.adView);
        DisplayMetrics metrics = StringBuilders.getMetrics(this.getWindowManager().getDefaultDisplay());
        // The adaptive banner width is in dp: 1080 pixels at density 3.0 give 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        AdRequest.Builder builder = StringBuilders.createAdRequestBuilder(this.adView, adSize);
        this.adView.loadAd(builder.build());
        this.startTimeText = this.findViewById(R.id.starttext);
        this.startTimeText.addTextChangedListener(this.timeTextWatcher);
        this.endTimeText = this.findViewById(R.id.endtext);
        this.endTimeText.addTextChangedListener(this.timeTextWatcher);
        this.playButton = this.findViewById(R.id.play);
        this.playButton.setOnClickListener(this.playListener);
        this.rewButton = this.findViewById(R.id.rew);
        this.rewButton.setOnClickListener(this.rewindListener);
        this.ffwdButton = this.findViewById(R.id.ffwd);
        this.ffwdButton.setOnClickListener(this.ffwdListener);
        ((TextView) this.findViewById(R.id.mark_start)).setOnClickListener(this.markStartListener);
        ((TextView) this.findViewById(R.id.mark_end)).setOnClickListener(this.markEndListener);
        // The play button was bound just above, which updatePlayButton needs.
        this.updatePlayButton();
        this.waveformView = this.findViewById(R.id.waveform);
        this.waveformView.setListener(this);
        this.infoText = this.findViewById(R.id.info);
        this.infoText.setText(this.infoMessage);
        this.totalFrames = 0;
        // Setting both to -1 makes syncRunnable refill the new time fields on its next tick.
        this.lastStartPos = -1;
        this.lastEndPos = -1;
        // Only a freshly inflated waveform without a sound file gets one, and only once loading
        // has produced soundFile; otherwise totalFrames stays 0.
        if (this.soundFile != null && this.waveformView.soundFile == null) {
            this.waveformView.setSoundFile(this.soundFile);
            this.waveformView.setScale(0.0F);
            this.totalFrames = this.waveformView.getFrameCount();
        }

        this.startMarker = this.findViewById(R.id.startmarker);
        this.startMarker.setListener(this);
        this.startMarker.setAlpha(1.0F);
        this.startMarker.setFocusable(true);
        this.startMarker.setFocusableInTouchMode(true);
        this.startMarkerShown = true;
        this.endMarker = this.findViewById(R.id.endmarker);
        this.endMarker.setListener(this);
        this.endMarker.setAlpha(1.0F);
        this.endMarker.setFocusable(true);
        this.endMarker.setFocusableInTouchMode(true);
        this.endMarkerShown = true;
        // Comes last, because updateDisplay uses the waveform and both markers.
        this.updateDisplay();
    }

    /**
     * Scrolls so that the given marker sits in the middle: with startPos 900 and visibleWidth 600
     * the target is 600. The redraw is posted 100 ms later, and it starts the easing towards that
     * target.
     */
    public void focusMarker(MarkerView marker) {
        this.autoScroll = false;
        if (marker == this.startMarker) {
            this.setScrollOffset(this.startPos - this.visibleWidth / 2);
        } else {
            this.setScrollOffset(this.endPos - this.visibleWidth / 2);
        }

        this.uiHandler.postDelayed(new Runnable() {
            public void run() {
                updateDisplay();
            }
        }, 100L);
    }

    /**
     * After each waveform draw: keeps the visible width used for centring, and keeps the display
     * moving while playing, flinging or easing towards the scroll target.
     */
    public void waveformDraw() {
        this.visibleWidth = this.waveformView.getMeasuredWidth();
        // updateDisplay invalidates the waveform, so each draw that passes this test leads to
        // another, and the motion continues until playback stops and the scroll settles.
        if (this.isPlaying || this.scrollTarget != this.scrollPos || this.scrollVelocity != 0) {
            this.updateDisplay();
        }
    }

    /**
     * The player reached the end of the file.
     */
    public void onMarker() {
        this.stopPlayback();
    }

    /**
     * The player's end-of-play callback; PlaybackMarkerListener calls the editor through it.
     */
    public static class PlayerListener implements PlaybackRunner.Listener {
        /**
         * The editor this listener reports to.
         */
        public final RingdroidEditActivity activity;

        public PlayerListener(RingdroidEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Starts or stops playback. Starting needs a player. The play window begins at pos and its end
     * depends on where pos lies: before the start marker it ends at the start marker, after the
     * end marker it runs to the last frame, and otherwise it ends at the end marker. All three are
     * converted from pixels to milliseconds.
     */
    public synchronized void togglePlayback(int pos) {
        if (this.isPlaying) {
            this.stopPlayback();
        } else if (this.player != null) {
            try {
                this.playStartPos = waveformView.pixelsToMillis(pos);
                if (pos < startPos) {
                    this.playEndPos = waveformView.pixelsToMillis(startPos);
                } else if (pos > endPos) {
                    this.playEndPos = waveformView.pixelsToMillis(totalFrames);
                } else {
                    this.playEndPos = waveformView.pixelsToMillis(endPos);
                }

                // A new listener is attached on each start.
                this.player.listener = new PlayerListener(this);
                this.isPlaying = true;
                this.player.seekTo(this.playStartPos);
                this.player.play();
                this.updateDisplay();
                this.updatePlayButton();
            } catch (Exception e) {
                this.showResultAlert(e, this.getResources().getText(R.string.play_error));
            }
        }

    }

    /**
     * Centres the end marker and redraws once; waveformDraw keeps the easing going until it
     * reaches the target.
     */
    public final void scrollToEnd() {
        this.setScrollOffset(this.endPos - this.visibleWidth / 2);
        this.updateDisplay();
    }

    /**
     * Centres the start marker; the easing continues through the later draws.
     */
    public final void scrollToStart() {
        this.setScrollOffset(this.startPos - this.visibleWidth / 2);
        this.updateDisplay();
    }

    /**
     * The shown code calls it with playback errors, passing the play_error text.
     */
    public void showResultAlert(Exception e, CharSequence msg) {
        CharSequence title;
        // A null exception means success. On failure, the stack trace is logged and the result is
        // set to RESULT_CANCELED. OK always finishes the activity, and the dialog cannot be
        // cancelled.
        if (e != null) {
            Log.e("Ringdroid", "Error: " + msg);
            StringWriter stackTrace = new StringWriter();
            PrintWriter writer = new PrintWriter(stackTrace);
            e.printStackTrace(writer);
            Log.e("Ringdroid", stackTrace.toString());
            title = this.getResources().getText(R.string.alert_title_failure);
            this.setResult(RESULT_CANCELED, new Intent());
        } else {
            Log.v("Ringdroid", "Success: " + msg);
            title = this.getResources().getText(R.string.alert_title_success);
        }

        (new AlertDialog.Builder(this)).setTitle(title).setMessage(msg).setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * Runs on every animation step. It tracks playback, moves the scroll by a fling or by easing,
     * pushes the selection and offset into the waveform, and places both marker views. It is
     * synchronized with the play controls, so a stop cannot interleave with a redraw.
     */
    public synchronized void updateDisplay() {
        if (this.isPlaying) {
            // While playing, the scroll target follows the play position so that it stays centred,
            // and reaching playEndPos ends playback.
            int positionMs = this.player.getPosition();
            int playbackPixel = this.waveformView.millisToPixels(positionMs);
            this.waveformView.setPlayback(playbackPixel);
            this.setScrollOffset(playbackPixel - this.visibleWidth / 2);
            if (positionMs >= this.playEndPos) {
                this.stopPlayback();
            }
        }

        if (!this.scrollLocked) {
            if (this.scrollVelocity != 0) {
                // Fling: move by the velocity and let it decay
                int step = this.scrollVelocity / 30;
                if (this.scrollVelocity > 80) {
                    this.scrollVelocity -= 80;
                } else if (this.scrollVelocity < -80) {
                    this.scrollVelocity += 80;
                } else {
                    this.scrollVelocity = 0;
                }

                this.scrollPos += step;
                // The right bound keeps half a screen in view. The left bound is checked
                // afterwards and wins, so when the file is shorter than half a screen the offset
                // ends at 0.
                if (this.scrollPos + this.visibleWidth / 2 > this.totalFrames) {
                    this.scrollPos = this.totalFrames - this.visibleWidth / 2;
                    this.scrollVelocity = 0;
                }

                if (this.scrollPos < 0) {
                    this.scrollPos = 0;
                    this.scrollVelocity = 0;
                }

                // The target moves with the fling, so the easing does not pull the view back when
                // the fling ends.
                this.scrollTarget = this.scrollPos;
            } else {
                // Ease the scroll position towards the target
                int step;
                int gap;
                // Moves a tenth of the remaining distance, and at least one pixel: a gap of 250
                // steps 25 and a gap of 5 steps 1. Integer division rounds towards zero, so -250
                // steps -25.
                if ((gap = this.scrollTarget - this.scrollPos) > 10) {
                    step = gap / 10;
                } else if (gap > 0) {
                    step = 1;
                } else if (gap < -10) {
                    step = gap / 10;
                } else if (gap < 0) {
                    step = -1;
                } else {
                    step = 0;
                }

                this.scrollPos += step;
            }
        }

        this.waveformView.selectionStart = this.startPos;
        this.waveformView.selectionEnd = this.endPos;
        this.waveformView.offset = this.scrollPos;
        this.waveformView.invalidate();
        // The content descriptions give each marker's time for accessibility services.
        CharSequence markerLabel = this.getResources().getText(R.string.start_marker);
        this.startMarker.setContentDescription(markerLabel + " " + this.formatTime(this.startPos));
        markerLabel = this.getResources().getText(R.string.end_marker);
        this.endMarker.setContentDescription(markerLabel + " " + this.formatTime(this.endPos));
        // Screen x of the start marker; once it lies wholly left of the view it is hidden and
        // pinned at 0.
        int startX = this.startPos - this.scrollPos - this.startGap;
        if (this.startMarker.getWidth() + startX < 0) {
            if (this.startMarkerShown) {
                this.startMarker.setAlpha(0.0F);
                this.startMarkerShown = false;
            }

            startX = 0;
        } else if (!this.startMarkerShown) {
            // Showing the marker again is posted to the handler with no delay, so its alpha and
            // the flag change on a later message, not in this pass.
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    startMarkerShown = true;
                    startMarker.setAlpha(1.0F);
                }
            }, 0L);
        }

        // Subtracting the marker width lines the end marker's right edge up with endPos.
        int endX = this.endPos - this.scrollPos - this.endMarker.getWidth() + this.endGap;
        if (this.endMarker.getWidth() + endX < 0) {
            if (this.endMarkerShown) {
                this.endMarker.setAlpha(0.0F);
                this.endMarkerShown = false;
            }

            endX = 0;
        } else if (!this.endMarkerShown) {
                    this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    endMarkerShown = true;
                    endMarker.setAlpha(1.0F);
                }
            }, 0L);
        }

        RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics metrics = this.appContext.getResources().getDisplayMetrics();
        // This is 42 raw pixels. The start marker is shifted left by it and the end marker right
        // by it.
        int markerShift = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 42, metrics);
        startParams.setMargins(startX - markerShift, this.markerTopMargin, 0, 0);
        this.startMarker.setLayoutParams(startParams);
        RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        metrics = this.appContext.getResources().getDisplayMetrics();
        markerShift = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 42, metrics);
        // The top margin sets the end marker's bottom on the bottom of the waveform.
        endParams.setMargins(endX + markerShift, this.waveformView.getMeasuredHeight() - this.endMarker.getHeight(), 0, 0);
        this.endMarker.setLayoutParams(endParams);
    }

    /**
     * Order matters here: the output types, the path, and the handler must exist before setupViews
     * and the sync loop. Loading starts only for a real path, and the path is needed again after
     * it for the title field.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getApplicationContext();
        this.player = null;
        this.isPlaying = false;
        this.alertDialog = null;
        this.loadingDialog = null;
        this.loadThread = null;
        this.saveThread = null;
        this.workerThread = null;
        this.appContext = this.getApplicationContext();
        Intent intent = this.getIntent();
        this.outputTypes.add(this.getString(R.string.music_text));
        this.outputTypes.add(this.getString(R.string.defoult_ringtone_text));
        this.outputTypes.add(this.getString(R.string.defoult_alarm_text));
        this.outputTypes.add(this.getString(R.string.defoult_notifcation_text));
        intent.getBooleanExtra("was_get_content_intent", false);

        String path;
        try {
            // The "song_path" extra is preferred. If the extras or that key are missing, the
            // NullPointerException falls back to the intent's data string, which gets the same
            // clean-up.
            path = intent.getExtras().getString("song_path").toString();
            this.songPath = path.replaceFirst("file://", "").replaceAll("%20", " ");
        } catch (NullPointerException e) {
            this.songPath = intent.getData().toString().replaceFirst("file://", "").replaceAll("%20", " ");
        }

        this.audioUrl = this.songPath;
        this.soundFile = null;
        this.autoScroll = false;
        this.uiHandler = new Handler();
        this.setupViews();
        // Starts the 100 ms sync loop, which runs until onDestroy removes it.
        this.uiHandler.postDelayed(this.syncRunnable, 100L);
        if (!this.songPath.equals("record")) {
            this.songFile = new File(this.songPath);
            SongMetadata metadata = new SongMetadata(this, this.songPath);
            this.titleText = metadata.title;
            this.artistText = metadata.artist;
            String title = this.titleText;
            if (this.artistText != null && this.artistText.length() > 0) {
                // The window title becomes "title - artist" only when an artist is present.
                title = StringBuilders.newBuilderJoined(title, " - ").append(this.artistText).toString();
            }

            this.setTitle(title);
            // Read from the monotonic clock through nowMillis, so it is only useful as a base for
            // elapsed time.
            this.loadStartMs = this.nowMillis();
            // onDestroy sets this false before it joins the threads.
            this.workerRunning = true;
            this.loading = false;
            this.loadingDialog = new ProgressDialog(this);
            this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.loadingDialog.setTitle(R.string.progress_dialog_loading);
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setOnCancelListener(new CancelLoadingListener(this));
            // The dialog is shown before the loader thread starts, and it can be cancelled by the
            // user.
            this.loadingDialog.show();
            LoadListener loadListener = new LoadListener(this);
            this.loadThread = new LoadWorker(this, loadListener);
            this.loadThread.start();
        }

        ((ImageView) this.findViewById(R.id.back)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((ImageView) this.findViewById(R.id.reset_trimtime))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetMarkers();
                    }
                });
        // Set again whatever the path is, so even the "record" path gets a File for the title
        // below.
        this.songFile = new File(this.songPath);
        String songName = songFile.getName();
        // The title drops everything from the last dot: "a.b.mp3" shows "a.b", a name without a
        // dot is shown whole, and ".mp3" shows nothing.
        int extensionDot = songName.lastIndexOf(".");
        ((TextView) this.findViewById(R.id.trim_selected_title)).setText(extensionDot >= 0 ? songName.substring(0, extensionDot) : songName);
        ((TextView) this.findViewById(R.id.trim_layout))
                .setOnClickListener(new OnClickListener() {
                    @SuppressLint("WrongConstant")
                    public void onClick(View view) {
                        // Playback stops before the save dialog opens.
                        stopPlayback();

                        final Dialog saveDialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);
                        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        saveDialog.setContentView(R.layout.trim_saveas_dialog);
                        confirmButton = saveDialog.findViewById(R.id.merge_ok);
                        cancelButton = saveDialog.findViewById(R.id.merge_cancel);
                        filenameEdit = saveDialog.findViewById(R.id.merge_filename);
                        filenameEdit.setOnClickListener(new KeyboardShowListener());
                        // The default name is the current song's title plus "AETrim" and a
                        // timestamp, or "AETrim" and a timestamp when no song is set.
                        MediaTrack currentSong = ListActivity.currentSong;
                        if (currentSong != null) {
                            StringBuilder defaultName = new StringBuilder();
                            filenameEdit.setText(defaultName.append(currentSong.title).append(" ").append("AETrim").append(System.currentTimeMillis()).toString());
                        } else {
                            filenameEdit.setText(StringBuilders.newBuilder("AETrim").append(System.currentTimeMillis()).toString());
                        }

                        typeSpinner = saveDialog.findViewById(R.id.select_type);
                        typeSpinner.getBackground().setColorFilter(getResources().getColor(R.color.white),
                                PorterDuff.Mode.SRC_ATOP);

                        // The spinner lists outputTypes; the selection listener records the chosen
                        // position in ListActivity.typeIndex.
                        typeSpinner.setAdapter(new TypeSpinnerAdapter(RingdroidEditActivity.this, R.layout.spinner_rows, outputTypes));
                        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
                        confirmButton.setOnClickListener(new OnClickListener() {
                            @SuppressLint("WrongConstant")
                            public void onClick(View view) {
                                // The fields match the markers through syncRunnable unless the
                                // user has typed into them, so the typed text is what gets saved.
                                String str_trim_start_time = startTimeText.getText().toString();
                                String str_trim_end_time = endTimeText.getText().toString();
                                Log.e("strrr", str_trim_start_time + " " + str_trim_end_time);

                                try {
                                    // The texts are seconds with hundredths: "12.34" is 12340 ms.
                                    trimStartMs = Math.round(Double.parseDouble(str_trim_start_time) * 1000);
                                    trimEndMs = Math.round(Double.parseDouble(str_trim_end_time) * 1000);
                                } catch (NumberFormatException e) {

                                }
                                Log.e("strrr", str_trim_start_time + " " + str_trim_end_time);
                                // Sets the static selectedType on the other editor class to the
                                // spinner's label.
                                com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity.selectedType = typeSpinner.getSelectedItem().toString();
                                outputName = filenameEdit.getText().toString().trim();
                                outputName = outputName.trim();
                                // An empty name or one starting with a dot shows a toast, and the
                                // dialog stays open.
                                if (outputName.length() <= 0) {
                                    Toast.makeText(RingdroidEditActivity.this, R.string.filename_input_alert, Toast.LENGTH_SHORT).show();
                                } else if (outputName.charAt(0) == '.') {
                                    Toast.makeText(RingdroidEditActivity.this, R.string.filename_special_char_alert, Toast.LENGTH_SHORT).show();
                                } else {
                                    // An existing file with this name goes through a confirmation
                                    // dialog. Only that path overwrites selectedType with
                                    // RingtoneTypes.types[typeIndex].
                                    if (MainActivity.audioFileExists("Trimmed", outputName)) {
                                        // Ask before overwriting an existing file
                                        final Dialog dialog = new Dialog(RingdroidEditActivity.this, R.style.CustomStyle);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.alert);
                                        final ImageView ok_alert_btn = dialog.findViewById(R.id.cf_ok);
                                        ImageView cancel_alert = dialog.findViewById(R.id.cf_cancel);
                                        final Dialog pendingDialog = new Dialog(RingdroidEditActivity.this);
                                        ok_alert_btn.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View
                                                                        view) {

                                                // checkStorageSpace only shows a dialog; execution
                                                // carries on and the service is started either way.
                                                checkStorageSpace();
                                                // All extras are strings: the two times as decimal
                                                // milliseconds, the source path, the output name,
                                                // and the "trim" flag.
                                                Intent serviceIntent = new Intent(RingdroidEditActivity.this, servicestart.class);
                                                serviceIntent.putExtra("startTime", trimStartMs + "");
                                                serviceIntent.putExtra("endTime", trimEndMs + "");
                                                serviceIntent.putExtra("audioUrl", audioUrl);
                                                serviceIntent.putExtra("song_name", outputName);
                                                serviceIntent.putExtra("flag", "trim");
                                                try {
                                                    com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity.selectedType = null;
                                                    com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity.selectedType = RingtoneTypes.types[ListActivity.typeIndex];

                                                    startService(serviceIntent);
                                                    dialog.dismiss();
                                                    pendingDialog.dismiss();

                                                    // Besides closing both dialogs, this finishes the
                                                    // list screen and this editor. An exception from
                                                    // these calls is only printed, after startService
                                                    // has already run.
                                                    ListActivity.activeInstance.finish();
                                                    finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        cancel_alert.setOnClickListener(new android.view.View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();

                                    } else {
                                        // The same storage check and service start as the
                                        // overwrite path, without the confirmation; here
                                        // selectedType keeps the spinner label.
                                        checkStorageSpace();
                                        Intent serviceIntent = new Intent(RingdroidEditActivity.this, servicestart.class);
                                        serviceIntent.putExtra("startTime", trimStartMs + "");
                                        serviceIntent.putExtra("endTime", trimEndMs + "");
                                        Log.e("sss", audioUrl);
                                        serviceIntent.putExtra("audioUrl", audioUrl);
                                        serviceIntent.putExtra("song_name", outputName);
                                        serviceIntent.putExtra("flag", "trim");
                                        Log.e("songurl11", audioUrl + " " + outputName);
                                        Log.e("songurl", trimStartMs + " " + trimEndMs);
                                        try {

                                            startService(serviceIntent);
                                            saveDialog.dismiss();

                                            ListActivity.activeInstance.finish();
                                            finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                        // Cancel only closes the dialog; nothing has been changed before then.
                        cancelButton.setOnClickListener(new OnClickListener() {
                            public void onClick(View view) {
                                saveDialog.cancel();
                            }
                        });
                        saveDialog.show();
                    }

                    // Stores the spinner position as a short in ListActivity.typeIndex, which the
                    // overwrite path maps through RingtoneTypes.types, and swaps the icons inside
                    // the selected row's view.
                    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                            ListActivity.typeIndex = (short) pos;
                            view.findViewById(R.id.spiner_icon).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.icon).setVisibility(View.GONE);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    }

                    // Tapping the file-name field asks the input method to show the soft keyboard
                    // for it.
                    public class KeyboardShowListener implements OnClickListener {
                        @SuppressLint("WrongConstant")
                        public void onClick(View view) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(filenameEdit, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }

                });
    }

    /**
     * Tears things down in order. It stops the sync loop so that it no longer reposts, clears
     * workerRunning, then joins each worker thread, blocking until they end. After that it closes
     * the dialogs and stops and releases the audio track.
     */
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        Log.v("Ringdroid", "EditActivity OnDestroy");
        this.uiHandler.removeCallbacks(this.syncRunnable);
        this.workerRunning = false;
        this.waitForThread(this.loadThread);
        this.waitForThread(this.saveThread);
        this.waitForThread(this.workerThread);
        this.loadThread = null;
        this.saveThread = null;
        this.workerThread = null;
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }

        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }

        if (this.player != null) {
            boolean active;
            // The player counts as active when it is playing or when stopPlayback has left its
            // track paused.
            if (!this.player.isPlaying() && this.player.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
                active = false;
            } else {
                active = true;
            }

            if (active) {
                this.player.stop();
            }

            this.player.stop();
            // Releasing the track frees the audio resources; the player reference is then cleared.
            this.player.audioTrack.release();
            this.player = null;
        }

        super.onDestroy();
    }

    /**
     * Only request code 1 finishes the editor; the storage-settings screen uses code 5 and
     * returning from it does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("Ringdroid", "EditActivity onActivityResult");
        if (requestCode == 1) {
            this.finish();
            return;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("Ringdroid", "EditActivity onConfigurationChanged");
        // The zoom level is read before setupViews replaces the waveform view, since the new view
        // starts without it.
        final int zoomLevel = this.waveformView.getZoomLevel();
        super.onConfigurationChanged(newConfig);
        this.setupViews();
        // After 500 ms, giving the new views time to lay out, this restores zoom and scale,
        // selects the start marker, centres it and redraws.
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMarker.requestFocus();
                focusMarker(startMarker);
                waveformView.setZoomLevel(zoomLevel);
                waveformView.setScale(zoomFactor);
                updateDisplay();
            }
        }, 500L);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The space key toggles playback
        if (keyCode != KeyEvent.KEYCODE_SPACE) {
            // Any other key goes to the default handling; the space key is consumed by returning
            // true.
            return super.onKeyDown(keyCode, event);
        } else {
            this.togglePlayback(this.startPos);
            return true;
        }
    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

    }

    /**
     * Turns a pixel position into seconds with two decimals, rounding to the nearest hundredth.
     * 12.345 s gives "12.35", 3.05 s gives "3.05", and 4.996 s rounds to 100 hundredths, which
     * carries into "5.00". It returns an empty string until the waveform is initialized.
     */
    public String formatTime(int pixels) {
        if (this.waveformView != null && this.waveformView.initialized) {
            double seconds = this.waveformView.pixelsToSeconds(pixels);
            int wholeSeconds = (int) seconds;
            int hundredths = (int) ((seconds - wholeSeconds) * 100.0D + 0.5D);
            if (hundredths >= 100) {
                ++wholeSeconds;
                if ((hundredths -= 100) < 10) {
                    hundredths *= 10;
                }
            }

            return hundredths < 10 ? new StringBuilder().append(wholeSeconds).append(".0").append(hundredths).toString() : new StringBuilder().append(wholeSeconds).append(".").append(hundredths).toString();
        } else {
            return "";
        }
    }

    /**
     * Free space is the available blocks times the block size, in whole mebibytes; the long cast
     * keeps the product from overflowing int. For example, 10,000 blocks of 4096 bytes give 39, so
     * no alert. Any exception means no alert.
     */
    public void checkStorageSpace() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free space in whole megabytes
            long availableMb = (long) stat.getAvailableBlocks() * stat.getBlockSize() / 1048576L;
            if (availableMb <= 30L) {
                this.showStorageAlert();
                return;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Uses the monotonic nanosecond clock, not wall time, so only differences between two calls
     * mean anything.
     */
    public long nowMillis() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * A dialog that cannot be cancelled; one button opens the internal-storage settings with
     * request code 5, and the other just closes it.
     */
    public void showStorageAlert() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.memory_alert_dialog);
        LinearLayout cancel_alert = dialog.findViewById(R.id.cancel_memory_aleart);
        LinearLayout create_space = dialog.findViewById(R.id.create_space);
        create_space.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS), 5);
                dialog.dismiss();
            }
        });
        cancel_alert.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets the selection to 2 s through 15 s. No redraw is asked for here: syncRunnable updates
     * the time fields within 100 ms, and the waveform and markers follow on the next
     * updateDisplay.
     */
    public void resetMarkers() {
        this.startPos = this.waveformView.secondsToPixels(2.0);
        this.endPos = this.waveformView.secondsToPixels(15.0);
    }

    /**
     * Clamps the requested offset to between 0 and totalFrames minus half the visible width,
     * applying 0 last. With totalFrames 1000 and visibleWidth 600, a request of 900 becomes 700.
     * When scrollLocked is set the request is dropped.
     */
    public final void setScrollOffset(int offset) {
        if (!this.scrollLocked) {
            this.scrollTarget = offset;
            if (this.scrollTarget + this.visibleWidth / 2 > this.totalFrames) {
                this.scrollTarget = this.totalFrames - this.visibleWidth / 2;
            }

            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }

        }
    }

    /**
     * Each blank, unparsable or null part counts as 0, because the equals or parse call throws
     * inside its try. "1", "2", "3", "4" give (3600 + 120 + 3) * 1000 + 4 = 3,723,004.
     */
    public double parseTimeToMillis(String hours, String mins, String secs, String msecs) {
        int hoursVal = 0;
        int minsVal = 0;
        int secsVal = 0;
        int msecVal = 0;

        try {
            if (!hours.equals("")) {
                hoursVal = Integer.parseInt(hours);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!mins.equals("")) {
                minsVal = Integer.parseInt(mins);
            }
        } catch (Exception e) {
        }

        try {
            if (!secs.equals("")) {
                secsVal = Integer.parseInt(secs);
            }
        } catch (Exception e) {
        }

        try {
            if (!msecs.equals("")) {
                msecVal = Integer.parseInt(msecs);
            }
        } catch (Exception e) {
        }

        return (double) ((hoursVal * 3600 + minsVal * 60 + secsVal) * 1000 + msecVal);
    }

    /**
     * Clamps a position to between 0 and totalFrames, with no half-width margin, unlike
     * setScrollOffset.
     */
    public final int clampOffset(int offset) {
        if (offset < 0) {
            offset = 0;
        } else if (offset > this.totalFrames) {
            offset = this.totalFrames;
        }

        return offset;
    }

    /**
     * Blocks the caller until the thread ends; a null or finished thread returns at once, and an
     * interrupt ends the wait early without rethrowing.
     */
    public final void waitForThread(Thread thread) {
        if (thread != null && thread.isAlive()) {
            try {
                thread.join();
            } catch (InterruptedException interruptedException) {

            }

        }
    }

    /**
     * Shows the pause icon and the stop description while playing, and play otherwise; playButton
     * must already be bound.
     */
    public final void updatePlayButton() {
        if (this.isPlaying) {
            this.playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            this.playButton.setContentDescription(this.getResources().getText(R.string.stop));
        } else {
            this.playButton.setImageResource(R.drawable.img_play);
            this.playButton.setContentDescription(this.getResources().getText(R.string.play));
        }

    }
}
