// Stand-in for a gms parcelable token.
package unnamed;

public class LocalToken {
    public LocalToken(String token) {}
}
