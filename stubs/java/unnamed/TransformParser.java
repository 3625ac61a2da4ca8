// Stand-in for lottie's AnimatableTransformParser.
package unnamed;

public final class TransformParser {
    /**
     * Returns null without reading; lottie parses a transform.
     */
    public static TransformAnimation parse(JsonTokenReader reader, AnimationComposition composition) { return null; }
}
