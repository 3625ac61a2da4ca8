// Stand-in for androidx's SimpleArrayMap (whose size is a field).
package unnamed;

public class ArrayMapCompat<K, V> {
    public int size;
    /**
     * This stub stores nothing and returns null, unlike SimpleArrayMap.put, which keeps the pair
     * and returns the value it replaced.
     */
    public V put(K key, V value) { return null; }
    public K keyAt(int index) { return null; }
}
