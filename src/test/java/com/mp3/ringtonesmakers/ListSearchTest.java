/*
 * Robolectric tests of the song list screen. setUp makes two tagged songs and the system sounds,
 * so the merge list holds Alpha and Beta followed by Ring, Note and Alarm. The first test drives
 * the search field and the SearchView and reads the shown titles back through titles after every
 * change, waiting for the rows rather than expecting them at once. The second test checks that the
 * screen follows the call state while open and stops following it once destroyed.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import unnamed.MediaTrack;

@RunWith(RobolectricTestRunner.class)
public class ListSearchTest {
    @Before
    public void setUp() throws Exception {
        Device.song("Music/alpha.mp3", 2, "title=Alpha", "artist=Rockers", "album=Hits");
        Device.song("Music/beta.mp3", 2, "title=Beta", "artist=Jazzmen", "album=Rocksteady");
        Host.install(Device.systemSounds());
    }

    @Test
    public void mergeListShowsSongsThenSystemSoundsAndSearchKeepsPrefixMatches() {
        MainActivity main = Device.mainMenu();
        main.findViewById(R.id.ll_merge).performClick();
        ListActivity list = Device.next(main, ListActivity.class);
        ListView rows = list.findViewById(R.id.galleryListview);
        assertEquals("Merge", ((TextView) list.findViewById(R.id.action_text)).getText().toString());
        // Rows 2 to 4 are the system sounds in that order, after the two songs.
        assertEquals(List.of("Ring", "Note", "Alarm"), titles(rows).subList(2, 5));
        // merge takes songs by ticking rows, so the file browser is not offered
        assertEquals(View.GONE, list.findViewById(R.id.browse_files).getVisibility());

        // the search field: title, album or artist starting with the text, any case
        EditText search = list.findViewById(R.id.search_song);
        // "ROCK" matches Alpha through the artist Rockers and Beta through the album Rocksteady,
        // with case ignored, giving 2 rows.
        search.setText("ROCK");
        Device.await(() -> titles(rows).size() == 2);
        // "jaz" matches only Beta's artist, Jazzmen.
        search.setText("jaz");
        Device.await(() -> titles(rows).equals(List.of("Beta")));
        search.setText("zzz");
        Device.await(() -> titles(rows).isEmpty());
        // longer than Beta's title, but its album starts with it
        search.setText("rocksteady");
        Device.await(() -> titles(rows).equals(List.of("Beta")));

        // erasing the text shows every row again, and the field filters again after that
        search.setText("");
        // Erasing the text brings back all 5 rows: 2 songs and 3 sounds.
        Device.await(() -> titles(rows).size() == 5);
        search.setText("jaz");
        Device.await(() -> titles(rows).equals(List.of("Beta")));

        // the search view filters the rows through ListFilter
        search.setText("");
        Device.await(() -> titles(rows).size() == 5);
        SearchView searchView = list.findViewById(R.id.searchView);
        searchView.setQuery("alp", false);
        Device.await(() -> titles(rows).equals(List.of("Alpha")));
        // submitting says "No Match found" only when no row matches
        ShadowToast.reset();
        searchView.setQuery("alp", true);
        searchView.setQuery("zzz", true);
        Device.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("No Match found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void closedListNoLongerFollowsCalls() {
        // The screen is opened directly with the key extra "trim" instead of through the main
        // menu.
        ActivityController<ListActivity> screen =
                Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("key", "trim")).setup();
        ShadowTelephonyManager phone = shadowOf(screen.get().getSystemService(TelephonyManager.class));
        // While the screen is open, the telephony shadow must record a call-state listener, and
        // after destroy it must record LISTEN_NONE.
        assertEquals(PhoneStateListener.LISTEN_CALL_STATE, phone.getEventFlags());
        screen.pause().stop().destroy();
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
    }

    /**
     * Collects the title of every item the adapter holds, in adapter order, whether or not a row
     * view exists for it.
     */
    static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            titles.add(((MediaTrack) rows.getAdapter().getItem(i)).title);
        }
        return titles;
    }
}
