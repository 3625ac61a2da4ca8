// Stand-in for the ad SDK's GMSG handler.
package unnamed;

import java.util.Map;

public interface AdEventHandler {
    void accept(Object target, Map params);
}
