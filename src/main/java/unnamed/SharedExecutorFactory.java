package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new yk1 from both providers on every get(). The module argument is accepted but not
 * stored.
 */
public final class SharedExecutorFactory implements zf3 {
    public final jg3<sa1> saProvider;

    public final jg3<Executor> executorProvider;

    public SharedExecutorFactory(d91 module, jg3<sa1> saProvider, jg3<Executor> executorProvider) {
        this.saProvider = saProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        yk1 result = new yk1<>(this.saProvider.get(), this.executorProvider.get());
        jx2.o0(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
