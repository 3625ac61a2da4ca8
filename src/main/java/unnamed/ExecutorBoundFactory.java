package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements Factory {
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<ServiceDependency> dependencyProvider;

    public ExecutorBoundFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<ServiceDependency> dependencyProvider) {
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new ExecutorBoundService(this.executorProvider.get(), this.dependencyProvider.get());
    }
}
