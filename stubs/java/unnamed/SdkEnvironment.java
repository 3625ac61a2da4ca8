// Stand-in for the ad SDK's environment.
package unnamed;

import android.content.Context;

public class SdkEnvironment {
    public Context context;
    public Object versionInfo;
    public ClientSettings settings;
}
