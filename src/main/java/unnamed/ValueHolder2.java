package unnamed;

/**
 * A mutable box around one object; value may be reassigned or null.
 */
public final class ValueHolder2 {
    public Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }
}
