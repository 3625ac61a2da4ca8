// Stand-in for the ad SDK's task scheduler.
package unnamed;

import java.util.concurrent.Executor;

public class TaskScheduler {
    public Executor executor;
}
