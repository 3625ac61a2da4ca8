// Stand-in for appcompat's CursorAdapter (the cursor it shows).
package unnamed;

import android.database.Cursor;

public class BaseCursorAdapter {
    public Cursor cursor;

    /**
     * This stub only swaps the field and never closes the old cursor, unlike
     * CursorAdapter.changeCursor, which closes it.
     */
    public void changeCursor(Cursor newCursor) {
        cursor = newCursor;
    }
}
