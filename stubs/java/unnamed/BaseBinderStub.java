// Stand-in for the gms AIDL stub base class.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public class BaseBinderStub extends Binder {
    public BaseBinderStub(String descriptor) {}
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) { return false; }
}
