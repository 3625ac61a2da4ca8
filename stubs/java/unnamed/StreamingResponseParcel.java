// Stand-in for the ad SDK's streaming response parcel.
package unnamed;

import android.os.Parcelable;

public class StreamingResponseParcel {
    public static Parcelable.Creator<StreamingResponseParcel> CREATOR;
}
