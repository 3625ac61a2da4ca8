// Stand-in for lottie's JsonReader.
package unnamed;

public interface JsonTokenReader {
    enum Token { BEGIN_ARRAY }
    class KeySet {
        /**
         * This stub ignores the names, unlike lottie's JsonReader.Options.of, which keeps them for
         * selectName to match.
         */
        public static KeySet of(String... names) { return new KeySet(); }
    }
    Token peek();
    void beginArray();
    void endArray();
    double nextDouble();
    boolean hasNext();
    void skipValue();
    int selectName(KeySet names);
    String nextString();
    boolean nextBoolean();
}
