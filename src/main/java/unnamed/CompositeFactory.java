/*
 * Builds a new CompositeAdComponent on each get() from the current values of three providers:
 * request params, an ad event source and an ad clock.
 */
package unnamed;

public final class CompositeFactory implements Provider {
  public final Provider<RequestParams> applicationProvider;
  public final Provider<AdEventSource> adEventSourceProvider;
  public final Provider<AdClock> adClockProvider;

  public CompositeFactory(Provider<RequestParams> applicationProvider, Provider<AdEventSource> adEventSourceProvider, Provider<AdClock> adClockProvider) {
    this.applicationProvider = applicationProvider;
    this.adEventSourceProvider = adEventSourceProvider;
    this.adClockProvider = adClockProvider;
  }

  @Override
  public final Object get() {
    // All three providers are queried on every call, so whether parts are shared depends on those
    // providers.
    return new CompositeAdComponent(applicationProvider.get(), adEventSourceProvider.get(), adClockProvider.get());
  }
}
