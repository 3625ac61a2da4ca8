// Stand-in for the ad SDK's async future.
package unnamed;

public class AsyncFuture {
    public Object result;
}
