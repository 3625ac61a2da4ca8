// Stand-in for the ad SDK's holder of its default executor.
package unnamed;

import java.util.concurrent.Executor;

public final class Defaults {
    public static Executor VALUE;
}
