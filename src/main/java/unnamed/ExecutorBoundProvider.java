/*
 * Provider that fetches an event source and an executor from their own providers on every get call
 * and wraps them in a new ResultHolder.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements Provider {

    public final Provider<EventSource> delegate;
    public final Provider<Executor> executorProvider;

    public ExecutorBoundProvider(Provider<EventSource> delegate, Provider<Executor> executorProvider) {
        this.delegate = delegate;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked on each call, so any caching is left to them.
        EventSource instance = delegate.get();
        Executor executor = executorProvider.get();
        ResultHolder holder = new ResultHolder<>(instance, executor);
        NullChecks.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }

}
