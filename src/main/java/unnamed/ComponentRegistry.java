/*
 * Holds a fixed configuration and a string-keyed map of entries that starts empty and is filled by
 * callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class ComponentRegistry {

    public final Map<String, RegistryEntry> entries;
    public final RegistryConfig config;

    public ComponentRegistry(RegistryConfig config) {
        this.config = config;
        entries = new HashMap<>();
    }
}
