// Stand-in for Tink's masked cipher.
package unnamed;

public class MaskedCipher implements BlockCipher {
    public MaskedCipher(byte[] key, int keySize) {}
}
