// Stand-in for the ad SDK's request URI mapper.
package unnamed;

import android.content.Context;

public class RequestUriMapper {
    public RequestUriMapper(Context context, ConfigHolder config, RequestFactory requestFactory) {}
}
