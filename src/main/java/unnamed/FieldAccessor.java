/*
 * Declares operations on fields located by an offset within an object: making one immutable,
 * reading one as a list, and storing an object into one. Two shared instances are created eagerly
 * when the class loads. The constructor ignores its key argument.
 */
package unnamed;

import java.util.List;

/**
 * Accesses list fields of an object at a given offset.
 */
public abstract class FieldAccessor {
    public static final FieldAccessor UNSAFE_ACCESSOR = new UnsafeFieldAccessor(null);

    public static final FieldAccessor MEMORY_ACCESSOR = new MemoryFieldAccessor(null);

    public FieldAccessor(AccessorKey key) {}

    public abstract void makeImmutable(Object target, long offset);

    public abstract <L> List<L> getList(Object target, long offset);

    public abstract <L> void putObject(Object target, Object value, long offset);
}
