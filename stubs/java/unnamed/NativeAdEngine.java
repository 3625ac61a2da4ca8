// Stand-in for the ad SDK's native ad engine.
package unnamed;

public class NativeAdEngine {
    public Reporter reporter;
    public interface Reporter {
        void report(String event);
    }
}
