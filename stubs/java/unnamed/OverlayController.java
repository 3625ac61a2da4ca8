// Stand-in for the ad SDK's native overlay controller.
package unnamed;

public class OverlayController {
    public OverlayState overlayState;
    public static class OverlayState {
        public boolean shown;
    }
}
