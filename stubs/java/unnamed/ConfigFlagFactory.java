// Stand-in for the gms phenotype flag factory: each flag yields its default.
package unnamed;

import android.net.Uri;

public class ConfigFlagFactory {
    public ConfigFlagFactory(Uri uri) {}
    public Provider<Boolean> createFlag(String name, boolean defaultValue) { return () -> defaultValue; }
}
