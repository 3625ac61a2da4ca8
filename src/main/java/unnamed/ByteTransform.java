package unnamed;

/**
 * Produces a byte array from a range of a buffer.
 */
public interface ByteTransform {
    /**
     * @param buffer        The buffer holding the range.
     * @param offset        The offset in the buffer.
     * @param bytesToUpdate The number of bytes in the range.
     */
    byte[] transform(byte[] buffer, int offset, int bytesToUpdate);
}
