/*
 * Presents a SortedMapHolder as a live set of map entries: adds, removals, clearing and size go
 * straight to the map, and iteration uses EntrySetIterator over it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final SortedMapHolder map;

    public EntrySetView(SortedMapHolder map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean add(Object object) {
        Map.Entry entry = (Map.Entry) object;
        // An entry counts as present only when its key maps to an equal value, so adding a known
        // key with a new value overwrites it and returns true.
        if (!contains(entry)) {
            map.put((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        Map.Entry entry = (Map.Entry) object;
        Object containedValue = map.get(entry.getKey());
        Object value = entry.getValue();

        return (containedValue == value)
                || (containedValue != null && containedValue.equals(value));
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new EntrySetIterator(map);
    }

    @Override
    public final boolean remove(Object object) {
        Map.Entry entry = (Map.Entry) object;
        if (contains(entry)) {
            // Removal is by key, and happens only after contains confirmed the value matched.
            map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
