/*
 * A mutable key/value pair owned by a SortedMapHolder and ordered by its key. Equality and hashing
 * follow the java.util.Map.Entry contract, so an entry equals any Map.Entry with an equal key and
 * value. setValue consults the owner before changing anything.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final SortedMapHolder owner;
    public final Comparable key;
    public Object value;

    public MapEntry(SortedMapHolder owner, Comparable key, Object value) {
        super();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object otherKey = entry.getKey();
        // Keys and values are compared null-safely: two null keys count as equal.
        if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
            Object otherValue = entry.getValue();
            if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int compareTo(Object object) {
        MapEntry other = (MapEntry) object;
        // Only keys are compared. A non-MapEntry argument throws ClassCastException, and a null
        // key here throws NullPointerException.
        return this.key.compareTo(other.key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable key = this.key;
        int valueHash = 0;
        int keyHash = key == null ? 0 : key.hashCode();
        Object value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // XOR of the key and value hashes is the Map.Entry hash rule, so equal entries hash alike
        // across implementations. Key hash 6 and value hash 3 give 5.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object object) {
        // The owner check comes before the assignment, so if it throws, the old value stays.
        SortedMapHolder.checkMutable(this.owner);
        Object previous = this.value;
        this.value = object;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The capacity is exact: key "a" and value "1" need 1 + 1 + 1 = 3 chars for "a=1".
        StringBuilder stringBuilder = new StringBuilder(keyText.length() + 1 + valueText.length());
        stringBuilder.append(keyText);
        stringBuilder.append("=");
        stringBuilder.append(valueText);
        return stringBuilder.toString();
    }
}
