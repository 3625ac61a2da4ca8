/*
 * Returns the cachedValue currently held by the shared ModuleState, read again on every get call.
 */
package unnamed;

public final class CacheValueGetter implements Provider {
    public final ModuleState state;

    public CacheValueGetter(ModuleState state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        return this.state.cachedValue;
    }
}
