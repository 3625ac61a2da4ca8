// Stand-in for a gms parcelable pair of ints.
package unnamed;

public class IntPair {
    public IntPair(int first, int second) {}
}
