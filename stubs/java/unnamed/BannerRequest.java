// Stand-in for the ad SDK's ad request and its builder.
package unnamed;

public class BannerRequest {
    public BannerRequest(Builder builder) {
    }

    public static class Builder {
    }
}
