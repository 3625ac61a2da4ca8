// Stand-in for a protobuf marker type, used only as a type.
package unnamed;

public class ReaderMarker {}
