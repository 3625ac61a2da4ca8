// Stand-in for the ad SDK's streaming response listener.
package unnamed;

import android.os.ParcelFileDescriptor;

public interface NonagonStreamingResponseListener {
    void onResponseParcel(StreamingResponseParcel response);
    void onFileDescriptor(ParcelFileDescriptor fd);
}
