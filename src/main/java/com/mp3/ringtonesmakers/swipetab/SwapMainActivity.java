/*
 * Shows the activity_myaudio layout and puts a SongListFragment into song_list_container on first
 * creation; the list and its tap handling live in that fragment.
 */
package com.mp3.ringtonesmakers.swipetab;

import android.app.Activity;
import android.os.Bundle;

import com.mp3.ringtonesmakers.R;

import unnamed.SongListFragment;

/**
 * "My Audio": lists the audio the app has made (trimmed, merged, mixed, tag-edited, converted and
 * recorded); tapping one opens the player.
 */
public class SwapMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaudio);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.song_list_container, new SongListFragment()).commit();
        }
    }
}
