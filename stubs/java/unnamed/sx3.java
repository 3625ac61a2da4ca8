// Stand-in for an obfuscated ad SDK type (sx3), used only as a type.
package unnamed;

public class sx3 {}
