// Stands in for Android's contacts provider (authority com.android.contacts) under Robolectric.
package host;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import java.util.List;

/** Contacts with their custom ringtone, and their phone numbers. */
public class ContactsProvider extends Store {
    @Override
    String[] schema() {
        return new String[] {
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, lookup TEXT, "
                    + "custom_ringtone TEXT, has_phone_number INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0)",
            "CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, display_name TEXT, "
                    + "data1 TEXT, data2 INTEGER DEFAULT 2)"
        };
    }

    /** contacts[/ID], contacts/lookup/KEY[/ID], data/phones[/ID] */
    @Override
    String table(Uri uri, String[] where) {
        List<String> s = uri.getPathSegments();
        boolean lookup = s.size() > 1 && s.get(1).equals("lookup");
        int id = lookup ? 3 : s.size() > 1 && s.get(0).equals("data") ? 2 : 1;
        if (s.size() > id) {
            where[0] = "_id=?";
            where[1] = s.get(id);
        } else if (lookup && s.size() > 2) {
            where[0] = "lookup=?";
            where[1] = s.get(2);
        }
        if (s.size() > 0 && s.get(0).equals("contacts")) return "contacts";
        return s.size() > 1 && s.get(0).equals("data") && s.get(1).equals("phones") ? "phones" : null;
    }

    /** A contact gets a lookup key; a phone marks its contact as having a number. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Android's contacts provider refuses inserts into the contacts table, whose rows it
        // builds from raw contacts; this one inserts contact rows directly.
        String table = table(uri, new String[2]);
        if (table == null) return null;
        long id = db.insert(table, null, values);
        if (table.equals("contacts")) {
            db.execSQL("UPDATE contacts SET lookup=ifnull(lookup, 'key' || _id) WHERE _id=?", new Object[] {id});
        } else {
            db.execSQL("UPDATE contacts SET has_phone_number=1 WHERE _id=?", new Object[] {values.get("contact_id")});
            db.execSQL("UPDATE phones SET display_name=(SELECT display_name FROM contacts WHERE contacts._id=contact_id) "
                    + "WHERE _id=?", new Object[] {id});
        }
        return ContentUris.withAppendedId(uri, id);
    }
}
