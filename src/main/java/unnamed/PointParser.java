/*
 * Reads a point given either as a JSON array or as two bare numbers. It ignores anything after x
 * and y, and scales each coordinate as a percentage of scale, so [50, 25] with scale 2 gives (1.0,
 * 0.5).
 */
package unnamed;

import android.graphics.PointF;

public class PointParser implements ValueParser {
    public static final PointParser INSTANCE = new PointParser();

    @Override
    public Object parse(JsonTokenReader reader, float scale) {
        boolean isArray = reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Values after the first two, such as a third coordinate, are skipped so that endArray can
        // close the array.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Values are given as percentages
        return new PointF((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
