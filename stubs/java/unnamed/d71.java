// Stand-in for an obfuscated ad SDK logger/reporter (used by SingleClickGuard); does nothing.
package unnamed;

public class d71 {
    public void V() {
    }
}
