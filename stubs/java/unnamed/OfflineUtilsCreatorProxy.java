// Stand-in for the ad SDK binder proxy for OfflineUtilsCreator.
package unnamed;

import android.os.IBinder;

public class OfflineUtilsCreatorProxy implements OfflineUtilsCreator {
    public final IBinder remote;
    public OfflineUtilsCreatorProxy(IBinder remote) { this.remote = remote; }
    public IBinder asBinder() { return remote; }
}
