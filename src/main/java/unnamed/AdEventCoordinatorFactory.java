package unnamed;

/**
 * Binding factory that builds a new AdEventCoordinator from seven providers.
 */
public final class AdEventCoordinatorFactory implements BindingFactory {
    public final BindingProvider<AdRequestParams> requestParams;
    public final BindingProvider<AdResponseConfig> adConfig;
    public final BindingProvider<ImpressionListenerSet> impressionListeners;
    public final BindingProvider<LoadListenerSet> loadListeners;
    public final BindingProvider<AdReporter> reporter;
    public final BindingProvider<ClickListenerSet> clickListeners;
    public final BindingProvider<ViewabilityTracker> viewabilityTracker;

    public AdEventCoordinatorFactory(BindingProvider<AdRequestParams> requestParams, BindingProvider<AdResponseConfig> adConfig, BindingProvider<ImpressionListenerSet> impressionListeners, BindingProvider<LoadListenerSet> loadListeners, BindingProvider<AdReporter> reporter, BindingProvider<ClickListenerSet> clickListeners, BindingProvider<ViewabilityTracker> viewabilityTracker) {
        this.requestParams = requestParams;
        this.adConfig = adConfig;
        this.impressionListeners = impressionListeners;
        this.loadListeners = loadListeners;
        this.reporter = reporter;
        this.clickListeners = clickListeners;
        this.viewabilityTracker = viewabilityTracker;
    }

    /**
     * Each provider is queried once per call, in constructor order. Nothing is cached, so every
     * call returns a new coordinator built from the current provider values.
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
     * Same as the constructor. The providers are passed through in the same order and are not
     * checked for null.
     */
    public static AdEventCoordinatorFactory create(BindingProvider<AdRequestParams> requestParams, BindingProvider<AdResponseConfig> adConfig, BindingProvider<ImpressionListenerSet> impressionListeners, BindingProvider<LoadListenerSet> loadListeners, BindingProvider<AdReporter> reporter, BindingProvider<ClickListenerSet> clickListeners, BindingProvider<ViewabilityTracker> viewabilityTracker) {
        return new AdEventCoordinatorFactory(requestParams, adConfig, impressionListeners, loadListeners, reporter, clickListeners, viewabilityTracker);
    }
}
