// Stand-in for an obfuscated ad SDK action (used by SingleClickGuard); does nothing.
package unnamed;

public class jw3 {
    public static void p() {
    }
}
