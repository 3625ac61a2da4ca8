// Stand-in for the ad SDK's network response.
package unnamed;

public class NetworkResponse {
    public byte[] data;
}
