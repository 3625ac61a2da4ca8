package unnamed;

public final class SingletonProvider implements Provider {

    public static final SingletonProvider INSTANCE;

    public final Provider<ConfigValue> delegate;

    /**
     * Every call forwards to the delegate built in the constructor.
     */
    @Override public final Object get() {
        Object value = this.delegate.get();
        return value;
    }
    static {
        // This instance is created once, but the public constructor still allows others.
        SingletonProvider instance = new SingletonProvider();
        INSTANCE = instance;
    }

    public SingletonProvider() {
        ConfigValueSupplier valueSupplier = new ConfigValueSupplier();
        SupplierWrapper wrapper = new SupplierWrapper<>(valueSupplier);
        this.delegate = NullChecks.memoize(wrapper);
    }
}
