// Stand-in for an ad SDK class, used only as a type.
package unnamed;

public class NativeOptions {}
