package unnamed;

import android.content.Context;

/**
 * Binding factory for RequestUriMapper.
 */
public final class UriMapperFactory
        implements BindingFactory {

    public final BindingProvider<Context> context;

    public final BindingProvider<ConfigHolder> config;

    public final BindingProvider<RequestFactory> client;

    public UriMapperFactory(BindingProvider<Context> contextProvider,
                            BindingProvider<ConfigHolder> configProvider,
                            BindingProvider<RequestFactory> clientProvider) {
        this.context = contextProvider;
        this.config = configProvider;
        this.client = clientProvider;
    }

    /**
     * Builds a new RequestUriMapper on every call from the current provider values; nothing is
     * cached.
     */
    @Override
    public final Object get() {
        Context context = this.context.get();
        ConfigHolder config = this.config.get();
        RequestUriMapper mapper = new RequestUriMapper(context, config, this.client
                .get());
        NullChecks.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
