/*
 * Exposes a shared INSTANCE built during class initialization; get forwards to a delegate made by
 * NullChecks.memoize over a SupplierWrapper around a new ConfigValueSupplier.
 */
package unnamed;

public final class SingletonProvider implements Provider {

    public static final SingletonProvider INSTANCE;

    public final Provider<ConfigValue> delegate;

    @Override public final Object get() {
        return this.delegate.get();
    }
    static {
        INSTANCE = new SingletonProvider();
    }

    public SingletonProvider() {
        ConfigValueSupplier valueSupplier = new ConfigValueSupplier();
        SupplierWrapper wrapper = new SupplierWrapper<>(valueSupplier);
        this.delegate = NullChecks.memoize(wrapper);
    }
}
