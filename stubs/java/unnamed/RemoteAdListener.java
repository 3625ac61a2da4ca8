// Stand-in for the ad SDK's remote ad listener.
package unnamed;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onError(AdErrorInfo error) throws RemoteException;
}
