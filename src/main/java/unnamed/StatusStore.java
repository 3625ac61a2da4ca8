/*
 * Process-wide holder of the current job status code, created on first use and starting at 1.
 */
package unnamed;

import android.content.Context;

/**
 * Status of the running audio job, shared by servicestart, its watchers, SucessFlagGetService and
 * progressShowActivity (all in the main process): 23 setting up, 1 idle, 2 finished, 3 failed or
 * cancelled.
 */
public class StatusStore {

    private static StatusStore instance;
    /**
     * volatile so a status written on one thread is seen by reads on others; get and set are
     * single steps with no compare-and-set.
     */
    private volatile int status = 1;

    /**
     * synchronized so concurrent first calls still create one instance.
     */
    public static synchronized StatusStore getInstance(Context context) {
        if (instance == null) {
            instance = new StatusStore();
        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
