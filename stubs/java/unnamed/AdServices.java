// Stand-in for the ad SDK's services singleton.
package unnamed;

public class AdServices {
    public static AdServices instance;
    public SdkEnvironment environment;
}
