// Stand-in for the gms phenotype content URIs.
package unnamed;

import android.net.Uri;

public final class ConfigUris {
    /**
     * This stub always returns null, while the phenotype helper builds a content URI from the
     * package name.
     */
    public static Uri forPackage(String packageName) { return null; }
}
