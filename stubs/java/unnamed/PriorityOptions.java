// Stand-in for the ad SDK's load priority.
package unnamed;

public class PriorityOptions {
    public PriorityOptions(int priority) {}
}
