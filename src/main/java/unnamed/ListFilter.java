/*
 * Matches the search text against every track and swaps the adapter's shown list for the matches.
 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread,
 * so the swap of items and notifyDataSetChanged happen where the list reads them. itemsCopy is
 * only read and never replaced, so clearing the text brings every track back.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filters the adapter's full list (FileListAdapter.itemsCopy) to the tracks whose title, album or
 * artist starts with the text, ignoring case, and shows them through FileListAdapter.items. An
 * empty text shows the full list again.
 */
public class ListFilter extends Filter {
    public final FileListAdapter adapter;

    public ListFilter(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<MediaTrack> all = FileListAdapter.itemsCopy;
        ArrayList<MediaTrack> found = new ArrayList<MediaTrack>();
        // Lowercased once here with the device locale, so each field only needs its own
        // toLowerCase; a null constraint counts as empty text.
        String text = constraint == null ? "" : constraint.toString().toLowerCase();
        for (MediaTrack track : all) {
            if (text.length() == 0 || startsWith(track.title, text) || startsWith(track.album, text)
                    || startsWith(track.artist, text)) {
                found.add(track);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    /**
     * Prefix match, not substring: "ro" matches "Rock Song" but not "Hard Rock"; a null field
     * never matches.
     */
    public static boolean startsWith(String field, String text) {
        return field != null && field.toLowerCase().startsWith(text);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        FileListAdapter.items = (ArrayList<MediaTrack>) results.values;
        adapter.notifyDataSetChanged();
    }
}
