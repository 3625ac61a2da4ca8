// Stand-in for the ad SDK's metadata source.
package unnamed;

public interface MetadataSource {
    Object read();
}
