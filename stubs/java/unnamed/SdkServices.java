// Stand-in for the ad SDK's service registry and its OMID helper.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class SdkServices {
    public static SdkServices instance;
    public OmidHelper omidHelper;
    public interface OmidHelper {
        boolean initialize(Context context);
        OmidSessionHandle createSession(String version, WebView webView, String referenceData, String type, String partnerName, OmidImpressionType impressionType, OmidCreativeType creativeType, Object sessionData);
        OmidSessionHandle createLegacySession(String version, WebView webView, String referenceData, String type, String partnerName, String vendor);
        void registerView(OmidSessionHandle session, View view);
        void startSession(OmidSessionHandle session);
    }
}
