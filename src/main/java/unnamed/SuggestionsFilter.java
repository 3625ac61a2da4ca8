/*
 * Filter that runs a search-suggestions query for the typed text on the filtering thread and hands
 * the resulting cursor to the adapter behind its callback. That callback has to be a
 * SearchSuggestionsAdapter, and for publishing also a BaseCursorAdapter. performFiltering yields
 * either a cursor or an empty result, and publishResults swaps the adapter's cursor only when a
 * new, different one has arrived.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public class SuggestionsFilter extends Filter {
    public Callbacks callback;
    public interface Callbacks {
    }


    public SuggestionsFilter(Callbacks callbacks) {
        callback = callbacks;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query;
        Cursor cursor = null;
        // A null constraint becomes the empty query, so the adapter is still asked.
        if (charSequence == null) {
            query = "";
        } else {
            query = charSequence.toString();
        }
        SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) callback;
        // The query runs only while the view and its window are both visible; otherwise the result
        // is empty.
        if (adapter.searchView.getVisibility() != View.VISIBLE || adapter.searchView.getWindowVisibility() != View.VISIBLE) {
            cursor = null;
        } else {
            try {
                cursor = adapter.getSearchSuggestions(adapter.searchable, query, 50);
                if (cursor != null) {
                    // Runs the query here, on the filter's worker thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated like no result, so the exception does not
                // propagate.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
            return filterResults;
        }
        filterResults.count = 0;
        filterResults.values = null;
        return filterResults;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        // Turns the cursor for a chosen row into text through the adapter.
        return ((SearchSuggestionsAdapter) callback).convertToString((Cursor) obj);

    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Callbacks callbacks = this.callback;
        Cursor cursor = ((BaseCursorAdapter) callbacks).cursor;
        Object result = filterResults.values;
        // An empty result leaves the current cursor in place, and publishing the cursor that is
        // already set does not reset it.
        if (result != null && result != cursor) {
            ((SearchSuggestionsAdapter) callbacks).changeCursor((Cursor) result);
        }
    }

}
