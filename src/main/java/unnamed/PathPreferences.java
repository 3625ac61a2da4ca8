/*
 * Lazily created singleton over the "pathsettings" preferences file. saveLastDirectory stores the
 * directory under lastDirKey with commit, which writes to disk before it returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last directory the file picker showed.
 */
public class PathPreferences {
    public SharedPreferences preferences;
    public String preferencesName = "pathsettings";

    /**
     * One editor, created with the instance, is reused for every save.
     */
    public SharedPreferences.Editor editor;
    public String lastDirKey = "lastDir";

    public static PathPreferences instance;

    public PathPreferences(Context context) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The first caller's context builds the single instance; contexts passed later are ignored.
     */
    public static PathPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new PathPreferences(context);
        }
        return instance;
    }

    public void saveLastDirectory(String dir) {
        editor.putString(lastDirKey, dir).commit();
    }
}
