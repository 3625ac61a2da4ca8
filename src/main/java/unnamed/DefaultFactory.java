/*
 * Provider that returns a fresh EmptyAdState on every get call and takes no inputs.
 */
package unnamed;

public final class DefaultFactory implements Provider {
    @Override
    public final Object get() {
        return new EmptyAdState();
    }
}
