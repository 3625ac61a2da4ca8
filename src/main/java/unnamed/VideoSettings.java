/*
 * Keeps video settings in a private SharedPreferences file named videosettings, reached through a
 * static instance created on first use; only the day count is written here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoSettings {
    public SharedPreferences preferences;
    public String preferencesName = "videosettings";

    public SharedPreferences.Editor editor;
    public String dayCountKey = "dayCount";
    public String enableKey = "enable";
    public String weekDayKey = "weekDay";

    public static VideoSettings instance;

    public VideoSettings(Context context) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The first call's context builds the instance; later calls return it and ignore their
     * argument.
     */
    public static VideoSettings getInstance(Context context) {
        if (instance == null) {
            instance = new VideoSettings(context);
        }
        return instance;
    }


    public void saveDayCount(int dayCount) {
        // commit writes the value before returning, on the calling thread.
        editor.putInt(dayCountKey, dayCount).commit();
    }


}
