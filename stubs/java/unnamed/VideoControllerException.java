// Stand-in for the ad SDK's video controller exception.
package unnamed;

public class VideoControllerException extends Exception {}
