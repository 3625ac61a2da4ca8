/*
 * Shows the app's output tracks in a list backed by a static SongItem list. onCreateView binds a
 * SongListAdapter to that list, and each onResume refills it from AudioTrackLoader and tells the
 * adapter, so the rows are current whenever the fragment comes back.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mp3.ringtonesmakers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The My Audio list: the app's outputs (AudioTrackLoader), reloaded each time it is shown. The row
 * the user taps is the selection the player opens with.
 */
public class SongListFragment extends BaseFragment {
    /**
     * Static and shared with the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list object.
     */
    public static List<SongItem> songs = new ArrayList<>();
    public static int selectedPosition;
    public static String selectedPath;
    public static Uri selectedUri;
    public static SongListAdapter adapter;
    public SongItem currentSong;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_song_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.song_list);
        adapter = new SongListAdapter(this, getContext(), R.layout.tab_songlist_adapter, songs);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps tracks from being listed twice after each resume.
        songs.clear();
        for (MediaTrack track : AudioTrackLoader.loadTracks(getContext())) {
            songs.add(new SongItem(track));
        }
        // onCreateView runs before onResume in the fragment lifecycle, so adapter is set by here.
        adapter.notifyDataSetChanged();
    }
}
