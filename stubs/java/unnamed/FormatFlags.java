// Stand-in for the ad SDK's format flags.
package unnamed;

public class FormatFlags {
    public FormatFlags(boolean a, boolean b, boolean c) {}
}
