// Stand-in for the ad SDK's AdLoader.
package unnamed;

import android.content.Context;

public class AdLoaderImpl implements AdLoaderHandle {
    public AdLoaderImpl(Context context, AdComponent component, AdRequestConfig config, NativeCallbacks callbacks, FullScreenCallback fullScreenCallback) {}
}
