// Stand-in for the ad SDK's URL signal helper.
package unnamed;

import android.net.Uri;

public final class UriSignalsHelper {
    public static Object hostPatterns, pathPatterns;
    public static boolean matchesAny(Uri uri, Object hostPatterns, Object pathPatterns) { return false; }
    public static Uri setQueryParameter(Uri uri, String name, String value) { return uri; }
}
