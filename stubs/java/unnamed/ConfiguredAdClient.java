// Stand-in for the ad SDK's configured ad client.
package unnamed;

import android.content.Context;

public class ConfiguredAdClient {
    public ConfiguredAdClient(String name, RequestConfig config, Context context, AdUnitClient client, AdLoadTracker tracker) {}
}
