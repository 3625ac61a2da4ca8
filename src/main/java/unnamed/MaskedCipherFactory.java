/*
 * Block cipher base whose create hook builds a MaskedCipher from given key bytes and key size;
 * construction passes the key up.
 */
package unnamed;

import java.security.InvalidKeyException;

/**
 * Cipher base that creates {@link MaskedCipher} instances.
 */
public final class MaskedCipherFactory extends BlockCipherBase {
  public MaskedCipherFactory(byte[] key) throws InvalidKeyException {
    super(key);
  }

  @Override
  public final BlockCipher create(byte[] key, int keySize) throws InvalidKeyException {
    return new MaskedCipher(key, keySize);
  }
}
