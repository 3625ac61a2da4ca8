// Stand-in for the ad SDK's composite ad component.
package unnamed;

public class CompositeAdComponent {
    public CompositeAdComponent(RequestParams params, AdEventSource source, AdClock clock) {}
}
