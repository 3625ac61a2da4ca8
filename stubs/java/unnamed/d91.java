// Stand-in for an obfuscated ad SDK type (d91), used only as a type.
package unnamed;

public class d91 {}
