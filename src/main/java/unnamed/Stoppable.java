/*
 * Contract for objects that report whether they are stopped or running.
 */
package unnamed;

public interface Stoppable {
    boolean isStopped();

    boolean isRunning();
}
