// Stand-in for the gms measurement session flags.
package unnamed;

public interface SessionFlags {
    boolean isFlagSet();
    boolean isEnabled();
}
