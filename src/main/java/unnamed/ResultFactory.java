package unnamed;

public final class ResultFactory implements Factory {
    public final InstanceProvider<SdkEnvironment> module;

    public ResultFactory(ProviderModule providerModule, InstanceProvider<SdkEnvironment> environmentProvider) {
        this.module = environmentProvider;
    }

    @Override
    public final Object get() {
        ClientSettings result = this.module.get().settings;
        NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
