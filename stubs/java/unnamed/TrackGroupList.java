// Stand-in for a library type, used only as a type.
package unnamed;

public class TrackGroupList {}
