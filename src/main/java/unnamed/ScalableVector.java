/*
 * VectorBase subclass adding start and end coordinates and marked Cloneable.
 */
package unnamed;

public class ScalableVector extends VectorBase implements Cloneable {
    public float startX, startY;
    public float endX, endY;
}
