// Stand-in for an obfuscated ad SDK loader (used by SingleClickGuard); does nothing.
package unnamed;

public class cl1 {
    public void J0() {
    }
}
