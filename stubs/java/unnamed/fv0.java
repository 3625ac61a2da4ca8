// Stand-in for an obfuscated ad SDK type (fv0), used only as a type.
package unnamed;

public class fv0 {}
