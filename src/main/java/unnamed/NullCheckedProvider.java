package unnamed;

public final class NullCheckedProvider implements ProviderFactory {

    public final InstanceProvider<ServiceClient> provider;

    @Override public final Object get() {
        ServiceClient client = this.provider.get();
        // A new ClientWrapper is made on each call, pairing the client with Defaults.VALUE.
        ClientWrapper wrapper = new ClientWrapper<>(client, Defaults.VALUE);
        // This checks a freshly constructed object, so it cannot throw here.
        NullChecks.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }

    public NullCheckedProvider(ServiceModule module, InstanceProvider<ServiceClient> provider) {
        this.provider = provider;
    }
}
