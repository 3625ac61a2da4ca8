// Stand-in for the gms runnable that calls a failure listener.
package unnamed;

public class FailureDispatchRunnable implements Runnable {
    public FailureDispatchRunnable(FailureCompletionListener listener, AsyncOperation task) {}
    /**
     * This stub calls no listener, unlike the gms runnable, which passes the task's exception to
     * onFailure.
     */
    public void run() {}
}
