/*
 * Casts each accepted object to ComponentTarget and hands it the Component fixed at construction;
 * a non-ComponentTarget argument throws ClassCastException.
 */
package unnamed;

public final class ConsumerAdapter implements ObjectConsumer {

    public final Component component;
    @Override public final void accept(Object value) {
        ComponentTarget target = (ComponentTarget)value;
        target.applyComponent(this.component);
    }

    public ConsumerAdapter(Component component) {
        this.component = component;
    }
}
