/*
 * Runnable whose only effect is to throw a NullPointerException when the future's result, read as
 * a TrackedFuture, is null.
 */
package unnamed;

public final class ResultCheckRunnable implements Runnable {
    public final AsyncFuture future;
    public final ValueSource input;

    public ResultCheckRunnable(AsyncFuture future, ValueSource input) {
        this.future = future;
        this.input = input;
    }

    @Override
    public final void run() {
        if (((TrackedFuture) this.future.result) == null) {
            throw null;
        }
    }
}
