// Stand-in for AdMob's obfuscated AdRequest and its builder.
package unnamed;

public class oy {
    public oy(a builder) {
    }

    public static class a {
    }
}
