// Stand-in for the ad SDK's service connector and its callback.
package unnamed;

public interface ServiceConnector {
    interface Callback {}
}
