// Stands in for the device's SQLite-backed content providers (media store, contacts) under Robolectric.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** A provider over an in-memory SQLite database; each URI names a table and, maybe, one row. */
public abstract class Store extends ContentProvider {
    SQLiteDatabase db;

    /** The table for the URI, or null; where[0] and where[1] get a condition and its argument, if any. */
    abstract String table(Uri uri, String[] where);

    abstract String[] schema();

    @Override
    public boolean onCreate() {
        // The database lives in memory, so its rows are lost when the provider is replaced.
        db = SQLiteDatabase.create(null);
        for (String sql : schema()) db.execSQL(sql);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] where = new String[2];
        String table = table(uri, where);
        if (table == null) return null;
        return db.query(table, projection, selection(selection, where), args(args, where), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String[] where = new String[2];
        String table = table(uri, where);
        return table == null ? 0 : db.update(table, values, selection(selection, where), args(args, where));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] where = new String[2];
        String table = table(uri, where);
        return table == null ? 0 : db.delete(table, selection(selection, where), args(args, where));
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's media and contacts providers give a MIME type for their
        // URIs.
        return null;
    }

    static String selection(String selection, String[] where) {
        return where[0] == null ? selection : DatabaseUtils.concatenateWhere(where[0], selection);
    }

    static String[] args(String[] args, String[] where) {
        if (where[0] == null) return args;
        return args == null ? new String[] {where[1]} : DatabaseUtils.appendSelectionArgs(new String[] {where[1]}, args);
    }
}
