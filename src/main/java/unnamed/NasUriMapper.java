/*
 * Takes a string and returns a new list of the stored URIs in which each URI that matches the
 * helper's host and path patterns gets a nas query parameter set to that string.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class NasUriMapper
        implements Transformer {

    public final List uris;

    public NasUriMapper(UriSignalsHelper helper, List uris) {
        this.uris = uris;
    }

    @Override
    public final Object apply(Object input) {
        String url = (String) input;
        List<Uri> mappedUris = new ArrayList<>();
        for (Uri uri : (List<Uri>) uris) {
            // With a null or empty string every URI passes through unchanged. Non-matching URIs
            // are always kept, and the original order is preserved.
            if (UriSignalsHelper.matchesAny(uri, UriSignalsHelper.hostPatterns, UriSignalsHelper.pathPatterns) && !TextUtils.isEmpty(url)) {
                uri = UriSignalsHelper.setQueryParameter(uri, "nas", url);
            }
            mappedUris.add(uri);
        }
        return mappedUris;
    }
}
