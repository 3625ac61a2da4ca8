/*
 * Passing android.R.id.text1 lets ArrayAdapter put each string into that view in any row layout
 * that contains it.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner rows for the output format. The row layout shows the text in android.R.id.text1.
 */
public class FormatSpinnerAdapter extends ArrayAdapter<String> {
    public FormatSpinnerAdapter(Context context, int layoutRes, List<String> items) {
        super(context, layoutRes, android.R.id.text1, items);
    }
}
