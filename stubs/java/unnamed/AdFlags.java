// Stand-in for the ad SDK's bitmap flags.
package unnamed;

public class AdFlags<T> {
    public static AdFlags<Boolean> downsampleBitmaps;
    public static AdFlags<Integer> maxBitmapPixels;
}
