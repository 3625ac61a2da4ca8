// Stand-in for the ad SDK's load listener.
package unnamed;

public interface AdLoadedListener {
    void onAdLoaded();
}
