// Stand-in for the ad SDK's ad event coordinator.
package unnamed;

public class AdEventCoordinator {
    public AdEventCoordinator(AdRequestParams requestParams, AdResponseConfig adConfig, ImpressionListenerSet impressionListeners, LoadListenerSet loadListeners, AdReporter reporter, ClickListenerSet clickListeners, ViewabilityTracker viewabilityTracker) {}
}
