// Stand-in for the ad SDK's ad request and its builder.
package unnamed;

public class BannerAdRequest {
    public BannerAdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
