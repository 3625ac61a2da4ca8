// Stand-in for the ad SDK's no-op callable.
package unnamed;

import java.util.concurrent.Callable;

public enum NoOpTask implements Callable<Object> {
    INSTANCE;
    public Object call() { return null; }
}
