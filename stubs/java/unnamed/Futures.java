// Stand-in for Guava's Futures.
package unnamed;

import java.util.concurrent.Executor;

public final class Futures {
    /**
     * This stub always returns null, unlike Guava's Futures.transform, which returns a future of
     * the transformed result.
     */
    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, SignalTask function, Executor executor) { return null; }
}
