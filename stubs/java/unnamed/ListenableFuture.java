// Stand-in for Guava's ListenableFuture, used only as a type.
package unnamed;

public interface ListenableFuture<T> {}
