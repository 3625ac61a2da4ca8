// Stand-in for the gms provider that LazyHolder double-checks.
package unnamed;

public class ProviderDelegate implements Provider {
    public ProviderDelegate(ConfigValueFactory factory) {}
    public Object get() { return null; }
}
