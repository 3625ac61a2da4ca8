/*
 * Passes ad errors to whichever remote listener is currently held in the atomic reference. With
 * none set, the error is dropped. A RemoteException from the call is logged as a warning and not
 * rethrown.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RemoteCallForwarder implements AdErrorSink {
    public final AtomicReference<RemoteAdListener> listener = new AtomicReference<>();

    @Override
    public final void forward(AdErrorInfo error) {
        RemoteAdListener remoteListener = listener.get();
        if (remoteListener != null) {
            try {
                remoteListener.onError(error);
            } catch (RemoteException e) {
                ParcelUtils.logWarning("#007 Could not call remote method.", e);
            }
        }
    }
}
