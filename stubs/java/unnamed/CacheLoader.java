// Stand-in for the ad SDK's cache loader.
package unnamed;

import android.content.Context;

public class CacheLoader {
    public CacheLoader(Context context, ConfigHolder config, BackgroundExecutor executor, RequestFactory requestFactory) {}
}
