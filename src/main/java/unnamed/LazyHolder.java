/*
 * Exposes one shared instance whose get() delegates to a ConfigValueFactory-backed provider passed
 * through NullChecks.doubleCheck.
 */
package unnamed;

public final class LazyHolder implements Provider {
    public final Provider<ConfigValue> provider;
    public static final LazyHolder INSTANCE = new LazyHolder();
    @SuppressWarnings("unchecked")
    public LazyHolder() {
        this.provider = NullChecks.doubleCheck(new ProviderDelegate(new ConfigValueFactory()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
