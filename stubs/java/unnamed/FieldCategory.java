// Stand-in for protobuf's FieldType.Collection, in its order.
package unnamed;

public enum FieldCategory {
    SCALAR, VECTOR, PACKED_VECTOR, MAP
}
