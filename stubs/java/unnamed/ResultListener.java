// Stand-in for an ad SDK interface, used only as a type.
package unnamed;

public interface ResultListener {}
