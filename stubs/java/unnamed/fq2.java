// Stand-in for an obfuscated ad SDK type (fq2), used only as a type.
package unnamed;

public class fq2 {}
