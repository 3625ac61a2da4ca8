/*
 * Wraps a callable in a TaskChain that runs after the listed dependencies. The dependencies are
 * joined with NullChecks.whenAllComplete, and the joiner's call is used twice.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskChainBuilder {
    public final TaskScheduler scheduler;
    public final Object taskName;
    public final List<PendingFuture<?>> dependencies;

    public TaskChainBuilder(TaskScheduler scheduler, Object taskName, List dependencies, TaskChainMarker marker) {
        this.scheduler = scheduler;
        this.taskName = taskName;
        this.dependencies = dependencies;
    }

    public final <O> TaskChain<O> chain(Callable<O> callable) {
        FutureJoiner joiner = NullChecks.whenAllComplete(this.dependencies);
        PendingFuture completion = joiner.call(NoOpTask.INSTANCE, AdExecutors.defaultExecutor);
        // The first call runs NoOpTask on the default executor to give a completion future; the
        // second runs the caller's callable on the scheduler's executor.
        return new TaskChain<>(this.scheduler, this.taskName, completion, this.dependencies, joiner.call(callable, this.scheduler.executor));
    }
}
