/*
 * Interface exposing a delay, a current FutureHandle, and a schedule call that returns a handle.
 */
package unnamed;

public interface Scheduler {
    long getDelay();

    FutureHandle getFuture();

    FutureHandle schedule(FutureHandle policy);
}
