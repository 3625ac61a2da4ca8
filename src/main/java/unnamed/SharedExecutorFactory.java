package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new ResultHolder from both providers on every get(). The module argument is accepted but not
 * stored.
 */
public final class SharedExecutorFactory implements Provider {
    public final Provider<sa1> saProvider;

    public final Provider<Executor> executorProvider;

    public SharedExecutorFactory(d91 module, Provider<sa1> saProvider, Provider<Executor> executorProvider) {
        this.saProvider = saProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ResultHolder result = new ResultHolder<>(this.saProvider.get(), this.executorProvider.get());
        NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
