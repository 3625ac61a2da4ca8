package unnamed;

public final class DependencyProvider implements ValueProvider {

    public final SourceHolder source;
    public final ValueFactory factory;

    @Override public final Object get() {
        SourceHolder holder = this.source;
        // holder.value is read on every call, so the factory always receives the current value.
        Object result = factory.create(holder.value);
        return result;
    }

    public DependencyProvider(SourceHolder source, ValueFactory factory) {
        this.source = source;
        this.factory = factory;
    }
}
