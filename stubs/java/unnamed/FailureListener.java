// Stand-in for the gms OnFailureListener, used only as a type.
package unnamed;

public interface FailureListener {}
