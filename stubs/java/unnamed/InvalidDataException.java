// Stand-in for protobuf's InvalidProtocolBufferException.
package unnamed;

import java.io.IOException;

public class InvalidDataException extends IOException {
    public InvalidDataException(String message) { super(message); }
    public static InvalidDataException invalidTag() { return new InvalidDataException("Protocol message contained an invalid tag (zero)."); }
    /**
     * This stub's messages for negativeSize, truncatedMessage and malformedVarint are shorter than
     * protobuf's.
     */
    public static InvalidDataException negativeSize() { return new InvalidDataException("Protocol message contained a field with a negative size."); }
    public static InvalidDataException truncatedMessage() { return new InvalidDataException("Protocol message ended unexpectedly in the middle of a field."); }
    public static InvalidDataException invalidEndTag() { return new InvalidDataException("Protocol message end-group tag did not match expected tag."); }
    public static InvalidDataException invalidWireType() { return new InvalidDataException("Protocol message tag had invalid wire type."); }
    public static InvalidDataException malformedVarint() { return new InvalidDataException("Protocol message contained a malformed varint."); }
}
