// Stand-in for the ad SDK's AdManager view options.
package unnamed;

public class AdManagerViewOptions {
    public Object viewSetting, secondaryViewSetting;
}
