/*
 * Provider that builds a ResultHolder around a new CacheLoader. The loader is built from a
 * context, the config, a background executor and a request factory, and
 * ExecutorHolder.defaultExecutor is passed to the holder alongside it.
 */
package unnamed;

import android.content.Context;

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
        // All four dependencies are read before construction, so a failure in any provider stops
        // get() before a loader exists.
        final Context context = this.contextProvider.get();
        final ConfigHolder config = this.configProvider.get();
        final BackgroundExecutor executor = this.executorProvider.get();
        final RequestFactory requestFactory = this.requestFactoryProvider.get();
        final ResultHolder resultHolder = new ResultHolder<>(new CacheLoader(context, config, executor, requestFactory), ExecutorHolder.defaultExecutor);
        // This is the non-null rule for @Provides methods; the message passed here is the text
        // used if the check fails.
        NullChecks.checkNotNull(resultHolder, "Cannot return null from a non-@Nullable @Provides method");
        return resultHolder;
    }
}
