/*
 * Collects ad-loader settings through setters that only assign fields: request options go into
 * requestBuilder and native listeners into nativeCallbacks. build() then turns them into an
 * AdLoaderImpl, and the full-screen listener is passed to it directly. build() reads the state as
 * it is at call time, so setters must run before it. It also writes the derived format list,
 * template ids and a default size back into requestBuilder, and those values stay on this builder
 * afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class AdLoaderBuilder extends AdLoaderBuilderBase {
  public final Context context;
  public final AdRequestConfig requestBuilder = new AdRequestConfig();
  public final AdComponent adConfig;
  public final NativeCallbacksBuilder nativeCallbacks = new NativeCallbacksBuilder();
  public FullScreenCallback fullScreenListener;

  public AdLoaderBuilder(final AdComponent adConfig, final Context context, final String adUnitId) {
    this.adConfig = adConfig;
    this.requestBuilder.adUnitId = adUnitId;
    this.context = context;
  }

  @Override
  public final AdLoaderHandle build() {
    // The format checks below read the listeners from this NativeCallbacks snapshot, so they
    // reflect only listeners set before build() was called.
    NativeCallbacks callbacks = new NativeCallbacks(this.nativeCallbacks, null);

    // ids of the native formats that have a listener
    ArrayList<String> formats = new ArrayList<>();
    // Each listener that is present adds one id, in the fixed order of these checks. With only the
    // unified and content listeners set, the list is ["6", "2"]; with no listener it is empty.
    if (callbacks.unifiedListener != null) {
      formats.add(Integer.toString(6));
    }
    if (callbacks.appInstallListener != null) {
      formats.add(Integer.toString(1));
    }
    if (callbacks.contentListener != null) {
      formats.add(Integer.toString(2));
    }
    // Custom templates add a single "3", however many template ids are registered.
    if (callbacks.customTemplateListeners.size > 0) {
      formats.add(Integer.toString(3));
    }
    if (callbacks.instreamListener != null) {
      formats.add(Integer.toString(7));
    }
    this.requestBuilder.nativeAdTypes = formats;

    // One entry per registered template id, taken in the map's index order; the list is empty when
    // none are registered.
    ArrayList<String> templateIds = new ArrayList<>(callbacks.customTemplateListeners.size);
    for (int i = 0; i < callbacks.customTemplateListeners.size; i++) {
      templateIds.add((String) callbacks.customTemplateListeners.keyAt(i));
    }
    this.requestBuilder.customTemplateIds = templateIds;

    // A size given to setBannerListener is kept; only a null size is replaced by
    // AdSizeSpec.createDefault().
    if (this.requestBuilder.adSize == null) {
      this.requestBuilder.adSize = AdSizeSpec.createDefault();
    }
    return new AdLoaderImpl(this.context, this.adConfig, this.requestBuilder, callbacks, this.fullScreenListener);
  }
  
  @Override
  public final void setAdListener(final AdEventListener adListener) {
    this.requestBuilder.adListener = adListener;
  }

  @Override
  public final void setAdManagerViewOptions(final AdManagerViewOptions options) {
    this.requestBuilder.adManagerViewOptions = options;
    // A null options object clears the stored options but keeps any view settings copied by an
    // earlier call.
    if (options != null) {
      // Whichever of this and setPublisherViewOptions runs last decides viewSetting; only this one
      // also sets secondaryViewSetting.
      this.requestBuilder.viewSetting = options.viewSetting;
      this.requestBuilder.secondaryViewSetting = options.secondaryViewSetting;
    }
  }

  @Override
  public final void setInstreamConfig(final InstreamAdConfig config) {
    this.requestBuilder.instreamConfig = config;
    // Setting an instream config also overwrites any formatFlags stored earlier.
    this.requestBuilder.formatFlags = new FormatFlags(false, true, false);
  }

  @Override
  public final void setContentListener(final NativeContentListener listener) {
    this.nativeCallbacks.contentListener = listener;
  }

  @Override
  public final void setUnifiedNativeListener(final UnifiedNativeListener listener) {
    this.nativeCallbacks.unifiedListener = listener;
  }

  @Override
  public final void setNativeOptions(final NativeOptions options) {
    this.requestBuilder.nativeOptions = options;
  }

  @Override
  public final void setBannerListener(final BannerLoadedListener listener, final AdSizeSpec adSize) {
    this.nativeCallbacks.bannerListener = listener;
    this.requestBuilder.adSize = adSize;
  }

  @Override
  public final void setAppInstallListener(final AppInstallListener listener) {
    this.nativeCallbacks.appInstallListener = listener;
  }

  @Override
  public final void addCustomTemplateListener(final String templateId, final CustomTemplateListener listener, final CustomClickListener clickListener) {
    // Both maps use the same template id as key, so registering an id twice replaces both its
    // listener and its click listener.
    this.nativeCallbacks.customTemplateListeners.put(templateId, listener);
    this.nativeCallbacks.customClickListeners.put(templateId, clickListener);
  }

  @Override
  public final void setInstreamListener(final InstreamAdListener listener) {
    this.nativeCallbacks.instreamListener = listener;
  }

  @Override
  public final void setPublisherViewOptions(final PublisherViewOptions options) {
    this.requestBuilder.publisherViewOptions = options;
    if (options != null) {
      this.requestBuilder.viewSetting = options.viewSetting;
    }
  }
  
  @Override
  public final void setFullScreenListener(final FullScreenCallback fullScreenListener) {
    this.fullScreenListener = fullScreenListener;
  }
}
