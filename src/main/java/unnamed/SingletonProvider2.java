package unnamed;

public final class SingletonProvider2
        implements Provider<ConfigFlags> {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();

    public final Provider<ConfigFlags> provider;

    /**
     * The one ConfigFlagsImpl created here is wrapped by NullChecks.memoize, and get delegates to
     * that supplier.
     */
    public SingletonProvider2() {
        ConfigFlagsImpl flags = new ConfigFlagsImpl();
        InstanceSupplier supplier = new InstanceSupplier<>(flags);
        provider = NullChecks.memoize(supplier);
    }

    @Override
    public final ConfigFlags get() {
        return provider.get();
    }
}
