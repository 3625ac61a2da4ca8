/*
 * Provider that builds a new ExecutorBoundService on each get. It pulls the executor and the
 * dependency from the two injected providers at call time, not at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<ServiceDependency> dependencyProvider;

    public ExecutorBoundFactory(Provider<Executor> executorProvider, Provider<ServiceDependency> dependencyProvider) {
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new ExecutorBoundService(this.executorProvider.get(), this.dependencyProvider.get());
    }
}
