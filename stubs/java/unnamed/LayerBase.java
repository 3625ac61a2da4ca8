// Stand-in for a lottie type, used only as a type.
package unnamed;

public interface LayerBase {}
