// Stand-in for one of protobuf's ListFieldSchema implementations.
package unnamed;

import java.util.List;

public class UnsafeFieldAccessor extends FieldAccessor {
    public UnsafeFieldAccessor(AccessorKey key) { super(key); }
    public void makeImmutable(Object target, long offset) {}
    /**
     * Returns null here, whereas protobuf creates a missing list.
     */
    public <L> List<L> getList(Object target, long offset) { return null; }
    public <L> void putObject(Object target, Object value, long offset) {}
}
