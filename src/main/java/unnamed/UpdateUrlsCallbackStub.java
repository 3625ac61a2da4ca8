/*
 * Base binder stub for an update-URLs callback. asInterface returns null for a null binder and the
 * local object when the binder's local interface is an UpdateUrlsCallback. Otherwise it returns a
 * proxy that wraps the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends BaseBinderStub implements UpdateUrlsCallback {
    public static UpdateUrlsCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (localInterface instanceof UpdateUrlsCallback) {
            return (UpdateUrlsCallback) localInterface;
        }
        return new UpdateUrlsCallbackProxy(iBinder);
    }

    protected UpdateUrlsCallbackStub() {
        super(null);
    }
}
