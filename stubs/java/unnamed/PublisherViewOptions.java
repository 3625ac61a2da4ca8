// Stand-in for the ad SDK's publisher view options.
package unnamed;

public class PublisherViewOptions {
    public Object viewSetting;
}
