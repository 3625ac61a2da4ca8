// Stand-in for the base class of ScalableVector.
package unnamed;

public class VectorBase {}
