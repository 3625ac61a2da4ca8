// Stand-in for lottie's parsed shape model.
package unnamed;

public class ShapeGroupModel {
    public ShapeGroupModel(String name, FloatAnimation change, FloatAnimation cornerRadius, TransformAnimation transform, boolean hidden) {}
}
