/*
 * On every get, reads the source holder's current value and returns factory.create of it, cast
 * unchecked to T; nothing is kept between calls.
 */
package unnamed;

public final class DependencyProvider<T> implements Provider<T> {

    public final SourceHolder source;
    public final ValueFactory factory;

    @Override public final T get() {
        SourceHolder holder = this.source;
        return (T) factory.create(holder.value);
    }

    public DependencyProvider(SourceHolder source, ValueFactory factory) {
        this.source = source;
        this.factory = factory;
    }
}
