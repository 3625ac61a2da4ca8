/*
 * Binder-style callback interface for an ad being opened, producing a result, and being closed.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallback extends IInterface {
    void onOpened();

    void onResult(CallbackResult result);

    void onClosed();
}
