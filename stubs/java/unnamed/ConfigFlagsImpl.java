// Stand-in for the gms ConfigFlags implementation.
package unnamed;

public class ConfigFlagsImpl implements ConfigFlags {}
