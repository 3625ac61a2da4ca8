// Stand-in for the ad SDK's ad format.
package unnamed;

public class AdFormat {
    public enum AdFormatType { APP_OPEN }
}
