// Stand-in for the ad SDK's remote URI callback.
package unnamed;

import android.net.Uri;
import android.os.RemoteException;
import java.util.List;

public interface RemoteUriCallback {
    void onError(String message) throws RemoteException;
    void onUris(List<Uri> uris) throws RemoteException;
}
