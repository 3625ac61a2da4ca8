// Stand-in for Tink's per-thread SecureRandom.
package unnamed;

import java.security.SecureRandom;

public class SecureRandomThreadLocal extends ThreadLocal<SecureRandom> {
    protected SecureRandom initialValue() { return new SecureRandom(); }
}
