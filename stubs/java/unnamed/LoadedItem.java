// Stand-in for an ad SDK type, used only as a type.
package unnamed;

public class LoadedItem {}
