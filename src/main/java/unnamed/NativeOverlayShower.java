/*
 * Handles an ad event by showing the native ads overlay. The event source is cast to an
 * AdWebViewHost, a message is logged, the host's view is made visible and the controller's
 * overlayState is marked shown. The map argument is not read.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public final class NativeOverlayShower implements AdEventHandler {
    public final OverlayController controller;

    public NativeOverlayShower(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj, Map map) {
        OverlayController controller = this.controller;
        AdWebViewHost host = (AdWebViewHost) obj;
        if (controller == null) {
            throw null;
        }
        ParcelUtils.logInfo("Showing native ads overlay.");
        host.getView().setVisibility(View.VISIBLE);
        controller.overlayState.shown = true;
    }
}
