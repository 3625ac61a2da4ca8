/*
 * Binder stub for a streaming response listener, registered under the descriptor passed to the
 * base class.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class NonagonStreamingListenerStub extends BaseBinderStub implements NonagonStreamingResponseListener {
    public NonagonStreamingListenerStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 reads a ParcelFileDescriptor and code 2 a StreamingResponseParcel, each followed
        // by an empty reply and a true result. Any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onResponseParcel(ParcelCodec.readTyped(data, StreamingResponseParcel.CREATOR));
        } else {
            onFileDescriptor(ParcelCodec.readTyped(data, ParcelFileDescriptor.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
