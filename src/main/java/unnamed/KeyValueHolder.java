/*
 * Generic key and value type with no members or behavior.
 */
package unnamed;

public final class KeyValueHolder<K, V> {

}
