/*
 * Starts an OMID measurement session for a web-view ad on the first load or impression callback,
 * then forwards impression events to the ad view. Every entry point is synchronized on the
 * instance. Once sessionStarted is set, later callbacks skip the start work.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import javax.annotation.concurrent.GuardedBy;

public final class OmidAdSession implements AdImpressionListener, AdLoadedListener {
    public final Context context;

    public final AdWebViewHost adView;

    public final AdResponseConfig adResponse;

    public final ConfigHolder settings;

    @GuardedBy("this")
    public OmidSessionHandle omidSession;

    @GuardedBy("this")
    public boolean sessionStarted;

    /**
     * Returns early, without setting sessionStarted, when OMID is off for this response, there is
     * no ad view, initialization fails, or no session or view results. The next callback then
     * tries again.
     */
    public final synchronized void startOmidSession() {
        if (!this.adResponse.omidEnabled) {
            return;
        }
        if (this.adView == null) {
            return;
        }
        if (!SdkServices.instance.omidHelper.initialize(this.context)) {
            return;
        }
        final int major = this.settings.versionMajor;
        final int minor = this.settings.versionMinor;
        // The version text is major.minor; for example, major 1 and minor 3 give 1.3.
        final String omidVersion = new StringBuilder(23).append(major).append(".").append(minor).toString();
        final String omidPartnerName = adResponse.omidSettings.getPartnerName();
        // With the media-type flag on, video ads get a session whose impression is defined by
        // JavaScript. Other ads get an HTML display session whose impression type is one pixel
        // when impressionType is 1 and begin-to-render otherwise. With the flag off, a legacy
        // session is created.
        this.omidSession = FlagStore.instance.values.get(Flags.OMID_MEDIA_TYPE_ENABLED)
                .booleanValue() ? adResponse.omidSettings.getMediaType() == OmidMediaType.VIDEO ? SdkServices.instance.omidHelper.createSession(omidVersion, adView.getWebView(), "", "javascript", omidPartnerName, OmidImpressionType.DEFINED_BY_JAVASCRIPT, OmidCreativeType.VIDEO, adResponse.omidSessionData) : SdkServices.instance.omidHelper.createSession(omidVersion, adView.getWebView(), "", "javascript", omidPartnerName, adResponse.impressionType == 1 ? OmidImpressionType.ONE_PIXEL : OmidImpressionType.BEGIN_TO_RENDER, OmidCreativeType.HTML_DISPLAY, adResponse.omidSessionData) : SdkServices.instance.omidHelper.createLegacySession(omidVersion, adView.getWebView(), "", "javascript", omidPartnerName, "Google");
        final View view = adView.getView();
        if (this.omidSession == null || view == null) {
            return;
        }
        SdkServices.instance.omidHelper.registerView(omidSession, view);
        adView.setOmidSession(omidSession);
        SdkServices.instance.omidHelper.startSession(omidSession);
        sessionStarted = true;
        if (FlagStore.instance.values.get(Flags.OMID_SDK_LOADED_EVENT_ENABLED)
                .booleanValue()) {
            adView.dispatchEvent("onSdkLoaded", new ArrayMapCompat<>());
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (!sessionStarted) {
            startOmidSession();
        }
        // The impression event is sent only when OMID is enabled and both a session and an ad view
        // exist.
        if (!adResponse.omidEnabled) {
            return;
        }
        if (omidSession == null) {
            return;
        }
        if (adView == null) {
            return;
        }
        adView.dispatchEvent("onSdkImpression", new ArrayMapCompat<>());
    }

    @Override
    public final synchronized void onAdLoaded() {
        if (!sessionStarted) {
            startOmidSession();
        }
    }

    public OmidAdSession(Context context, AdWebViewHost adView, AdResponseConfig responseInfo,
                         ConfigHolder config) {
        this.context = context;
        this.adView = adView;
        this.adResponse = responseInfo;
        this.settings = config;
    }
}
