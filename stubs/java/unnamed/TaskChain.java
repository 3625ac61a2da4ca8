// Stand-in for the ad SDK's task chain.
package unnamed;

import java.util.List;

public class TaskChain<O> {
    public TaskChain(TaskScheduler scheduler, Object name, PendingFuture<?> completion, List<PendingFuture<?>> dependencies, PendingFuture<O> future) {}
}
