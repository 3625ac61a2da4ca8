// Stand-in for the ad SDK's impression listener.
package unnamed;

public interface AdImpressionListener {
    void onAdImpression();
}
