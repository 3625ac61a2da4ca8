// Stand-in for an ad SDK counter.
package unnamed;

public class CounterState {
    public int total;
}
