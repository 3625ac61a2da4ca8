package unnamed;

import android.content.Context;

/**
 * Every get() builds a new ResultHolder, pulling each dependency from its provider at call time,
 * so nothing is cached here.
 */
public final class CacheFactory implements Provider
{
    public final CacheModule module;
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<ConfigHolder> configProvider;
    public final DependencyProvider<BackgroundExecutor> executorProvider;
    public final DependencyProvider<RequestFactory> requestFactoryProvider;
    
    public CacheFactory(final CacheModule module, final DependencyProvider<Context> contextProvider, final DependencyProvider<ConfigHolder> configProvider, final DependencyProvider<BackgroundExecutor> executorProvider, final DependencyProvider<RequestFactory> requestFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }
    
    @Override
    public final Object get() {
        final Context value = this.contextProvider.get();
        final ConfigHolder value2 = this.configProvider.get();
        final BackgroundExecutor value3 = this.executorProvider.get();
        final RequestFactory value4 = this.requestFactoryProvider.get();
        // The holder is paired with ExecutorHolder.defaultExecutor. The injected
        // BackgroundExecutor is passed only to CacheLoader.
        final ResultHolder resultHolder = new ResultHolder<>(new CacheLoader(value, value2, value3, value4), ExecutorHolder.defaultExecutor);
        NullChecks.checkNotNull(resultHolder, "Cannot return null from a non-@Nullable @Provides method");
        return resultHolder;
    }
}
