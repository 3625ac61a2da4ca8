// Stand-in for the gms parcel codec.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) { return null; }
}
