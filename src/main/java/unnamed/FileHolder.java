/*
 * A plain holder with no logic; callers fill in and read the three view fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one file picker row.
 */
public class FileHolder {
    public ImageView upButton;
    public ImageView icon;
    public TextView label;
}
