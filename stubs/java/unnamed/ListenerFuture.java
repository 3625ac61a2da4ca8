// Stand-in for a future that takes listeners.
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerFuture {
    void addListener(Runnable listener, Executor executor);
}
