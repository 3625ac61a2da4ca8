// Stand-in for an ad SDK component, used only as a type.
package unnamed;

public class Component {}
