package unnamed;

public final class DependencyProvider<T> implements Provider<T> {

    public final ValueHolder2 source;
    public final ValueFactory factory;

    @Override public final T get() {
        ValueHolder2 holder = this.source;
        // holder.value is read on every call, so the factory always receives the current value.
        return (T) factory.create(holder.value);
    }

    public DependencyProvider(ValueHolder2 source, ValueFactory factory) {
        this.source = source;
        this.factory = factory;
    }
}
