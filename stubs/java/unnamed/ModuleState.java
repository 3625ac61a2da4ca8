// Stand-in for an ad SDK DI module state holding a cached value.
package unnamed;

public class ModuleState {
    public Object cachedValue;
}
