/*
 * Hands out random bytes from a SecureRandom held in a ThreadLocal, so each thread reads its own
 * generator.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomUtil
{
    public static final ThreadLocal<SecureRandom> secureRandom;
    
    static {
        secureRandom = new SecureRandomThreadLocal();
    }
    
    /**
     * Size 0 returns an empty array, and a negative size throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(final int size) {
        final byte[] bytes = new byte[size];
        SecureRandomUtil.secureRandom.get().nextBytes(bytes);
        return bytes;
    }
}
