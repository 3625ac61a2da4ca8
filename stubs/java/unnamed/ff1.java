// Stand-in for an obfuscated ad SDK logger/reporter (used by SingleClickGuard); does nothing.
package unnamed;

public class ff1 {
    public void V() {
    }
}
