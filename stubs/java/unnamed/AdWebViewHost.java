// Stand-in for the ad SDK's ad WebView host.
package unnamed;

import android.view.View;
import android.webkit.WebView;

public interface AdWebViewHost {
    WebView getWebView();
    View getView();
    void setOmidSession(OmidSessionHandle session);
    void dispatchEvent(String name, ArrayMapCompat params);
}
