/*
 * Shows a list of strings as spinner rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner rows for the ringtone type (music, ringtone, alarm, notification). The row layout shows the text in android.R.id.text1.
 */
public class TypeSpinnerAdapter extends ArrayAdapter<String> {
    public TypeSpinnerAdapter(Context context, int layoutRes, List<String> items) {
        // android.R.id.text1 tells ArrayAdapter which TextView in layoutRes gets each item's text,
        // so the layout must contain it.
        super(context, layoutRes, android.R.id.text1, items);
    }
}
