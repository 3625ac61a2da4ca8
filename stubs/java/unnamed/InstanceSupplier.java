// Stand-in for Guava's Suppliers.ofInstance: always yields the given value.
package unnamed;

public class InstanceSupplier<T> implements Provider<T> {
    public final T value;
    public InstanceSupplier(T value) { this.value = value; }
    public T get() { return value; }
}
