/*
 * One method returns an AdVideoController or throws VideoControllerException.
 */
package unnamed;

public interface VideoControllerProvider {
    AdVideoController getVideoController() throws VideoControllerException;
}
