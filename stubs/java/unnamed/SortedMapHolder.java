// Stand-in for protobuf's SmallSortedMap (a sorted map).
package unnamed;

import java.util.TreeMap;

public class SortedMapHolder extends TreeMap<Comparable, Object> {
    public static void checkMutable(SortedMapHolder map) {}
}
