// Stand-in for one of protobuf's ListFieldSchema implementations.
package unnamed;

import java.util.List;

public class MemoryFieldAccessor extends FieldAccessor {
    public MemoryFieldAccessor(AccessorKey key) { super(key); }
    public void makeImmutable(Object target, long offset) {}
    public <L> List<L> getList(Object target, long offset) { return null; }
    public <L> void putObject(Object target, Object value, long offset) {}
}
