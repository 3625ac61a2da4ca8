// Stand-in for appcompat's SearchView SuggestionsAdapter (no suggestion provider here).
package unnamed;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

public class SearchSuggestionsAdapter extends BaseCursorAdapter implements SuggestionsFilter.Callbacks {
    public View searchView;
    public SearchableInfo searchable;

    public Cursor getSearchSuggestions(SearchableInfo info, String query, int limit) {
        return null;
    }

    /**
     * Appcompat returns the row's suggestion query or text instead.
     */
    public CharSequence convertToString(Cursor c) {
        return c == null ? "" : c.toString();
    }
}
