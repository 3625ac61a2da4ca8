package unnamed;

public final class ConsumerAdapter implements ObjectConsumer {

    public final Component component;
    @Override public final void accept(Object o) {
        // Any argument that is not a ComponentTarget throws ClassCastException here.
        ComponentTarget target = (ComponentTarget)o;
        Component component = this.component;
        target.applyComponent(component);
    }

    public ConsumerAdapter(Component component) {
        this.component = component;
    }
}
