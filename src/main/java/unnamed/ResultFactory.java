/*
 * Provider that returns the ClientSettings in the settings field of the environment from the
 * injected provider. The environment is fetched again on each get and passed through
 * NullChecks.checkNotNull before the settings are returned.
 */
package unnamed;

public final class ResultFactory implements Provider {
    public final Provider<SdkEnvironment> environmentProvider;

    public ResultFactory(ProviderModule providerModule, Provider<SdkEnvironment> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public final Object get() {
        ClientSettings result = this.environmentProvider.get().settings;
        NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
