/*
 * Reports two boolean states, ready and enabled, with no way to set them.
 */
package unnamed;

public interface ToggleState {

    boolean isReady();

    boolean isEnabled();
}
