package unnamed;

import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.File;

/**
 * Small shared helpers: string builders, the text after the last separator, the storage root,
 * display metrics, and the banner request builders.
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
        builder.append(first).append(second);
        return new StringBuilder(next);
    }

    /**
     * Index of the last separator plus offset; with "." and 1, where the extension starts.
     */
    public static int indexAfter(String text, String separator, int offset) {
        return text.lastIndexOf(separator) + offset;
    }

    public static File storageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static oy.a adRequestBuilder(ry adView, py adSize) {
        return new oy.a();
    }

    public static AdRequest.Builder createAdRequestBuilder(BannerAdView adView, BannerSize adSize) {
        return new AdRequest.Builder();
    }

    public static AdRequestData.Builder createAdRequestBuilder(BannerAdView adView, BannerAdSize adSize) {
        return new AdRequestData.Builder();
    }

    public static BannerRequest.Builder requestBuilder(BannerView adView, BannerSize adSize) {
        return new BannerRequest.Builder();
    }

    public static BannerAdRequest.Builder requestBuilderFor(BannerAdView adView, BannerAdSize adSize) {
        return new BannerAdRequest.Builder();
    }

    public static AdRequest.Builder buildRequest(AdBanner adView, AdSize adSize) {
        return new AdRequest.Builder();
    }

    public static AdConfig.Builder buildAdConfig(BannerAdView adView, AdSizeFactory adSize) {
        return new AdConfig.Builder();
    }
}
