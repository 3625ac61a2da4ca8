// Stand-in for an obfuscated ad SDK navigator (used by SingleClickGuard); does nothing.
package unnamed;

public class me1 {
    public void H0(Runnable action) {
    }
}
