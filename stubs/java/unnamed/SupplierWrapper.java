// Stand-in for Guava's supplier wrapper around a gms config supplier.
package unnamed;

public class SupplierWrapper<T> implements Provider<T> {
    public SupplierWrapper(ConfigValueSupplier supplier) {}
    public T get() { return null; }
}
