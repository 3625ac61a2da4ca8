// Stand-in for lottie's ValueParser.
package unnamed;

public interface ValueParser {
    Object parse(JsonTokenReader reader, float scale);
}
