// Stand-in for an ad SDK DI module holding the request params.
package unnamed;

public class OwnerModule {
    public RequestParams requestParams;
}
