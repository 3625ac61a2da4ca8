// Stand-in for an obfuscated ad SDK service (sa1).
package unnamed;

public class sa1 {
    public sa1(fv0 options) {}
}
