// Stand-in for the ad SDK factory that DependencyProvider applies to its source value.
package unnamed;

public interface ValueFactory {
    Object create(Object source);
}
