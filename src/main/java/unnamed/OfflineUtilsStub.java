/*
 * Base binder stub for an offline utils creator. asInterface returns null for a null binder and
 * the local object when the binder's local interface is an OfflineUtilsCreator. Otherwise it
 * returns a proxy that wraps the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OfflineUtilsStub extends BaseBinderStub implements OfflineUtilsCreator {
    public static OfflineUtilsCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        if (localInterface instanceof OfflineUtilsCreator) {
            return (OfflineUtilsCreator) localInterface;
        }
        return new OfflineUtilsCreatorProxy(iBinder);
    }

    protected OfflineUtilsStub() {
        super(null);
    }
}
