/*
 * A singleton Provider of ConfigFlags: the constructor runs once for INSTANCE, and every get goes
 * through the supplier returned by NullChecks.memoize.
 */
package unnamed;

public final class ConfigFlagsProvider
        implements Provider<ConfigFlags> {
    public static final ConfigFlagsProvider INSTANCE = new ConfigFlagsProvider();

    public final Provider<ConfigFlags> provider;

    /**
     * The one ConfigFlagsImpl created here is wrapped by NullChecks.memoize, and get delegates to
     * that supplier.
     */
    public ConfigFlagsProvider() {
        ConfigFlagsImpl flags = new ConfigFlagsImpl();
        InstanceSupplier supplier = new InstanceSupplier<>(flags);
        provider = NullChecks.memoize(supplier);
    }

    @Override
    public final ConfigFlags get() {
        return provider.get();
    }
}
