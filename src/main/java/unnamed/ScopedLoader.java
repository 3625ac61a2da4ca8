/*
 * Starts loads for one fixed key through a RequestLoader and passes a listener that refers back to
 * this object. result and finished are guarded by the instance lock.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class ScopedLoader {

    public final String key;
    public final RequestLoader<LoadedItem> loader;

    @GuardedBy("this")
    public PendingLoad result;

    @GuardedBy("this")
    public boolean finished;

    public ScopedLoader(RequestLoader<LoadedItem> loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    public final synchronized void load(RequestDispatcher dispatcher, int priority) {
        // Drops any earlier result under the same lock before the new load begins.
        result = null;

        PriorityOptions base = new PriorityOptions(priority);
        LoadListener wrapped = new LoadListener(this);
        loader.load(dispatcher, key, base, wrapped);
    }

}
