// Stand-in for an obfuscated ad SDK type (v81), used only as a type.
package unnamed;

public class v81 {}
