/*
 * Plays the audio file named by the "videofilename" extra and lets the user share it, delete it,
 * or set it as alarm, notification, ringtone or a contact's ringtone. onCreate loads the track
 * list into the shared PlayerState, finds the selected file's index, starts SongService and calls
 * PlaybackController.play(). Play, pause and seek controls go to PlaybackController and
 * SongService, while static helpers redraw the title and play/pause buttons from PlayerState.
 * Setting system sounds needs the write-settings permission, which hasWriteSettingsPermission
 * checks and, when missing, asks for with a dialog leading to the system settings page.
 */
package com.mp3.ringtonesmakers.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mp3.ringtonesmakers.R;
import com.mp3.ringtonesmakers.player.receiver.SongService;

import java.io.File;

import unnamed.AdManager;
import unnamed.StringBuilders;
import unnamed.PlaybackController;
import unnamed.PlayerState;
import unnamed.AudioTrackLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.SongListFragment;

/**
 * Player screen for the file in the "videofilename" extra (selectedFile). The views and
 * activeInstance are static so static helpers can refresh the UI without a reference to the
 * activity.
 */
public class AudioPlayerActivity extends Activity {
    /**
     * Set in onCreate, so they point at the views of the most recently created player screen; the
     * static update methods need them assigned first.
     */
    public static ImageView pauseButton;
    public static ImageView playButton;
    /**
     * Set in onCreate and cleared in onDestroy; the delete handler uses it to close the player
     * when the track list becomes empty.
     */
    public static AudioPlayerActivity activeInstance;
    public static TextView nowPlayingText;
    public ImageView backButton;
    public SeekBar progressBar;
    public TextView bufferDurationText;
    public TextView durationText;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Absolute file path from the launching intent; share, delete, the three system-sound buttons
     * and the contact ringtone all act on this path.
     */
    public String selectedFile;

    public AudioPlayerActivity() {
        new Handler();
    }

