/*
 * getInstance lazily creates one instance over the private "appprefs" preferences and keeps a
 * single Editor for it. Only the first caller's context is used; later contexts are ignored.
 * flagKey names the stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, one shared instance like VideoSettings.
 */
public class AppPreferences {
    public SharedPreferences preferences;
    public String preferencesName = "appprefs";

    public SharedPreferences.Editor editor;
    public String flagKey = "flag";

    public static AppPreferences instance;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }
}
