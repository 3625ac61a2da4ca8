// Stand-in for an ad SDK counter owner.
package unnamed;

public class CounterOwner {
    public Object target;
}
