// Stand-in for an ad SDK service bound to an executor.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorBoundService {
    public ExecutorBoundService(Executor executor, ServiceDependency dependency) {}
}
