package unnamed;

import android.content.Context;

/**
 * Binding factory for RequestUriMapper.
 */
public final class UriMapperFactory
        implements Provider {

    public final Provider<Context> context;

    public final Provider<ConfigHolder> config;

    public final Provider<RequestFactory> client;

    public UriMapperFactory(Provider<Context> contextProvider,
                            Provider<ConfigHolder> configProvider,
                            Provider<RequestFactory> clientProvider) {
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
