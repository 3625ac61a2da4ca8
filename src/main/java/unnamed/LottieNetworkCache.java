/*
 * Stores streamed network responses as files in a dedicated subdirectory of the app's cache
 * directory. writeToCache takes a file name from createFileName and places it in the directory
 * returned by getNetworkCacheDir. It then copies the stream into that file and closes both
 * streams. Only the application context is kept.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LottieNetworkCache {
    public final Context appContext;

    public LottieNetworkCache(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The name is always built with the temporary suffix (matchShortcut true). The copy runs in
     * 1024-byte chunks until read returns -1, and the nested finally blocks close both streams
     * even when the copy throws.
     */
    public File writeToCache(String url, InputStream is, CacheFileType extension) throws IOException {
        String filename = LottieNetworkCache.createFileName(url, extension, true);
        File temp = new File(getNetworkCacheDir(), filename);
        try {
            OutputStream output = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            is.close();
        }
        return temp;
    }

    public final File getNetworkCacheDir() {
        // A plain file sitting at the directory's name is deleted first, and the directory is then
        // created if it is absent.
        File file = new File(this.appContext.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String createFileName(String url, CacheFileType extension, boolean matchShortcut) {
        String suffix;
        String sanitizedUrl = url.replaceAll("\\W+", "");
        StringBuilder stringBuilder = StringBuilders.newBuilder("lottie_cache_");
        stringBuilder.append(sanitizedUrl);
        if (matchShortcut) {
            // A null extension raises NullPointerException on this path, and the other path
            // dereferences extension as well.
            if (extension == null) {
                throw null;
            }
            StringBuilder tempSuffix = StringBuilders.newBuilder(".temp");
            tempSuffix.append(extension.suffix);
            suffix = tempSuffix.toString();
        } else {
            suffix = extension.suffix;
        }
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
