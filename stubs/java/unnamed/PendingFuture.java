// Stand-in for Guava's ListenableFuture, as the task chain uses it.
package unnamed;

public interface PendingFuture<T> {}
