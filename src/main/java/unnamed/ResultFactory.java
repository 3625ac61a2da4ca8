package unnamed;

public final class ResultFactory implements Provider {
    public final Provider<SdkEnvironment> module;

    public ResultFactory(ProviderModule providerModule, Provider<SdkEnvironment> environmentProvider) {
        this.module = environmentProvider;
    }

    @Override
    public final Object get() {
        ClientSettings result = this.module.get().settings;
        NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
