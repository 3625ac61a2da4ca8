// Stand-in for the ad SDK's request extras.
package unnamed;

public class RequestExtras {
    public Object data;
}
