// Stand-in for the ad SDK's builder of native ad callbacks.
package unnamed;

public class NativeCallbacksBuilder {
    public NativeContentListener contentListener;
    public UnifiedNativeListener unifiedListener;
    public BannerLoadedListener bannerListener;
    public AppInstallListener appInstallListener;
    public InstreamAdListener instreamListener;
    public final ArrayMapCompat<String, CustomTemplateListener> customTemplateListeners = new ArrayMapCompat<>();
    public final ArrayMapCompat<String, CustomClickListener> customClickListeners = new ArrayMapCompat<>();
}
