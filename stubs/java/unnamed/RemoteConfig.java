// Stand-in for Firebase Remote Config: serves the XML defaults; a fetch completes at once and
// activates the values of files/remote_config.properties (key=value), standing in for the server's
// answer (no file: the server sets nothing beyond the defaults).
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class RemoteConfig {
    public static RemoteConfig instance;
    public Executor executor = Runnable::run;
    public Map<String, String> defaults = new HashMap<>();
    public Map<String, String> active = new HashMap<>();

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a defaultsMap of entry/key/value elements. */
    public void setDefaults(int xmlRes) {
        try (XmlResourceParser parser = appContext().getResources().getXml(xmlRes)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    if ("value".equals(parser.getName()) && !defaults.containsKey(key)) {
                        defaults.put(key, "");
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Task<Boolean> fetchAndActivate() {
        File answer = new File(appContext().getFilesDir(), "remote_config.properties");
        Properties values = new Properties();
        if (answer.exists()) {
            try (FileReader reader = new FileReader(answer)) {
                values.load(reader);
            } catch (Exception e) {
                // A file that cannot be read gives a completed task holding false, whereas
                // Firebase fails the task when a fetch fails.
                return new Task<>(false);
            }
        }
        active.clear();
        for (String key : values.stringPropertyNames()) {
            active.put(key, values.getProperty(key));
        }
        return new Task<>(!active.isEmpty());
    }
}
