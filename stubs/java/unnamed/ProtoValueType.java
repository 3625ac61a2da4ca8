// Stand-in for protobuf's JavaType, in its order.
package unnamed;

public enum ProtoValueType {
    VOID, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
