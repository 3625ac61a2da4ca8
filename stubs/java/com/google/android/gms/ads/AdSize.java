// Stand-in for the Google Mobile Ads SDK's banner size (AdMob AdSize), here only the anchored adaptive size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the width, which the SDK's size uses.
        return new AdSize();
    }
}
