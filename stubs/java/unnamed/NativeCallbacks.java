// Stand-in for the ad SDK's native ad callbacks.
package unnamed;

public class NativeCallbacks {
    public Object unifiedListener, appInstallListener, contentListener, instreamListener;
    public ArrayMapCompat customTemplateListeners;
    public NativeCallbacks(NativeCallbacksBuilder builder, Object unused) {}
}
