/*
 * Provider that builds a new RequestUriMapper from a context, a config holder and a request
 * factory, each taken from its own provider when get is called.
 */
package unnamed;

import android.content.Context;

public final class UriMapperFactory
        implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<ConfigHolder> configProvider;

    public final Provider<RequestFactory> requestFactoryProvider;

    public UriMapperFactory(Provider<Context> contextProvider,
                            Provider<ConfigHolder> configProvider,
                            Provider<RequestFactory> requestFactoryProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public final Object get() {
        // The three providers are resolved once per call, in the order context, config, request
        // factory.
        Context context = this.contextProvider.get();
        ConfigHolder config = this.configProvider.get();
        RequestUriMapper mapper = new RequestUriMapper(context, config, this.requestFactoryProvider
                .get());
        NullChecks.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
