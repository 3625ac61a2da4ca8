// Stand-in for the ad SDK's signal collector interface.
package unnamed;

public interface SignalCollector<T> {
    boolean canCollect(SignalRequest request, RequestParams params);
    ListenableFuture<T> collectSignals(SignalRequest request, RequestParams params);
}
