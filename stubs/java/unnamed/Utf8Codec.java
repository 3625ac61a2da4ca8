// Stand-in for protobuf's Utf8 decoder.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Utf8Codec {
    /**
     * Malformed bytes become U+FFFD; protobuf's Utf8 throws instead.
     */
    public static String decode(byte[] bytes, int offset, int size) { return new String(bytes, offset, size, StandardCharsets.UTF_8); }
}
