// Stand-in for the ad SDK's ad response settings.
package unnamed;

public class AdResponseConfig {
    public boolean omidEnabled;
    public OmidSettings omidSettings;
    public int impressionType;
    public Object omidSessionData;
    public interface OmidSettings {
        String getPartnerName();
        OmidMediaType getMediaType();
    }
}
