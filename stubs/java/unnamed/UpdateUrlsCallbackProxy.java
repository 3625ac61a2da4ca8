// Stand-in for the ad SDK binder proxy for UpdateUrlsCallback.
package unnamed;

import android.os.IBinder;

public class UpdateUrlsCallbackProxy implements UpdateUrlsCallback {
    public final IBinder remote;
    public UpdateUrlsCallbackProxy(IBinder remote) { this.remote = remote; }
    public IBinder asBinder() { return remote; }
}
