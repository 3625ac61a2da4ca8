// Stand-in for the ad SDK's ad size.
package unnamed;

public class AdSizeSpec {
    public static AdSizeSpec createDefault() { return new AdSizeSpec(); }
}
