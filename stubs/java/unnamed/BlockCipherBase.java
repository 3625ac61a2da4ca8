// Stand-in for Tink's cipher factory base.
package unnamed;

import java.security.InvalidKeyException;

public abstract class BlockCipherBase {
    public BlockCipherBase(byte[] key) throws InvalidKeyException {}
    public abstract BlockCipher create(byte[] key, int keySize) throws InvalidKeyException;
}
