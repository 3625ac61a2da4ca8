// Stand-in for protobuf's SmallSortedMap entry iterator.
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * remove() is not overridden, so it throws UnsupportedOperationException here, unlike protobuf's
 * entry iterator, which removes the entry.
 */
public class EntrySetIterator implements Iterator<Map.Entry> {
    public final Iterator<? extends Map.Entry> entries;
    public EntrySetIterator(SortedMapHolder map) { entries = map.entrySet().iterator(); }
    public boolean hasNext() { return entries.hasNext(); }
    public Map.Entry next() { return entries.next(); }
}
