// Stand-in for the ad SDK's ad request settings.
package unnamed;

import java.util.ArrayList;

public class AdRequestConfig {
    public String adUnitId;
    public ArrayList<String> nativeAdTypes, customTemplateIds;
    public AdSizeSpec adSize;
    public AdEventListener adListener;
    public AdManagerViewOptions adManagerViewOptions;
    public Object viewSetting, secondaryViewSetting;
    public InstreamAdConfig instreamConfig;
    public FormatFlags formatFlags;
    public NativeOptions nativeOptions;
    public PublisherViewOptions publisherViewOptions;
}
