package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OfflineUtilsStub extends BaseBinderStub implements OfflineUtilsCreator {
    /**
     * Returns null for a null binder, the local object when the binder is in this process, and a
     * proxy otherwise.
     */
    public static OfflineUtilsCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        if (queryLocalInterface instanceof OfflineUtilsCreator) {
            return (OfflineUtilsCreator) queryLocalInterface;
        }
        return new OfflineUtilsCreatorProxy(iBinder);
    }

    protected OfflineUtilsStub() {
        super(null);
    }
}
