// Stand-in for protobuf's ByteString.
package unnamed;

public class ViewNode {
    public static final ViewNode EMPTY = new ViewNode();
    /**
     * Drops the bytes; ByteString.copyFrom keeps a copy.
     */
    public static ViewNode copyFrom(byte[] bytes, int offset, int size) { return EMPTY; }
    public static ViewNode wrap(byte[] bytes) { return EMPTY; }
    public int getLevel() { return 0; }
    public boolean isLeaf() { return false; }
}
