// Stand-in for the ad SDK's native ad view holder.
package unnamed;

public class NativeAdViewHolder {
    public NativeAdEngine adEngine;
}
