// Stand-in for the ad SDK's AdLoader builder interface.
package unnamed;

public abstract class AdLoaderBuilderBase {
    public abstract AdLoaderHandle build();
    public abstract void setAdListener(AdEventListener listener);
    public abstract void setAdManagerViewOptions(AdManagerViewOptions options);
    public abstract void setInstreamConfig(InstreamAdConfig config);
    public abstract void setContentListener(NativeContentListener listener);
    public abstract void setUnifiedNativeListener(UnifiedNativeListener listener);
    public abstract void setNativeOptions(NativeOptions options);
    public abstract void setBannerListener(BannerLoadedListener listener, AdSizeSpec adSize);
    public abstract void setAppInstallListener(AppInstallListener listener);
    public abstract void addCustomTemplateListener(String templateId, CustomTemplateListener listener, CustomClickListener clickListener);
    public abstract void setInstreamListener(InstreamAdListener listener);
    public abstract void setPublisherViewOptions(PublisherViewOptions options);
    public abstract void setFullScreenListener(FullScreenCallback listener);
}