    /**
     * Shows exactly one of the two buttons: play while PlayerState.isPaused is true, pause
     * otherwise.
     */
    public static void updatePlayPauseButtons() {
        if (PlayerState.isPaused) {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        } else {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
    }

    public static void updateNowPlayingTitle() {
        try {
            // songIndex is -1 when the selected file was not in the loaded list; the resulting
            // exception is caught and the title is left unchanged.
            String title = PlayerState.songs.get(PlayerState.songIndex).title;
            nowPlayingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            nowPlayingText.setText(title);
            // A marquee only scrolls while the view is selected, so with false a long title stays
            // ellipsized in place.
            nowPlayingText.setSelected(false);
            nowPlayingText.setSingleLine(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshPlayerUi() {
        try {
            // The catch keeps a failure, such as views not yet found, from reaching whoever called
            // this static refresh.
            AudioPlayerActivity.updateNowPlayingTitle();
            updatePlayPauseButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setringtone);

        AdManager.showInterstitial(this);

        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
        TemplateView template = findViewById(R.id.my_template);
        RelativeLayout adLayout = findViewById(R.id.ad_rl);
        ImageView bannerImage = findViewById(R.id.bannerimg);
        AdManager.populateNativeAd(AudioPlayerActivity.this, AdManager.nativeAlternate,
                template, adLayout, nativeAdLayout, bannerImage);

        bannerContainer = findViewById(R.id.banner_container);

        // Banner ad
        adView = new AdView(AudioPlayerActivity.this);
        adView.setAdUnitId(AdManager.adMobBannerId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = StringBuilders.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp for the adaptive banner: pixels divided by density, truncated, so 720 px at
        // density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder adRequestBuilder = StringBuilders.createAdRequestBuilder(adView, adSize);
        AdRequest adRequest1 = adRequestBuilder.build();
        adView.loadAd(adRequest1);

        // The caller's "videofilename" extra is the one selection: the file played, shared,
        // deleted and set is the one the user tapped.
        selectedFile = getIntent().getStringExtra("videofilename");
        PlayerState.songs = AudioTrackLoader.loadTrackList(this);
        PlayerState.songIndex = -1;
        // The list is rebuilt on every launch; the loop leaves songIndex at the last track whose
        // path equals selectedFile, or at -1 if none matches, as with a null extra.
        for (int i = 0; i < PlayerState.songs.size(); i++) {
            if (PlayerState.songs.get(i).path.equals(selectedFile)) {
                PlayerState.songIndex = i;
            }
        }
        startService(new Intent(this, SongService.class));
        backButton = findViewById(R.id.back);
        activeInstance = AudioPlayerActivity.this;
        this.backButton.setOnClickListener(new BackClickListener());
        PlaybackController.play();
        pauseButton = findViewById(R.id.btnPause);
        playButton = findViewById(R.id.btnPlay);
        nowPlayingText = findViewById(R.id.textNowPlaying);
        progressBar = findViewById(R.id.progressBar);
        // With a maximum of 100 the bar holds a percentage, so the value sent to
        // SongService.seekToProgress on release is in 0..100.
        progressBar.setMax(100);

        bufferDurationText = findViewById(R.id.textBufferDuration);
        durationText = findViewById(R.id.textDuration);
        nowPlayingText.setSelected(false);
        progressBar.setOnSeekBarChangeListener(new SeekBarListener());

        pauseButton.setOnClickListener(new PauseClickListener());
        playButton.setOnClickListener(new PlayClickListener());

        findViewById(R.id.share_audio).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                File file = new File(selectedFile);
                Intent share = new Intent(Intent.ACTION_SEND).setType("audio/*");
                Uri uri = Uri.fromFile(file);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, getString(R.string.share_to_text)));
            }
        });

        findViewById(R.id.delete_audio).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Dialog dialog = new Dialog(AudioPlayerActivity.this, R.style.CustomStyle);
                    // The feature has to be requested before setContentView, or the window
                    // rejects it.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.fragment_delete_alert);
                    View btnCancel = dialog.findViewById(R.id.cf_cancel);
                    View btnOk = dialog.findViewById(R.id.cf_ok);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AudioPlayerActivity context = AudioPlayerActivity.this;
                            String filePath;
                            filePath = selectedFile;
                            // The file is removed from storage, then its MediaStore row is deleted
                            // by matching the DATA column against the same path.
                            new File(filePath).delete();
                            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});

                            dialog.dismiss();
                            try {
                                // Reload the track list; close the player when nothing is left
                                PlayerState.songs = AudioTrackLoader.loadTrackList(AudioPlayerActivity.this);
                                if (PlayerState.songs.size() == 0) {
                                    stopService(new Intent(AudioPlayerActivity.this, SongService.class));
                                    if (activeInstance != null)
                                        activeInstance.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Playback is stopped whether or not tracks remain, since the track at
                            // songIndex is the file just deleted.
                            SongService.mediaPlayer.stop();
                            // The deleted file's row leaves the My Audio list, if it was shown.
                            if (SongListFragment.adapter != null) {
                                // Walking backwards keeps indices valid while removing: if rows 2
                                // and 3 both match, removing 3 then 2 misses none, whereas a
                                // forward pass would shift row 3 into slot 2 and skip it.
                                for (int i = SongListFragment.songs.size() - 1; i >= 0; i--) {
                                    if (SongListFragment.songs.get(i).path.equals(filePath)) {
                                        SongListFragment.songs.remove(i);
                                    }
                                }
                                SongListFragment.adapter.notifyDataSetChanged();
                            }
                            // A confirmed delete always closes this player, even when other tracks
                            // remain.
                            finish();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.ll_alram).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When the permission is missing, the helper has already shown its dialog, so the
                // else branch only adds a toast.
                if (hasWriteSettingsPermission(AudioPlayerActivity.this)) {
                    File file = new File(selectedFile);
                    // The file is set by file URI, not by a MediaStore URI.
                    RingtoneManager.setActualDefaultRingtoneUri(AudioPlayerActivity.this, RingtoneManager.TYPE_ALARM, Uri.fromFile(file));
                    Toast.makeText(AudioPlayerActivity.this, "Set As Alarm Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AudioPlayerActivity.this, "Please Give System Write Permission...", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.ll_noti).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (hasWriteSettingsPermission(AudioPlayerActivity.this)) {
                    File file = new File(selectedFile);
                    RingtoneManager.setActualDefaultRingtoneUri(AudioPlayerActivity.this, RingtoneManager.TYPE_NOTIFICATION, Uri.fromFile(file));
                    Toast.makeText(AudioPlayerActivity.this, "Set As Notifications Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AudioPlayerActivity.this, "Please Give System Write Permission...", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.ll_ring).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (hasWriteSettingsPermission(AudioPlayerActivity.this)) {
                    AudioPlayerActivity context = AudioPlayerActivity.this;
                    File file = new File(selectedFile);
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(file));
                    Log.e("spath", "setDefaultRingtone: " + file);
                    Toast.makeText(context, "Set As Ringtone Succesfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AudioPlayerActivity.this, "Please Give System Write Permission...", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.ll_contact).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 22 is the one onActivityResult checks before applying the
                    // ringtone to the picked contact.
                    startActivityForResult(pickContactIntent, 22);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Expects three values in order: elapsed time, total duration and bar position; the first two
     * go through AudioTrackLoader.formatDuration before display.
     */
    public void updateProgress(Integer[] progressValues) {
        int elapsed = progressValues[0];
        int duration = progressValues[1];
        int progress = progressValues[2];

        bufferDurationText.setText(AudioTrackLoader.formatDuration(elapsed));
        durationText.setText(AudioTrackLoader.formatDuration(duration));
        Log.e("hggh", "progressUpdate: " + durationText);

        progressBar.setProgress(progress);
    }

    /**
     * Request 22: the picked contact gets the file as its own ringtone, as the progress screen
     * does for a contact ringtone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives RESULT_CANCELED or null data and changes nothing.
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            ContentValues values = new ContentValues();
            // The ringtone is stored as the plain file path in the contact's CUSTOM_RINGTONE
            // column; data.getData() is the URI of the picked contact row that gets updated.
            values.put(ContactsContract.Data.CUSTOM_RINGTONE, selectedFile);
            getContentResolver().update(data.getData(), values, null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onBackPressed() {
        // Back stops playback before closing, matching the back button in the layout, so the sound
        // does not continue in SongService.
        SongService.mediaPlayer.stop();
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Cleared so the delete handler's activeInstance.finish() is skipped once this screen is
        // gone.
        activeInstance = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // The title is only refreshed while SongService runs; the buttons are always synced to
        // PlayerState.isPaused.
        if (AudioTrackLoader.isServiceRunning(SongService.class.getName(), getApplicationContext())) {
            updateNowPlayingTitle();
        }
        updatePlayPauseButtons();
    }

    /**
     * Returns true when Settings.System.canWrite allows it. Otherwise it shows a dialog whose OK
     * opens the system page for granting write settings, and returns false at once without
     * waiting, so the user must tap the button again after granting.
     */
    public static boolean hasWriteSettingsPermission(AudioPlayerActivity Activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(Activity)) {
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity);
                builder.setTitle(Activity.getString(R.string.sys_permission));
                builder.setMessage(Activity.getString(R.string.permission_msg));
                builder.setPositiveButton(Activity.getResources().getString(R.string.ok), Activity.new WriteSettingsClickListener());
                builder.setNegativeButton(Activity.getResources().getString(R.string.cancel), Activity.new CancelClickListener());
                builder.create().show();
            }
            return false;
        }
        return false;

    }

    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        /**
         * Seeking happens once, when the finger lifts, rather than on every progress change; any
         * failure from the service is swallowed.
         */
        public void onStopTrackingTouch(SeekBar seekBar) {
            try {
                SongService.seekToProgress(seekBar.getProgress());
            } catch (Exception e) {
            }
        }
    }

    public class PlayClickListener implements android.view.View.OnClickListener {
        public PlayClickListener() {
        }

        public void onClick(View v) {
            try {
                if (getApplicationContext() != null) {
                    getApplicationContext();
                    PlaybackController.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class BackClickListener implements android.view.View.OnClickListener {
        public BackClickListener() {
        }

        public void onClick(View v) {
            try {
                SongService.mediaPlayer.stop();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class PauseClickListener implements android.view.View.OnClickListener {
        public PauseClickListener() {
        }

        public void onClick(View v) {
            try {
                if (getApplicationContext() != null) {
                    getApplicationContext();
                    PlaybackController.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class WriteSettingsClickListener implements DialogInterface.OnClickListener {
        public WriteSettingsClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package: URI opens the write-settings page for this app alone rather than the
            // list of all apps.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    public class CancelClickListener implements DialogInterface.OnClickListener {
        public CancelClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {

        }
    }
}
