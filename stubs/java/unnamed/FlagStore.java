// Stand-in for the ad SDK's flag store.
package unnamed;

import java.util.Map;

public class FlagStore {
    public static FlagStore instance;
    public Map<Flags, Boolean> values;
}
