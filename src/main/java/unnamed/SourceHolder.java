/*
 * Holds one reassignable object reference, shared by everyone holding the box.
 */
package unnamed;

/**
 * A mutable box around one object; value may be reassigned or null.
 */
public final class SourceHolder {
    public Object value;

    public SourceHolder(Object value) {
        this.value = value;
    }
}
