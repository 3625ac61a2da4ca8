// Stand-in for protobuf's CodedInputStream.
package unnamed;

public abstract class CodedReader {
    public CodedReader(ReaderMarker marker) {}
    public static int decodeZigZag32(int n) { return (n >>> 1) ^ -(n & 1); }
    public static long decodeZigZag64(long n) { return (n >>> 1) ^ -(n & 1); }
    public abstract int readTag();
    public abstract double readDouble();
    public abstract float readFloat();
    public abstract long readInt64();
    public abstract long readUInt64();
    public abstract int readInt32();
    public abstract long readFixed64();
    public abstract int readFixed32();
    public abstract boolean readBool();
    public abstract String readString();
    public abstract String readStringRequireUtf8();
    public abstract ViewNode readBytes();
    public abstract int readUInt32();
    public abstract int readEnumValue();
    public abstract int readSFixed32();
    public abstract long readSFixed64();
    public abstract int readSInt32();
    public abstract long readSInt64();
    public abstract boolean isAtEnd();
    public abstract int getBytesUntilLimit();
    public abstract void checkLastTagWas(int value);
    public abstract boolean skipField(int tag) throws InvalidDataException;
    public abstract int pushLimit(int byteLimit);
    public abstract void popLimit(int oldLimit);
}
