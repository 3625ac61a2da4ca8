// Stand-in for the ad SDK's error sink.
package unnamed;

public interface AdErrorSink {
    void forward(AdErrorInfo error);
}
