// Stand-in for a gms config type, used only as a type.
package unnamed;

public interface ConfigFlags {}
