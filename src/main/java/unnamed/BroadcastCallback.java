/*
 * The default body is empty, so implementers override it only if they need it.
 */
package unnamed;

/**
 * Told by BroadcastHelper when the system closes its dialogs (e.g. the home key is pressed).
 */
public interface BroadcastCallback {
    default void onSystemDialogsClosed(String reason) {
    }
}
