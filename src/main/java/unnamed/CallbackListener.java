/*
 * Binder interface with a single callback that receives a ResponseCallback and two strings.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackListener extends IInterface {
    void onCallback(ResponseCallback callback, String str, String str2);
}
