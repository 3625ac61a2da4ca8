/*
 * Provider that builds a new sa1 from optionsProvider's current value on each get().
 */
package unnamed;

public final class ServiceFactory implements Provider {
    public final Provider<fv0> optionsProvider;

    public ServiceFactory(Provider<fv0> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        return new sa1(this.optionsProvider.get());
    }
}
