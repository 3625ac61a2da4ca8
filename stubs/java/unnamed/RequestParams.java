// Stand-in for the ad SDK's request params.
package unnamed;

public class RequestParams {
    public RequestExtras extras;
}
