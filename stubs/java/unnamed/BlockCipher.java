// Stand-in for Tink's cipher, used only as a type.
package unnamed;

public interface BlockCipher {}
