/*
 * When run, hands the target's perform call to the target's own backgroundExecutor instead of
 * calling it on the current thread.
 */
package unnamed;

public final class ExecuteTask implements Runnable {
    public final DeferredTask target;

    public ExecuteTask(DeferredTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeferredTask task = target;
        task.backgroundExecutor.execute(() -> task.perform());
    }

}
