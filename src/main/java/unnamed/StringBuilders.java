/*
 * Static helpers for building strings, cutting text at a separator, and getting the storage root,
 * screen metrics and ad request builders.
 */
package unnamed;

import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Small shared helpers: string builders, the text after the last separator, the storage root,
 * display metrics, and the banner request builder.
 */
public class StringBuilders {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderJoined(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Appends two strings and returns the text, e.g. for a "file '<path>'\n" list line.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Appends two strings to the builder and starts a new builder with the next text.
     */
    public static StringBuilder appendAndStartNew(StringBuilder builder, String first, String second, String next) {
        // The caller's builder is changed in place; the returned builder is a separate one holding
        // only next.
        builder.append(first).append(second);
        return new StringBuilder(next);
    }

    /**
     * Index of the last separator plus offset; with "." and 1, where the extension starts.
     */
    public static int indexAfter(String text, String separator, int offset) {
        // Example: "song.mp3" with "." and 1 gives 4 + 1 = 5, where "mp3" starts; with no
        // separator lastIndexOf is -1, so offset 1 gives 0, the whole text.
        return text.lastIndexOf(separator) + offset;
    }

    public static File storageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The display fills the fresh object with its size and density.
        display.getMetrics(metrics);
        return metrics;
    }

    public static float lerp(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5, base 2 gives (10 - 2) * 0.5 + 2 = 6; passing
        // start as base gives the point that fraction of the way from start to end.
        return (end - start) * fraction + base;
    }

    public static AdRequest.Builder createAdRequestBuilder(AdView adView, AdSize adSize) {
        // Each call returns a new, empty builder.
        return new AdRequest.Builder();
    }
}
