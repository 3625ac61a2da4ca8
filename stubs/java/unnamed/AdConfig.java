// Stand-in for the ad SDK's ad request and its builder.
package unnamed;

public class AdConfig {
    public AdConfig(Builder builder) {
    }

    public static class Builder {
    }
}
