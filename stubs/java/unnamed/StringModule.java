// Stand-in for an ad SDK DI module holding a string.
package unnamed;

public class StringModule {
    public String value;
}
