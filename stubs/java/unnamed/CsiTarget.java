// Stand-in for the ad SDK's CSI report target.
package unnamed;

public class CsiTarget {
    public String url;
}
