// Stand-in for a protobuf key type, used only as a type.
package unnamed;

public class AccessorKey {}
