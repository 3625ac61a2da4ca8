/*
 * Supplies AdEventCoordinator instances by pulling seven dependencies from injected providers and
 * passing them to the coordinator's constructor. The providers are only stored at construction;
 * none of them is resolved until get is called. The static create method gives the same result as
 * calling the constructor directly.
 */
package unnamed;

public final class AdEventCoordinatorFactory implements Provider {
    public final Provider<AdRequestParams> requestParams;
    public final Provider<AdResponseConfig> adConfig;
    public final Provider<ImpressionListenerSet> impressionListeners;
    public final Provider<LoadListenerSet> loadListeners;
    public final Provider<AdReporter> reporter;
    public final Provider<ClickListenerSet> clickListeners;
    public final Provider<ViewabilityTracker> viewabilityTracker;

    public AdEventCoordinatorFactory(Provider<AdRequestParams> requestParams, Provider<AdResponseConfig> adConfig, Provider<ImpressionListenerSet> impressionListeners, Provider<LoadListenerSet> loadListeners, Provider<AdReporter> reporter, Provider<ClickListenerSet> clickListeners, Provider<ViewabilityTracker> viewabilityTracker) {
        this.requestParams = requestParams;
        this.adConfig = adConfig;
        this.impressionListeners = impressionListeners;
        this.loadListeners = loadListeners;
        this.reporter = reporter;
        this.clickListeners = clickListeners;
        this.viewabilityTracker = viewabilityTracker;
    }

    /**
     * Builds a new coordinator on every call. The providers are queried in field order; the last
     * two are resolved inside the argument list, which Java evaluates left to right, so that order
     * holds there too.
     */
    @Override
    public final Object get() {
        AdRequestParams requestParams = this.requestParams.get();
        AdResponseConfig adConfig = this.adConfig.get();
        ImpressionListenerSet impressionListeners = this.impressionListeners.get();
        LoadListenerSet loadListeners = this.loadListeners.get();
        AdReporter reporter = this.reporter.get();
        return new AdEventCoordinator(requestParams, adConfig, impressionListeners, loadListeners, reporter, this.clickListeners.get(), this.viewabilityTracker.get());
    }

    /**
     * Static factory that only forwards its arguments to the constructor.
     */
    public static AdEventCoordinatorFactory create(Provider<AdRequestParams> requestParams, Provider<AdResponseConfig> adConfig, Provider<ImpressionListenerSet> impressionListeners, Provider<LoadListenerSet> loadListeners, Provider<AdReporter> reporter, Provider<ClickListenerSet> clickListeners, Provider<ViewabilityTracker> viewabilityTracker) {
        return new AdEventCoordinatorFactory(requestParams, adConfig, impressionListeners, loadListeners, reporter, clickListeners, viewabilityTracker);
    }
}
