// Stand-in for the ad SDK video controller, used only as a type.
package unnamed;

public interface AdVideoController {}
