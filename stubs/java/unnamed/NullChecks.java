// Stand-in for Dagger's Preconditions/DoubleCheck and Guava's Suppliers/Futures helpers, as the ad SDK fragments call them.
package unnamed;

import java.util.List;

public final class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
    /**
     * Returns the provider itself; Dagger's DoubleCheck caches the first instance.
     */
    public static <T> Provider<T> doubleCheck(Provider<T> provider) { return provider; }
    public static <T> Provider<T> memoize(Provider<? extends T> supplier) { return supplier::get; }
    public static <T> ListenableFuture<T> immediateFuture(T value) { return null; }
    public static FutureJoiner whenAllComplete(List<PendingFuture<?>> futures) { return null; }
}
