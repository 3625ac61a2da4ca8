// Stand-in for the ad SDK's component target.
package unnamed;

public interface ComponentTarget {
    void applyComponent(Component component);
}
