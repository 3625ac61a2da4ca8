// Stand-in for the ad SDK's client registry and its flag values.
package unnamed;

public class AdClientRegistry {
    public static AdClientRegistry instance;
    public FlagValues flags;
    public interface FlagValues {
        <T> T getValue(AdFlags<T> flag);
    }
}
