/*
 * Builds the text the field would hold after the edit, then lets the edit through by returning
 * null or drops it by returning an empty string.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit whose resulting number lies outside [min, max]; an empty field is allowed.
 */
public class InputFilterMinMax implements InputFilter {
    public final int min;
    public final int max;

    public InputFilterMinMax(String min, String max) {
        // Throws NumberFormatException at construction if either bound is not an integer.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // For example, with "12" in the field and "5" typed at the end, the result is "125"; with
        // max 100, the "5" is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Text that is not a plain integer, such as "-" alone or a value beyond int range, is also
        // rejected here.
        return "";
    }
}
