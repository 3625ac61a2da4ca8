// Stand-in for Guava's Futures.FutureCombiner.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class FutureJoiner {
    /**
     * This stub always returns null, unlike Guava's FutureCombiner.call, which returns a future
     * that runs the callable.
     */
    public <T> PendingFuture<T> call(Callable<T> callable, Executor executor) { return null; }
}
