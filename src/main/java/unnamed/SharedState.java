/*
 * Static shared state: a counter, and an initialized flag that is annotated to be accessed only
 * while holding sLock.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState
{
    public static int counter;
    @GuardedBy("sLock")
    public static boolean initialized;
    public static Object sLock;

    static {
        SharedState.sLock = new Object();
    }
}
