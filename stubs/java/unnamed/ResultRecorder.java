// Stand-in for the ad SDK's result recorder.
package unnamed;

public interface ResultRecorder {
    void record(PendingRequest request, AdLoadResult result);
}
