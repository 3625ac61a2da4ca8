// Stand-in for Guava's Function as the ad SDK uses it.
package unnamed;

public interface Transformer {
    Object apply(Object input);
}
