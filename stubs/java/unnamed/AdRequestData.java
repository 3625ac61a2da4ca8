// Stand-in for the ad SDK's ad request and its builder.
package unnamed;

public class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static class Builder {
    }
}
