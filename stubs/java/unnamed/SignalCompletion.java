// Stand-in for the ad SDK's signal completion callback.
package unnamed;

public class SignalCompletion {
    public void complete() {}
}
