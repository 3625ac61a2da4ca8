package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class NonagonStreamingListenerStub extends BaseBinderStub implements NonagonStreamingResponseListener {
    public NonagonStreamingListenerStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            onResponseParcel(ParcelCodec.readTyped(parcel, StreamingResponseParcel.CREATOR));
        } else {
            onFileDescriptor(ParcelCodec.readTyped(parcel, ParcelFileDescriptor.CREATOR));
        }
        // The no-exception reply is written only after the handler returns.
        parcel2.writeNoException();
        return true;
    }
}
