/*
 * Reports a future's outcome to a remote callback, and catches and logs any RemoteException that
 * the callback throws.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import java.util.Collections;

import javax.annotation.Nonnull;

/** Passes a resulting Uri, or an error, on to a remote callback. */
public final class UriResultCallback implements FutureResultCallback {
    public final RemoteUriCallback callback;

    public UriResultCallback(RemoteUriCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            // String.valueOf turns a null message into "null". A message of "timeout" gives
            // "Internal error: timeout", and only an empty message leaves the bare prefix.
            String message = String.valueOf(error.getMessage());
            callback.onError(message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: "));
        } catch (RemoteException e) {
            ParcelUtils.logError("", e);
        }
    }

    @Override
    public final void onSuccess(@Nonnull Object result) {
        // The result is cast to a Uri and sent as a one-element list.
        Uri uri = (Uri) result;
        try {
            callback.onUris(Collections.singletonList(uri));
        } catch (RemoteException e) {
            ParcelUtils.logError("", e);
        }
    }
}
