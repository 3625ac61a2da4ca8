/*
 * Reads one shape group object from a JSON token stream into a ShapeGroupModel.
 */
package unnamed;

public class ShapeParser {
    /**
     * The position of each key sets its case number in parseShapeGroup, so reordering these keys
     * would assign values to the wrong fields.
     */
    public static JsonTokenReader.KeySet NAMES = JsonTokenReader.KeySet.of("nm", "c", "o", "tr", "hd");

    public static ShapeGroupModel parseShapeGroup(JsonTokenReader reader, AnimationComposition composition) {
        String name = null;
        FloatAnimation changeAnimation = null;
        FloatAnimation cornerRadiusAnimation = null;
        TransformAnimation rotationAnimation = null;
        boolean hd = false;

        // "nm" gives the name, "c" and "o" two float animations, "tr" a transform and "hd" a
        // boolean, while unknown keys are skipped. Absent keys leave their field null, or false
        // for hd, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    changeAnimation = ParcelUtils.readFloatAnimation(reader, composition, false);
                    break;
                case 2:
                    cornerRadiusAnimation = ParcelUtils.readFloatAnimation(reader, composition, false);
                    break;
                case 3:
                    rotationAnimation = TransformParser.parse(reader, composition);
                    break;
                case 4:
                    hd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroupModel(name, changeAnimation, cornerRadiusAnimation, rotationAnimation, hd);
    }
}
