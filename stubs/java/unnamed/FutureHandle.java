// Stand-in for an ad SDK future type, used only as a type.
package unnamed;

public interface FutureHandle {}
