/*
 * Shows the device's audio tracks and serves several tasks, picked by the static currentAction
 * string: choosing tracks to merge ("add"), two tracks to mix, a track whose tags are edited
 * ("metadata"), a track to convert and a track to trim. The "key" intent extra only sets up the
 * screen: its label, which list is shown and whether browsing is offered. Rows come from
 * MediaTrack lists through FileListAdapter; typing in the search box filters them on a background
 * thread, and a tap or a file picked through FilePicker leads to the action for the current mode.
 * Much state is static (activeInstance, currentSong, currentPath, the two mix slots, typeIndex) so
 * that dialogs, helper listeners and other screens can read it. A MediaPlayer previews the tapped
 * track inside a dialog, with its seek bar refreshed every 500 ms and playback paused while the
 * phone rings.
 */
package com.mp3.ringtonesmakers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mp3.ringtonesmakers.player.receiver.SongService;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AudioTrackLoader;
import unnamed.FileListAdapter;
import unnamed.FormatSpinnerAdapter;
import unnamed.ListFilter;
import unnamed.MediaTrack;
import unnamed.MetadataLoader;
import unnamed.PlaybackCompletionListener;
import unnamed.AppPreferences;
import unnamed.RingtoneTypes;
import unnamed.SampleSpinnerAdapter;
import unnamed.StringBuilders;
import unnamed.TypeSpinnerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The activity is itself the click listener of the browse view and the seek-bar listener of the
 * preview dialog.
 */
public class ListActivity extends Activity implements OnClickListener, OnSeekBarChangeListener {
    /**
     * Pauses the preview when a call rings and resumes it when the line goes idle again.
     */
    public final class CallStateListener extends PhoneStateListener {
        public void onCallStateChanged(int state, String ignored) {
            // Only a player that was actually playing is paused and marked, so a track the user
            // had paused stays paused after the call.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            // The mark is set before pause(), so if pause throws the IDLE branch
                            // will still try to start the player.
                            resumeAfterCall = true;
                            mediaPlayer.pause();
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // CALL_STATE_OFFHOOK matches neither branch. An answered call keeps the track
                // paused until the line returns to IDLE. A player released meanwhile, with its
                // dialog, is not resumed.
                if (resumeAfterCall) {
                    // The mark is cleared first, so repeated IDLE events resume the track at most
                    // once.
                    resumeAfterCall = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            }
            // Delegates to the platform base implementation after handling the state.
            super.onCallStateChanged(state, ignored);
        }
    }

