/*
 * Forwards failed asynchronous operations to a FailureListener on a given executor. onComplete
 * skips successful and canceled operations and checks under mLock that the listener has not been
 * cleared. It then hands a FailureDispatchRunnable to the executor. clearListener nulls the
 * listener under the same lock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class FailureCompletionListener<TResult> implements CompletionListener<TResult> {
    public final Object mLock = new Object();
    public final Executor mExecutor;
    @GuardedBy("mLock")
    public FailureListener listener;

    public FailureCompletionListener(Executor executor, FailureListener listener) {
        this.mExecutor = executor;
        this.listener = listener;
    }

    @Override
    public final void clearListener() {
        synchronized (this.mLock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(AsyncOperation<TResult> task) {
        // Only dispatch when the operation neither succeeded nor was canceled.
        if (!task.isSuccessful()) {
            // The task must be an AsyncOperationImpl, because the canceled flag is read from that
            // class.
            if (!((AsyncOperationImpl) task).canceled) {
                synchronized (this.mLock) {
                    if (this.listener == null) {
                        return;
                    }
                }
                this.mExecutor.execute(new FailureDispatchRunnable(this, task));
            }
        }
    }
}
