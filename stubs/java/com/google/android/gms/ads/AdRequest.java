// Stand-in for the Google Mobile Ads SDK's ad request (AdMob AdRequest) and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /**
     * Builds empty requests, unlike the SDK's.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
