/*
 * Shared provider whose get forwards to a delegate built once per object from a FlagSetSource.
 */
package unnamed;

public final class SingletonSupplier implements Provider {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Provider<FlagSet> delegate = NullChecks.memoize(new InstanceSupplier<>(new FlagSetSource()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