    /**
     * Installed as the preview dialog's cancel listener once playback starts; it releases the
     * player when the dialog is cancelled.
     */
    public final class CancelResetListener implements DialogInterface.OnCancelListener {
        public void onCancel(DialogInterface dialog) {
            // Cancelling returns the screen to "add" mode, whatever mode was active before.
            currentAction = "add";
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // The pending progress update is dropped together with the player, so
                    // updatePlaybackProgress never runs on a released player.
                    progressHandler.removeCallbacks(progressRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the first mix slot from its delete button.
     */
    public final class ClearFirstListener implements View.OnClickListener {
        public void onClick(View v) {
            firstSongName.setText("");
            firstSong = null;
            // With firstSong just set to null, this checks only whether the second slot is empty
            // too; the mixing bar is hidden once neither slot holds a track.
            if ((firstSong == null) && (secondSong == null)) {
                mixingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the second mix slot; the mixing bar is hidden once both slots are empty.
     */
    public final class ClearSecondListener implements View.OnClickListener {
        public void onClick(View v) {
            secondSongName.setText("");
            secondSong = null;
            if ((firstSong == null) && (secondSong == null)) {
                mixingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filters the shown list by the search text off the main thread and installs a new adapter on
     * it when done.
     */
    public final class FilterTask extends AsyncTask<String, String, String> {
        public String filterText = "";

        public FilterTask(String text) {
            this.filterText = text;
            // Creating the task also starts it, so each instance runs exactly once; SearchRunnable
            // creates one on the main thread for each search.
            this.execute();
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // Tag mode filters metadataSongs into metadataList, and every other mode filters
                // RingtoneTypes.allTracks into songList, so the full lists stay untouched.
                if ("metadata".equals(currentAction)) {
                    // An empty filter restores the full list instead of matching every track.
                    if (this.filterText.length() > 0) {
                        Log.e("dddd", "aaa");
                        String filter = this.filterText;
                        // Each run fills a new list, so the one the shown adapter holds is never
                        // changed from this background thread.
                        filteredSongs = new ArrayList<MediaTrack>();
                        for (int i = 0; i < metadataSongs.size(); i++) {
                            MediaTrack data = metadataSongs.get(i);
                            // Tracks already marked selected never appear in the results.
                            if (!data.isSelected) {
                                try {
                                    // A track matches when the filter is a prefix of its title,
                                    // album or artist, ignoring case. A missing (null) field
                                    // throws, and the catch then drops the track.
                                    if ((data.title.regionMatches(true, 0, filter, 0, filter.length())) || (data.album.regionMatches(true, 0, filter, 0, filter.length())) || (data.artist.regionMatches(true, 0, filter, 0, filter.length()))) {
                                        filteredSongs.add(data);
                                    }
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                        // Publishing the finished list by reassigning the field means
                        // onPostExecute picks up the complete result.
                        metadataList = filteredSongs;
                    } else {
                        // With no filter the shown list is the shared metadataSongs list itself,
                        // not a copy.
                        metadataList = metadataSongs;
                    }
                } else {
                    if (this.filterText.length() > 0) {
                        Log.e("ddddaa", "aaa");
                        String filter = this.filterText;
                        filteredSongs = new ArrayList<MediaTrack>();
                        // Outside tag mode the source is the shared RingtoneTypes.allTracks, not
                        // the songList shown before, so each search starts from the full
                        // catalogue.
                        for (int i = 0; i < RingtoneTypes.allTracks.size(); i++) {
                            MediaTrack data = RingtoneTypes.allTracks.get(i);
                            if (!data.isSelected) {
                                try {
                                    if ((data.title.regionMatches(true, 0, filter, 0, filter.length())) || (data.album.regionMatches(true, 0, filter, 0, filter.length())) || (data.artist.regionMatches(true, 0, filter, 0, filter.length()))) {
                                        filteredSongs.add(data);
                                    }
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                        songList = filteredSongs;
                    } else {
                        try {
                            Log.e("dddd", "aaaaaa");
                            // An empty filter outside tag mode shows the full shared catalogue
                            // again.
                            songList = RingtoneTypes.allTracks;

                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // The returned value is not used by onPostExecute, which reads the lists from the
            // fields instead.
            return "";
        }

        @Override
        public void onPostExecute(final String param) {
            try {
                if ("metadata".equals(currentAction)) {
                    // A new adapter is built on the main thread for the list chosen by the mode,
                    // replacing the old one instead of notifying it.
                    songAdapter = new FileListAdapter(activeInstance, metadataList);
                } else {
                    songAdapter = new FileListAdapter(activeInstance, songList);
                }

                songListView.setAdapter(songAdapter);
                // Marking search idle lets the next text change start another task.
                searchIdle = true;
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onProgressUpdate(final String[] param) {
        }

    }

    /**
     * Toggles the preview player from the play/pause button in the row dialog.
     */
    public final class PlayPauseListener implements View.OnClickListener {
        public void onClick(View v) {
            // Any use of the preview puts the screen back into "add" mode.
            currentAction = "add";
            try {
                // After pausing, the button shows the pause drawable; after starting, it shows the
                // play drawable.
                if (mediaPlayer.isPlaying()) {
                    playPauseButton.setBackgroundResource(R.drawable.pause);
                    mediaPlayer.pause();
                } else {
                    playPauseButton.setBackgroundResource(R.drawable.play);
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                // With no player the call above throws, the trace is printed, and the button is
                // left as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted through progressHandler; each run calls updatePlaybackProgress, which posts this
     * runnable again.
     */
    public final class ProgressUpdater implements Runnable {
        public void run() {
            updatePlaybackProgress();
        }
    }

    /**
     * Records in the static listIdle flag whether the list is flinging, and refreshes rows when
     * the scroll slows.
     */
    public final class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // A fling clears listIdle without a refresh.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                listIdle = false;
            }

            // A finger-driven scroll counts as idle and refreshes every visible row.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                listIdle = true;
                songAdapter.notifyDataSetChanged();
            }

            // Coming to rest also refreshes the rows, so any row drawn while listIdle was false is
            // redrawn.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                listIdle = true;
                songAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Opens the keyboard on demand, because onCreate keeps it hidden with
     * SOFT_INPUT_STATE_ALWAYS_HIDDEN.
     */
    public final class SearchClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) ListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Starts a search for every text change in the search box, but never runs two FilterTasks at
     * once.
     */
    public final class SearchTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // The text is stored before the check, so a later SearchRunnable always filters by the
            // latest text.
            searchText = s.toString();
            try {
                // searchIdle is false while a FilterTask is in flight. For example, typing "a"
                // starts a task; typing "b" before it ends takes the else branch and shows the
                // full list; typing "c" then starts a new task for "abc".
                if (searchIdle) {
                    uiHandler.post(new SearchRunnable());
                } else {
                    Log.e("dddd", "1111");
                    // This branch always shows RingtoneTypes.allTracks, in any mode, and sets
                    // searchIdle so that the next keystroke filters again.
                    songList = RingtoneTypes.allTracks;
                    songAdapter = new FileListAdapter(ListActivity.this, songList);
                    songListView.setAdapter(songAdapter);
                    searchIdle = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs on uiHandler; it clears searchIdle before the task starts so that a text change in
         * the meantime does not start a second one.
         */
        public final class SearchRunnable implements Runnable {
            public void run() {
                searchIdle = false;
                // searchText is read when the runnable runs, not when it was posted, so the task
                // filters by the newest text.
                new FilterTask(searchText);
            }
        }
    }

    public SearchView searchView;
    public LinearLayout mergePlayView;
    /**
     * Set only by CallStateListener when a ringing call pauses a playing track, and cleared when
     * that track is resumed.
     */
    public boolean resumeAfterCall = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public CallStateListener mPhoneStateListener;
    /**
     * Bitrate choices, filled once in onCreate and shown by the sample spinner of every convert
     * dialog.
     */
    public List<String> bitrateList = new ArrayList<String>();
    /**
     * Static so the mix slots and their labels can be reached from the static-free listeners and
     * across callbacks; hidden whenever both slots are empty.
     */
    public static LinearLayout mixingLayout;
    public TextView actionText;
    public static TextView nextText;
    public static TextView firstSongName;
    public static TextView secondSongName;
    /**
     * The two mix slots are filled in order by onActivityResult in "mixing" mode, cleared by the
     * delete buttons, and reset to null in onCreate because static values outlive an earlier
     * instance.
     */
    public static MediaTrack firstSong;
    public static MediaTrack secondSong;
    public ImageView deleteFirstButton;
    public ImageView deleteSecondButton;
    public static TextView sizeText;
    public OnClickListener clearFirstListener = new ClearFirstListener();
    public OnClickListener clearSecondListener = new ClearSecondListener();
    /**
     * Opens MixActivity once both slots hold a track.
     */
    public TextView startMixingButton;
    /**
     * Position of the last tapped row in FileListAdapter.items. It is -1 until the first
     * tap.
     */
    public static int selectedIndex = -1;
    public SeekBar playbackSeekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public Button playPauseButton;
    /**
     * The preview player, created on the first play tap and set to null whenever a row-dialog
     * action or a cancel releases it, so null means nothing is loaded.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Path and URI of the last tapped row, read by the row-dialog actions and by
     * showConvertDialog.
     */
    public static String currentPath;
    public static Uri currentUri;
    /**
     * Written by checkStorageSpace and read right after it by the convert listeners; it is false
     * after any failure.
     */
    public boolean hasEnoughSpace;
    /**
     * Used by the static openWaveEditor, which has no activity of its own to start from.
     */
    public static Activity currentActivity;
    /**
     * Starts as the tracks loaded in onCreate and is later replaced by FilterTask or the search
     * watcher with a filtered list or the full RingtoneTypes.allTracks.
     */
    public ArrayList<MediaTrack> songList;
    /**
     * The full tag-editing list loaded in onCreate; metadataList is the shown, possibly filtered,
     * view of it.
     */
    public static ArrayList<MediaTrack> metadataSongs;
    public ArrayList<MediaTrack> metadataList;
    public FileListAdapter songAdapter;
    /**
     * Set in onCreate; showConvertDialog, FilterTask and ConvertClickListener use it as their
     * context.
     */
    public static ListActivity activeInstance;
    /**
     * The track the current action works on, from a row tap or from selectSongByPath;
     * showConvertDialog builds its default file name from its title.
     */
    public static MediaTrack currentSong;
    /**
     * The track handed to MetaInputActivity through this static field; the intent carries only its
     * path or URI.
     */
    public static MediaTrack metadataSong;
    /**
     * Replaced by a new spinner each time a convert dialog opens; onActivityResult resets its
     * selection, so it must have been set by a dialog before that branch runs.
     */
    public Spinner typeSpinner;
    public EditText searchEdit;
    public TextWatcher searchWatcher = new SearchTextWatcher();
    /**
     * Both handlers are created with the activity on the main thread, so their runnables run there
     * and may touch views.
     */
    public Runnable progressRunnable = new ProgressUpdater();
    public Handler progressHandler = new Handler();
    public Handler uiHandler = new Handler();
    public ArrayList<MediaTrack> filteredSongs = new ArrayList<MediaTrack>();
    /**
     * True when no FilterTask is running.
     */
    public boolean searchIdle = true;
    public String searchText = "";
    /**
     * The mode string compared throughout this file: "add", "metadata", "mixing", "convertformate"
     * or "trim".
     */
    public static String currentAction = "";
    // convertion variables
    public static short typeIndex = 0;
    /**
     * The outcome of the last path lookup; the lookup loops set it to true on a match and
     * onActivityResult clears it before each pick.
     */
    public boolean songFound = false;
    /**
     * The trimmed file name entered in the convert dialog, stored by ConvertClickListener and sent
     * as the "title" extra.
     */
    public String outputName = "";
    public List<String> typeList = new ArrayList<String>();
    public FrameLayout bannerContainer;
    public ListView songListView;
    public static LinearLayout listLayout;
    /**
     * Cleared by ScrollListener during a fling and set again when the scroll slows or stops.
     */
    public static boolean listIdle = true;
    public AdView adView;

    /**
     * The list's "browse" view: opens the file browser, whose pick comes back as request 11.
     */
    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, FilePicker.class), 11);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {
            if ((mediaPlayer.isPlaying()) || (mediaPlayer != null)) {
                // Only user drags seek; the setProgress calls from updatePlaybackProgress arrive
                // with fromUser false, so the bar following the track does not seek it back.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            } else {
                if (mediaPlayer == null) {
                    seekBar.setProgress(0);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The bar's maximum is the duration in milliseconds, so the position maps straight onto it; at
     * 12,340 ms the bar is set to 12340 and the clock text to its formatted value.
     */
    public void updatePlaybackProgress() {

        // The update reposts itself every 500 ms while the position is within the duration; the
        // loop also ends when a release removes the pending callback.
        if (this.mediaPlayer.getCurrentPosition() <= this.mediaPlayer.getDuration()) {
            this.playbackSeekBar.setProgress(this.mediaPlayer.getCurrentPosition());
            this.progressHandler.postDelayed(this.progressRunnable, 500);
            this.currentTimeText.setText(AudioTrackLoader.formatDuration(this.mediaPlayer.getCurrentPosition()));
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner's lifecycle follows the activity's: resumed here, paused in onPause and
        // destroyed in onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // LISTEN_NONE stops call-state callbacks, so the listener does not keep touching this
            // destroyed activity's player.
            manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Format choices, filled in onCreate; the spinner shows them in this order, and the convert
     * listeners read the chosen item's text.
     */
    public List<String> formatList = new ArrayList<String>();
    /**
     * Spinner positions stored by the convert dialog's listeners; the conversion itself reads the
     * selected item's text.
     */
    public short formatIndex;
    public short bitrateIndex;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public String selectedFormat = "";
    public String selectedBitrate;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.listsong);

        // The screen stays on while the activity is shown, and the window covers the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.getApplicationContext();

        // Must be set before openWaveEditor can run, since that method starts the editor from this
        // static reference.
        currentActivity = this;

        // The player service is started whenever this screen is created.
        this.startService(new Intent(this, SongService.class));

        AdManager.showInterstitial(this);

        this.bannerContainer = (FrameLayout) this.findViewById(R.id.banner_container);

        this.adView = new AdView(this);
        this.adView.setAdUnitId(AdManager.adMobBannerId);

        this.bannerContainer.addView(adView);

        DisplayMetrics dm = StringBuilders.getMetrics(this.getWindowManager().getDefaultDisplay());

        float widthPixels = dm.widthPixels;
        float density = dm.density;
        // The adaptive banner takes its width in density-independent pixels: 1080 pixels at
        // density 3.0 give 360.
        float adWidth = widthPixels / density;

        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);

        AdRequest.Builder adRequestBuilder = StringBuilders.createAdRequestBuilder(this.adView, size);
        AdRequest adRequest = adRequestBuilder.build();
        this.adView.loadAd(adRequest);
        // The mix slots are static, so they are cleared here to avoid showing tracks left by a
        // previous instance.
        secondSong = null;
        firstSong = null;

        formatList.add("mp3");
        formatList.add("wav");
        formatList.add("aac");
        formatList.add("m4a");

        bitrateList.add("32k");
        bitrateList.add("64k");
        bitrateList.add("128k");
        bitrateList.add("192k");

        // This order must line up with RingtoneTypes.types, because typeIndex indexes both.
        // Position 0 is music.
        this.typeList.add(this.getString(R.string.music_text));
        this.typeList.add(this.getString(R.string.defoult_ringtone_text));
        this.typeList.add(this.getString(R.string.defoult_alarm_text));
        this.typeList.add(this.getString(R.string.defoult_notifcation_text));

        // The ringtone type starts as position 0 (music) in each new instance.
        typeIndex = 0;

        this.searchView = (SearchView) findViewById(R.id.searchView);
        this.songListView = (ListView) findViewById(R.id.galleryListview);

        searchEdit = (EditText) findViewById(R.id.search_song);
        // Typing in the search box starts background filtering through SearchTextWatcher.
        searchEdit.addTextChangedListener(searchWatcher);

        actionText = (TextView) findViewById(R.id.action_text);

        firstSongName = (TextView) findViewById(R.id.first_song_name);
        secondSongName = (TextView) findViewById(R.id.second_song_name);

        deleteFirstButton = (ImageView) findViewById(R.id.delete_first_song);
        deleteSecondButton = (ImageView) findViewById(R.id.delete_second_song);

        deleteFirstButton.setOnClickListener(clearFirstListener);
        deleteSecondButton.setOnClickListener(clearSecondListener);

        mixingLayout = (LinearLayout) findViewById(R.id.mixing_layout);
        startMixingButton = (TextView) findViewById(R.id.start_mixing);

        listLayout = (LinearLayout) findViewById(R.id.linear);

        sizeText = (TextView) findViewById(R.id.size);
        nextText = (TextView) findViewById(R.id.nxt);

        ImageView backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The SearchView filters through ListFilter on the current adapter, apart from the search
        // box's FilterTask path.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The filter counts the listed tracks that match the query.
                new ListFilter(songAdapter).filter(query, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (count == 0) {
                            Toast.makeText(ListActivity.this, "No Match found", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Returning false lets the SearchView perform its default submit handling after
                // the filter has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                new ListFilter(songAdapter).filter(newText);
                return false;
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        searchEdit.setOnClickListener(new SearchClickListener());
        // songList is loaded before the mode switch below, which shows it in every mode except tag
        // editing.
        songList = MediaTrack.loadTracks(this.getApplicationContext());

        activeInstance = this;

        AppPreferences prefs = AppPreferences.getInstance(this.getApplicationContext());
        // Stores the string "false" under the preference key flagKey each time the screen is
        // created; commit writes it synchronously.
        prefs.editor.putString(prefs.flagKey, "false").commit();

        // The key extra picks the label and the shown list; tag mode loads its own list, and every
        // other key shows songList.
        if ("metadata".equals(this.getIntent().getStringExtra("key"))) {
            listLayout.setClickable(false);
            mixingLayout.setVisibility(View.GONE);
            actionText.setText(R.string.main_activity_tag_button);

            try {
                // If loading throws, metadataSongs keeps whatever static value it already had,
                // possibly null.
                metadataSongs = MetadataLoader.loadMetadata(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            metadataList = metadataSongs;
            this.songAdapter = new FileListAdapter(this, metadataList);
        } else if ("mixing".equals(this.getIntent().getStringExtra("key"))) {
            listLayout.setClickable(false);
            mixingLayout.setVisibility(View.GONE);
            actionText.setText(R.string.main_activity_mix_button);
            this.songAdapter = new FileListAdapter(this, songList);
        } else {
            mixingLayout.setVisibility(View.GONE);

            // The "main" key hides the browse view, so tracks can only be picked from the list.
            if ("main".equals(this.getIntent().getStringExtra("key"))) {
                actionText.setText(R.string.main_activity_merge_button);
                findViewById(R.id.browse_files).setVisibility(View.GONE);
                this.songAdapter = new FileListAdapter(this, songList);
            } else {
                if ("convertformate".equals(this.getIntent().getStringExtra("key"))) {
                    actionText.setText(R.string.main_activity_convert_button);
                    this.songAdapter = new FileListAdapter(this, songList);
                } else {
                    if ("trim".equals(this.getIntent().getStringExtra("key"))) {
                        actionText.setText(R.string.main_activity_trim_button);
                        this.songAdapter = new FileListAdapter(this, songList);
                    } else {
                        this.songAdapter = new FileListAdapter(this, songList);
                    }
                }
            }
        }
        // The adapter chosen above is attached once; later searches replace it with new adapters.
        this.songListView.setAdapter(this.songAdapter);

        // The listener is kept in a field so onDestroy can unregister the same object.
        mPhoneStateListener = new CallStateListener();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (manager != null) {
            manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        this.songListView.setOnScrollListener(new ScrollListener());

        this.startMixingButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    // Mixing needs both slots filled; with one slot empty the user gets a centred
                    // toast instead.
                    if ((firstSong != null) && (secondSong != null)) {

                        Intent intent = new Intent(ListActivity.this, MixActivity.class);

                        String song1 = firstSong.path;
                        String song2 = secondSong.path;

                        long player1Duration = firstSong.duration;
                        long player2Duration = secondSong.duration;

                        Log.e("bghioghi", "onClick: " + player1Duration);
                        Log.e("bghioghi", "onClick: " + player2Duration);

                        intent.putExtra("s1", song1);
                        intent.putExtra("s2", song2);

                        // The first track starts playing here, before MixActivity opens, and both
                        // durations reach MixActivity through static fields.
                        try {
                            // Player 1
                            MixActivity.player1 = MediaPlayer.create(ListActivity.this,
                                    Uri.parse(song1));

                            MixActivity.player1.start();
                            MixActivity.firstDuration = player1Duration;
                            MixActivity.secondDuration = player2Duration;

                            // A logarithmic curve for 50 out of 100: log(50)/log(100) is about
                            // 0.849, so the volume is about 0.151 on each channel.
                            final float volume = (float) (1 - (Math.log(100 - 50) / Math
                                    .log(100)));

                            MixActivity.player1.setVolume(volume, volume);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // MixActivity opens even when creating or starting the player failed,
                        // since that failure is caught above.
                        ListActivity.this.startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(ListActivity.this, R.string.mix_button_toast_alert_when_one_song_selected, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.songListView.setOnItemClickListener(new OnItemClickListener() {

            @SuppressLint("WrongConstant")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every tap hides the layout held in listLayout, whether or not the row is acted
                // on.
                listLayout.setVisibility(View.GONE);
                // The position indexes FileListAdapter.items, the list the current adapter shows,
                // which may be a filtered list.
                MediaTrack data = FileListAdapter.items.get(position);
                // A row already marked selected does nothing when tapped.
                if ((data != null) && (!data.isSelected)) {
                    selectedIndex = position;
                    currentSong = null;
                    currentSong = data;
                    currentPath = data.path;

                    currentUri = Uri.parse(currentPath);
                    try {
                        if ("metadata".equals(currentAction)) {
                            // The extension is the text after the last dot: "/x/song.mp3" gives
                            // "mp3". A path without a dot yields the whole path, and the check is
                            // case-sensitive, so "MP3" does not open the tag editor.
                            String audioExt = currentPath.trim().substring(
                                    (currentPath.trim()).lastIndexOf(".") + 1,
                                    (currentPath.trim()).length());
                            if (audioExt.equals("mp3")) {
                                Intent i = new Intent(ListActivity.this, MetaInputActivity.class);
                                metadataSong = null;
                                // In tag mode the adapter was built from metadataList, so the row
                                // position indexes it too.
                                metadataSong = metadataList.get(selectedIndex);
                                i.putExtra("key", currentUri.toString());
                                ListActivity.this.startActivity(i);
                            }
                        } else {
                            // In "add" mode the tap opens a dialog with preview, details, share,
                            // delete and merge actions for the tapped track.
                            if ("add".equals(currentAction)) {

                                // custom dialog
                                final Dialog dialog = new Dialog(ListActivity.this,
                                        R.style.CustomStyle);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.merge_dialog);

                                LinearLayout mergePlay = (LinearLayout) dialog
                                        .findViewById(R.id.merge_play);

                                LinearLayout mergeLayout = (LinearLayout) dialog
                                        .findViewById(R.id.dialog_merge);

                                LinearLayout infoLayout = (LinearLayout) dialog
                                        .findViewById(R.id.list_dialog_detail_info);

                                LinearLayout shareLayout = (LinearLayout) dialog
                                        .findViewById(R.id.list_dialog_share);

                                LinearLayout deleteLayout = (LinearLayout) dialog
                                        .findViewById(R.id.list_dialog_delete);

                                ListActivity.this.mergePlayView = (LinearLayout) dialog
                                        .findViewById(R.id.merge_play_view);

                                TextView dialogTitle = (TextView) dialog
                                        .findViewById(R.id.list_dialog_title);

                                // A track without a title shows a fixed fallback text instead.
                                try {
                                    dialogTitle.setText(currentSong.title);
                                } catch (Exception e) {
                                    dialogTitle.setText("Unknown Titte");
                                }

                                infoLayout.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Each action first closes the dialog and releases any
                                        // preview player, dropping its pending progress update.
                                        dialog.dismiss();
                                        try {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                progressHandler.removeCallbacks(progressRunnable);
                                                mediaPlayer = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Path and index are copied before the detail dialog
                                        // opens, so the values shown belong to this tap.
                                        String path = currentPath;
                                        int index = selectedIndex;
                                        File file = new File(path);
                                        Dialog detailDialog = new Dialog(ListActivity.this, R.style.CustomStyle);
                                        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        detailDialog.setContentView(R.layout.dialog_detail);
                                        detailDialog.show();

                                        TextView fileTitleText = (TextView) detailDialog.findViewById(R.id.dialog_file_title);
                                        TextView fileTypeText = (TextView) detailDialog.findViewById(R.id.dialog_file_type);
                                        TextView fileSizeText = (TextView) detailDialog.findViewById(R.id.dialog_file_size);
                                        TextView filePathText = (TextView) detailDialog.findViewById(R.id.dialog_file_path);

                                        String fileType = path.trim().substring(
                                                StringBuilders.indexAfter(path, ".", 1), path.trim().length());
                                        fileTitleText.setText(StringBuilders.newBuilder("Title: ")
                                                .append(FileListAdapter.items.get(index).title).toString());
                                        // Size text comes from RingtoneTypes.formatSize on the
                                        // file, and the path is shown as given.
                                        fileSizeText.setText("Size: " + RingtoneTypes.formatSize(file));
                                        fileTypeText.setText("Type: " + fileType);
                                        filePathText.setText("Path: " + path);
                                    }
                                });

                                shareLayout.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                        try {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                progressHandler.removeCallbacks(progressRunnable);
                                                mediaPlayer = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        File file = new File(currentPath);
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND)
                                                .setType("audio/*");
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                        ListActivity.this.startActivity(Intent.createChooser(
                                                shareIntent, "Share to"));

                                    }
                                });

                                deleteLayout.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                        try {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                progressHandler.removeCallbacks(progressRunnable);
                                                mediaPlayer = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        boolean isDeletable = false;
                                        // In mixing mode a file may be deleted only when it is
                                        // neither MixActivity.songPath1 nor songPath2.
                                        if (ListActivity.currentAction.equals("mixing")) {
                                            if ((MixActivity.songPath1 != currentPath) && (MixActivity.songPath2 != currentPath)) {
                                                isDeletable = true;
                                            }
                                        } else {
                                            if (ListActivity.currentAction.equals("add")) {

                                                isDeletable = true;
                                                // In "add" mode a file already in the merge
                                                // selection is kept and the user is told to remove
                                                // it from the selection first.
                                                for (int i = 0; i < RingtoneTypes.selectedTracks
                                                        .size(); i++) {

                                                    if (RingtoneTypes.selectedTracks.get(i).path
                                                            .equals(currentPath)) {
                                                        Toast.makeText(
                                                                ListActivity.this,
                                                                R.string.slect_merge_after_delete_alert,
                                                                Toast.LENGTH_LONG).show();
                                                        isDeletable = false;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                // In any other mode the file may always be deleted.
                                                isDeletable = true;
                                            }
                                        }

                                        if (isDeletable) {
                                            // FileListAdapter handles the deletion from here,
                                            // given the path and the row position.
                                            songAdapter.confirmDelete(currentPath, selectedIndex);
                                        }
                                    }
                                });

                                mergePlay.setOnClickListener(new OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        // Playback controls stay hidden until the preview is first
                                        // requested.
                                        ListActivity.this.mergePlayView.setVisibility(View.VISIBLE);

                                        // The controls are looked up again on each tap, so the
                                        // fields always point at this dialog's views.
                                        playbackSeekBar = (SeekBar) dialog
                                                .findViewById(R.id.trimfile_play_dialog_seekBar1);

                                        playbackSeekBar.setOnSeekBarChangeListener(ListActivity.this);

                                        totalTimeText = (TextView) dialog
                                                .findViewById(R.id.trimfile_play_dialog_time);

                                        currentTimeText = (TextView) dialog
                                                .findViewById(R.id.trimfile_play_current_time);

                                        playPauseButton = (Button) dialog
                                                .findViewById(R.id.trimfile_play_dialog_playpause);

                                        // The total time comes from the track's stored duration;
                                        // the seek bar's maximum comes from the player after it is
                                        // prepared.
                                        totalTimeText.setText(AudioTrackLoader.formatDuration(songList.get(selectedIndex).duration));

                                        String audioPath = ListActivity.currentUri.toString();

                                        // One player is reused across taps; a completion listener
                                        // is attached only when it is created.
                                        if (ListActivity.this.mediaPlayer == null) {
                                            ListActivity.this.mediaPlayer = new MediaPlayer();
                                            ListActivity.this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(ListActivity.this));
                                        }

                                        // reset returns the player to idle, so a second tap
                                        // plays the track again from its start. A file that
                                        // cannot be prepared leaves nothing to play or time.
                                        try {
                                            ListActivity.this.mediaPlayer.reset();
                                            ListActivity.this.mediaPlayer.setDataSource(audioPath);
                                            ListActivity.this.mediaPlayer.prepare();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(ListActivity.this, R.string.crrupted_file_msg, Toast.LENGTH_LONG).show();
                                            // On a file that cannot be prepared, the method ends
                                            // before the seek bar and progress loop are set up.
                                            return;
                                        }

                                        try {
                                            if (ListActivity.this.mediaPlayer.isPlaying()) {
                                                ListActivity.this.mediaPlayer.start();
                                            } else {
                                                ListActivity.this.mediaPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        playPauseButton
                                                .setBackgroundResource(R.drawable.play);

                                        // Setting the maximum in milliseconds lets
                                        // updatePlaybackProgress write positions directly.
                                        playbackSeekBar.setMax(mediaPlayer.getDuration());

                                        // This first call starts the 500 ms progress loop.
                                        updatePlaybackProgress();
                                        playPauseButton
                                                .setOnClickListener(new PlayPauseListener());

                                        // Replaces the cancel listener set when the dialog was
                                        // built; both stop and release the player on cancel.
                                        dialog.setOnCancelListener(new CancelResetListener());

                                    }
                                });

                                mergeLayout.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        // Merging adds the tapped track to
                                        // RingtoneTypes.selectedTracks and then leaves this
                                        // screen.
                                        dialog.dismiss();
                                        try {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                progressHandler.removeCallbacks(progressRunnable);
                                                mediaPlayer = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        RingtoneTypes.selectedTracks.add(songList.get(selectedIndex));

                                        // Rows already marked selected are dropped from songList
                                        // before leaving.
                                        for (int i = 0; i < songList.size(); i++) {
                                            if (songList.get(i).isSelected) {
                                                songList.remove(i);
                                            }
                                        }

                                        // Result code 2 with an empty intent is the same result
                                        // the "add" branch of onActivityResult returns for a
                                        // picked file.
                                        setResult(2, new Intent());

                                        ListActivity.this.finish();
                                    }
                                });
                                // A cancel before playback starts gets this listener, which also
                                // resets the mode and releases any player.
                                dialog.setOnCancelListener(this.new PlaybackCancelListener());

                                dialog.show();
                            } else if ("convertformate".equals(currentAction)) {
                                // currentSong was just set from the tapped row, so the convert
                                // dialog proposes a name from its title.
                                showConvertDialog(currentPath);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the mode actions above is logged and reported as a
                        // corrupted file.
                        Log.e("derr33", e.toString());
                        e.printStackTrace();
                        Toast.makeText(ListActivity.this, R.string.crrupted_file_msg, Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Cancel listener of the row dialog until playback starts; it resets the mode to "add"
            // and releases the player.
            public class PlaybackCancelListener implements DialogInterface.OnCancelListener {
                public void onCancel(DialogInterface arg0) {

                    currentAction = "add";
                    try {
                        if (ListActivity.this.mediaPlayer != null) {

                            ListActivity.this.mediaPlayer.stop();
                            ListActivity.this.mediaPlayer.release();
                            ListActivity.this.progressHandler.removeCallbacks(ListActivity.this.progressRunnable);
                            ListActivity.this.mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Resolves a picked file path to its track in RingtoneTypes.allTracks and stores it in
     * currentSong, creating a new track with RingtoneTypes.createTrack when none matches.
     */
    public void selectSongByPath(String songPath) {
        // The same storage can be reached through any of these prefixes, so paths that differ only
        // in prefix may name the same file.
        String[] prfixOfStorages = new String[4];

        prfixOfStorages[0] = "/storage/emulated/legacy/";
        prfixOfStorages[1] = "/storage/emulated/0/";
        prfixOfStorages[2] = "/storage/sdcard0/";
        prfixOfStorages[3] = "/sdcard/";

        String pathSystemPrfix = "";

        // The picked path's prefix is the last of these it contains, and stays empty if it
        // contains none.
        for (int k = 0; k < prfixOfStorages.length; k++) {

            if (songPath.contains(prfixOfStorages[k])) {
                pathSystemPrfix = prfixOfStorages[k];
            }

        }

        int trackListSize = RingtoneTypes.allTracks.size();
        String currSong = songPath;
        String pathSystemPrfix2 = "";
        // Tracks already marked selected are skipped; songFound is not cleared here, so callers
        // clear it before the call.
        for (int j = 0; j < trackListSize; j++) {

            try {

                if (RingtoneTypes.allTracks.get(j).isSelected == false) {

                    String songPath2 = RingtoneTypes.allTracks.get(j).path;

                    for (int k = 0; k < prfixOfStorages.length; k++) {

                        // Each track's prefix is the first of these it contains.
                        if (songPath2.contains(prfixOfStorages[k])) {
                            pathSystemPrfix2 = prfixOfStorages[k];
                            break;
                        }

                    }

                    // the same file may be listed under another storage mount prefix
                    if (!pathSystemPrfix.equals(pathSystemPrfix2) && pathSystemPrfix != "" && pathSystemPrfix2 != "") {

                        currSong = currSong.replace(pathSystemPrfix, pathSystemPrfix2);
                        pathSystemPrfix = pathSystemPrfix2;
                    }

                    if (currSong.equals(songPath2)) {
                        currentSong = RingtoneTypes.allTracks.get(j);
                        songFound = true;
                        break;
                    } else if (songPath.equals(songPath2)) {
                        currentSong = RingtoneTypes.allTracks.get(j);
                        songFound = true;
                        break;
                    }
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // With no match the current song is built from the path, so currentSong is never left null
        // here unless createTrack returns null.
        if (!songFound) {
            currentSong = RingtoneTypes.createTrack(songPath);
            songFound = false;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 is the FilePicker started by the browse view; it returns the chosen file
        // under "file_path".
        if (requestCode == 11 && data != null) {

            try {
                if (RingtoneTypes.allTracks.size() > 0
                        && RingtoneTypes.allTracks != null) {

                    String songPath1 = data.getStringExtra("file_path");
                    // Each pick is looked up afresh, whatever an earlier pick found.
                    songFound = false;

                    String[] prfixOfStorages = new String[4];

                    prfixOfStorages[0] = "/storage/emulated/legacy/";
                    prfixOfStorages[1] = "/storage/emulated/0/";
                    prfixOfStorages[2] = "/storage/sdcard0/";
                    prfixOfStorages[3] = "/sdcard/";

                    // Trim mode opens the waveform editor first and then resolves currentSong for
                    // the picked path.
                    if ("trim".equals(currentAction)) {
                        ListActivity.openWaveEditor(songPath1);

                        currentSong = null;
                        selectSongByPath(songPath1);
                    } else if ("convertformate".equals(currentAction)) {

                        // The dialog proposes a name from currentSong, so the pick is resolved
                        // first.
                        currentSong = null;
                        selectSongByPath(songPath1);
                        showConvertDialog(songPath1);
                    } else if ("metadata".equals(currentAction)) {
                        // Tag mode uses the same prefix matching as selectSongByPath and opens
                        // MetaInputActivity for the track found, passing the rewritten path when
                        // the match came through a rewrite and the picked path otherwise.
                        String pathSystemPrfix = "";

                        for (int k = 0; k < prfixOfStorages.length; k++) {

                            if (songPath1.contains(prfixOfStorages[k])) {
                                pathSystemPrfix = prfixOfStorages[k];
                            }

                        }

                        int trackListSize = RingtoneTypes.allTracks.size();

                        String currSong = songPath1;
                        String pathSystemPrfix2 = "";

                        for (int j = 0; j < trackListSize; j++) {

                            try {

                                if (RingtoneTypes.allTracks.get(j).isSelected == false) {

                                    String songPath2 = RingtoneTypes.allTracks.get(j).path;

                                    for (int k = 0; k < prfixOfStorages.length; k++) {

                                        if (songPath2.contains(prfixOfStorages[k])) {
                                            pathSystemPrfix2 = prfixOfStorages[k];
                                            break;
                                        }

                                    }

                                    if (!pathSystemPrfix.equals(pathSystemPrfix2) && pathSystemPrfix != "" && pathSystemPrfix2 != "") {

                                        currSong = currSong.replace(pathSystemPrfix, pathSystemPrfix2);
                                        pathSystemPrfix = pathSystemPrfix2;
                                    }

                                    if (currSong.equals(songPath2)) {
                                        Intent i = new Intent(
                                                ListActivity.this,
                                                MetaInputActivity.class);

                                        metadataSong = null;

                                        metadataSong = RingtoneTypes.allTracks
                                                .get(j);

                                        songFound = true;
                                        i.putExtra("key", currSong);
                                        ListActivity.this.startActivity(i);

                                        break;
                                    } else if (songPath1.equals(songPath2)) {
                                        Intent i = new Intent(
                                                ListActivity.this,
                                                MetaInputActivity.class);

                                        metadataSong = null;

                                        metadataSong = RingtoneTypes.allTracks
                                                .get(j);

                                        songFound = true;
                                        i.putExtra("key", songPath1);
                                        ListActivity.this.startActivity(i);

                                        break;
                                    }
                                }

                            } catch (Exception e2) {
                                e2.printStackTrace();
                                songFound = false;
                            }
                        }

                        // With no match, the tag editor still opens, on a track built from the
                        // picked path.
                        if (!songFound) {

                            songFound = false;
                            metadataSong = RingtoneTypes
                                    .createTrack(songPath1);

                            Intent i = new Intent(
                                    ListActivity.this,
                                    MetaInputActivity.class);
                            i.putExtra("key", songPath1);
                            ListActivity.this.startActivity(i);
                        }
                    } else if (currentAction.equals("add")) {

                        // /storage/emulated/legacy/
                        // /storage/emulated/0/

                        try {
                            // Rows already marked selected are dropped from songList before the
                            // lookup.
                            int listSize = songList.size();
                            for (int i = 0; i < listSize; i++) {
                                if (songList.get(i).isSelected) {
                                    songList.remove(i);
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        String pathSystemPrfix = "";

                        for (int k = 0; k < prfixOfStorages.length; k++) {

                            if (songPath1.contains(prfixOfStorages[k])) {
                                pathSystemPrfix = prfixOfStorages[k];
                            }

                        }

                        int trackListSize = RingtoneTypes.allTracks.size();

                        String currSong = songPath1;
                        String pathSystemPrfix2 = "";

                        for (int j = 0; j < trackListSize; j++) {

                            try {

                                if (RingtoneTypes.allTracks.get(j).isSelected == false) {

                                    String songPath2 = RingtoneTypes.allTracks.get(j).path;

                                    for (int k = 0; k < prfixOfStorages.length; k++) {

                                        if (songPath2.contains(prfixOfStorages[k])) {
                                            pathSystemPrfix2 = prfixOfStorages[k];
                                            break;
                                        }

                                    }

                                    if (!pathSystemPrfix.equals(pathSystemPrfix2) && pathSystemPrfix != "" && pathSystemPrfix2 != "") {

                                        currSong = currSong.replace(pathSystemPrfix, pathSystemPrfix2);
                                        pathSystemPrfix = pathSystemPrfix2;
                                    }

                                    // In "add" mode a match adds the catalogue track to the merge
                                    // selection, returns result 2 and finishes, so the loop stops
                                    // here.
                                    if (currSong.equals(songPath2)) {

                                        final Intent resultIntent = new Intent();
                                        RingtoneTypes.selectedTracks
                                                .add(RingtoneTypes.allTracks
                                                        .get(j));
                                        songFound = true;
                                        ListActivity.this.setResult(2,
                                                resultIntent);
                                        ListActivity.this.finish();

                                        break;
                                    } else if (songPath1.equals(songPath2)) {

                                        final Intent resultIntent = new Intent();
                                        RingtoneTypes.selectedTracks
                                                .add(RingtoneTypes.allTracks
                                                        .get(j));
                                        songFound = true;
                                        ListActivity.this.setResult(2,
                                                resultIntent);
                                        ListActivity.this.finish();

                                        break;
                                    }
                                }

                            } catch (Exception e2) {
                                e2.printStackTrace();
                                songFound = false;
                            }
                        }

                        // A file not in the catalogue is added as a new track, with the same
                        // result and finish.
                        if (!songFound) {

                            songFound = false;

                            RingtoneTypes.selectedTracks.add(RingtoneTypes
                                    .createTrack(songPath1));

                            final Intent resultIntent = new Intent();
                            ListActivity.this.setResult(2, resultIntent);
                            ListActivity.this.finish();
                        }

                    } else if (currentAction.equals("mixing")) {
                        // Mixing mode fills the first empty slot with the matched track. With both
                        // slots full the bar is shown, but nothing is replaced.
                        String pathSystemPrfix = "";

                        for (int k = 0; k < prfixOfStorages.length; k++) {

                            if (songPath1.contains(prfixOfStorages[k])) {
                                pathSystemPrfix = prfixOfStorages[k];
                            }

                        }

                        int trackListSize = RingtoneTypes.allTracks.size();

                        String currSong = songPath1;
                        String pathSystemPrfix2 = "";

                        for (int j = 0; j < trackListSize; j++) {

                            try {

                                if (RingtoneTypes.allTracks.get(j).isSelected == false) {

                                    String songPath2 = RingtoneTypes.allTracks.get(j).path;

                                    for (int k = 0; k < prfixOfStorages.length; k++) {

                                        if (songPath2.contains(prfixOfStorages[k])) {
                                            pathSystemPrfix2 = prfixOfStorages[k];
                                            break;
                                        }

                                    }

                                    if (!pathSystemPrfix.equals(pathSystemPrfix2) && pathSystemPrfix != "" && pathSystemPrfix2 != "") {

                                        currSong = currSong.replace(pathSystemPrfix, pathSystemPrfix2);
                                        pathSystemPrfix = pathSystemPrfix2;
                                    }

                                    if (currSong.equals(songPath2)) {
                                        mixingLayout.setVisibility(View.VISIBLE);
                                        songFound = true;

                                        if (firstSong == null) {
                                            firstSong = RingtoneTypes.allTracks
                                                    .get(j);
                                            firstSongName.setText(firstSong.title);
                                        } else {
                                            if (secondSong == null) {
                                                secondSong = RingtoneTypes.allTracks
                                                        .get(j);
                                                secondSongName
                                                        .setText(secondSong.title);
                                            }
                                        }
                                        break;
                                    } else {
                                        if (songPath1.equals(songPath2)) {
                                            songFound = true;
                                            mixingLayout.setVisibility(View.VISIBLE);

                                            if (firstSong == null) {
                                                firstSong = RingtoneTypes.allTracks
                                                        .get(j);
                                                firstSongName.setText(firstSong.title);
                                            } else {
                                                if (secondSong == null) {
                                                    secondSong = RingtoneTypes.allTracks
                                                            .get(j);
                                                    secondSongName
                                                            .setText(secondSong.title);
                                                }
                                            }
                                            break;
                                        }
                                    }

                                }

                            } catch (Exception e2) {
                                e2.printStackTrace();
                                songFound = false;
                            }
                        }

                        // A file not in the catalogue fills the first empty slot with a new track
                        // in the same way.
                        if (songFound == false) {
                            songFound = false;
                            mixingLayout.setVisibility(View.VISIBLE);
                            if (firstSong == null) {
                                firstSong = RingtoneTypes.createTrack(songPath1);
                                firstSongName.setText(firstSong.title);
                            } else {
                                if (secondSong == null) {
                                    secondSong = RingtoneTypes
                                            .createTrack(songPath1);
                                    secondSongName.setText(secondSong.title);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Request 33 returns a picked contact, whose URI is kept for RingdroidEditActivity.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            // checking contact result is OK or not
            RingdroidEditActivity.contactRingtoneUri = data.getData();
        } else {
            // This branch runs for every other result, so any return while the contact flag is
            // set, such as a cancelled contact pick, clears the flag and the URI and puts the type
            // spinner back to position 0 (music).
            if (RingdroidEditActivity.awaitingContactResult) {
                RingdroidEditActivity.awaitingContactResult = false;
                RingdroidEditActivity.contactRingtoneUri = null;
                typeSpinner.setSelection(0);
                Toast.makeText(ListActivity.this, R.string.back_without_assing_ringtone_alert, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds and shows the convert dialog for a file; its OK button is a ConvertClickListener that
     * does the validation and starts the conversion.
     */
    @SuppressLint("WrongConstant")
    public void showConvertDialog(final String audioPath) {
        // The dialog uses activeInstance as its context, so onCreate must have run first.
        final Dialog dialog = new Dialog(ListActivity.activeInstance,
                R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.convert_formate_dialog);

        final EditText filenameInput = (EditText) dialog
                .findViewById(R.id.cf_filename);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.cf_ok);
        final ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cf_cancel);

        TextView currentExtText = (TextView) dialog.findViewById(R.id.current_ext);
        try {
            // The current extension is the text after the last dot of the trimmed path.
            String currentExt = audioPath.trim().substring((audioPath.trim()).lastIndexOf(".") + 1, (audioPath.trim()).length());

            // An extension of five or more characters shows only its first three, without the
            // label; shorter ones such as "flac" show the label text followed by the extension.
            if (currentExt.length() >= 5) {
                currentExtText.setText(currentExt.substring(0, 3));
            } else {
                currentExtText.setText(this.getString(R.string.current_audio_formate_text) + " " + currentExt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Spinner formatSpinner = (Spinner) dialog
                .findViewById(R.id.spinner1);
        Spinner sampleSpinner = (Spinner) dialog.findViewById(R.id.spinner2);

        FormatSpinnerAdapter formatAdapter = new FormatSpinnerAdapter(this,
                R.layout.spinner_formate_list, formatList);
        SampleSpinnerAdapter sampleAdapter = new SampleSpinnerAdapter(this,
                R.layout.spinner_sample_list, this.bitrateList);
        formatSpinner.setAdapter(formatAdapter);
        sampleSpinner.setAdapter(sampleAdapter);

        // Each dialog brings a new type spinner, replacing the field's previous one.
        typeSpinner = (Spinner) dialog
                .findViewById(R.id.select_type);

        TypeSpinnerAdapter typeAdapter = new TypeSpinnerAdapter(this,
                R.layout.spinner_rows, this.typeList);
        this.typeSpinner.setAdapter(typeAdapter);

        // The format and bitrate listeners store the chosen position and hide the icon in the
        // chosen row's view.
        formatSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapter, View v, int position,
                                       long id) {

                formatIndex = (short) position;
                v.findViewById(R.id.spiner_icon)
                        .setVisibility(View.GONE);

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        sampleSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressLint("WrongConstant")
            public void onItemSelected(AdapterView<?> adapter, View v, int position,
                                       long id) {

                bitrateIndex = (short) position;
                v.findViewById(R.id.spiner_icon)
                        .setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        this.typeSpinner
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @SuppressLint("WrongConstant")
                    public void onItemSelected(AdapterView<?> adapter, View v,
                                               int position, long id) {

                        // typeIndex is the position in typeList, which ConvertClickListener uses
                        // as an index into RingtoneTypes.types.
                        typeIndex = (short) position;
                        v.findViewById(R.id.spiner_icon)
                                .setVisibility(View.VISIBLE);
                        v.findViewById(R.id.icon)
                                .setVisibility(View.GONE);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }

                });
        filenameInput.setOnClickListener(new OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) ListActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(filenameInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        if (currentSong != null) {
            // The proposed name is the title, the text "AEFmtConversion" and the current
            // millisecond clock, so each opening of the dialog proposes a different name.
            filenameInput.setText(currentSong.title + " " + "AEFmtConversion" + System.currentTimeMillis());
        }

        // The OK handler gets this dialog so it can dismiss it once conversion starts.
        okButton.setOnClickListener(new ConvertClickListener(this, filenameInput, formatSpinner, sampleSpinner, audioPath, dialog));

        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void onBackPressed() {

        // Going back drops the rows marked selected from the shown tag list or from
        // RingtoneTypes.allTracks, depending on the mode.
        int count;

        try {
            if ("metadata".equals(currentAction)) {
                count = metadataList.size();
                for (int i = 0; i < count; i++) {

                    if (metadataList.get(i).isSelected) {
                        metadataList.remove(i);
                    }
                }
            } else {

                count = RingtoneTypes.allTracks.size();
                for (int i = 0; i < count; i++) {
                    if (RingtoneTypes.allTracks.get(i).isSelected) {
                        RingtoneTypes.allTracks.remove(i);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // In "add" mode going back opens MergeActivity; otherwise the activity finishes.
        if ("add".equals(currentAction)) {
            ListActivity.this.startActivity(new Intent(ListActivity.this,
                    MergeActivity.class));
        } else {
            ListActivity.this.finish();
        }

        // The shared merge selection is emptied on every back press, in any mode.
        RingtoneTypes.selectedTracks.clear();
        super.onBackPressed();
    }

    /**
     * Static, so other classes can open the editor; it starts from currentActivity, which onCreate
     * sets.
     */
    public static void openWaveEditor(String filepath) {

        try {
            // The editor's previous source in RingtoneTypes is cleared before the new path is
            // sent.
            RingtoneTypes.editSource = null;

            Intent intent = new Intent(currentActivity, com.mp3.ringtonesmakers.wave2.RingdroidEditActivity.class);

            intent.putExtra("song_path", filepath);
            // The result comes back with request code 1, which onActivityResult handles only in
            // its contact-flag branch.
            currentActivity.startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets hasEnoughSpace to whether more than 30 MB are free on external storage, and shows the
     * low-space dialog when they are not.
     */
    public void checkStorageSpace() {
        this.hasEnoughSpace = false;

        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Bytes are turned into whole megabytes by integer division: 10,000 free blocks of
            // 4,096 bytes give 40,960,000 bytes, which is 39 MB and enough; 7,000 blocks give 27
            // MB and show the dialog.
            long availableSize = (availableBlocks * blockSize) / (1024 * 1024);

            if (availableSize > 30) {
                this.hasEnoughSpace = true;
            } else {
                this.hasEnoughSpace = false;

                this.showLowMemoryDialog();
            }
        } catch (Exception e) {
            // If the storage query fails, space counts as not enough, but no dialog is shown.
            this.hasEnoughSpace = false;
        }
    }


    /**
     * A dialog that cannot be cancelled, so only its two buttons close it; OK opens the storage
     * settings screen.
     */
    public void showLowMemoryDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.memory_alert_dialog);

        LinearLayout cancel = (LinearLayout) dialog.findViewById(R.id.cancel_memory_aleart);

        LinearLayout ok = (LinearLayout) dialog.findViewById(R.id.create_space);
        ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent storageSettings;
                storageSettings = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // Request code 5 matches neither 11 nor 33, so its return reaches only the
                // contact-flag branch of onActivityResult.
                ListActivity.this.startActivityForResult(storageSettings, 5);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


}
