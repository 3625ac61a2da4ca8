/*
 * Runs under the monitor's lock and switches the app to background only if it is still marked
 * foreground and paused at that moment, notifying every listener with false; otherwise it just
 * logs.
 */
package unnamed;

public final class ForegroundStateNotifier implements Runnable {
    public final AppStateMonitor owner;

    public ForegroundStateNotifier(AppStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.inForeground && this.owner.paused) {
                this.owner.inForeground = false;
                ParcelUtils.logDebug("App went background");
                for (StateListener listener : this.owner.listeners) {
                    // Each listener's exception is caught and logged, so the remaining listeners
                    // are still told. They are called while the lock is held.
                    try {
                        listener.onStateChanged(false);
                    } catch (Exception e) {
                        ParcelUtils.logError("", e);
                    }
                }
            } else {
                ParcelUtils.logDebug("App is still foreground");
            }
        }
    }
}
