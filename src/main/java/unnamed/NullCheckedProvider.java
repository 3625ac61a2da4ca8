package unnamed;

public final class NullCheckedProvider implements Provider {

    public final Provider<ServiceClient> provider;

    @Override public final Object get() {
        ServiceClient client = this.provider.get();
        // A new ResultHolder is made on each call, pairing the client with Defaults.VALUE.
        ResultHolder wrapper = new ResultHolder<>(client, Defaults.VALUE);
        // This checks a freshly constructed object, so it cannot throw here.
        NullChecks.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }

    public NullCheckedProvider(ServiceModule module, Provider<ServiceClient> provider) {
        this.provider = provider;
    }
}
