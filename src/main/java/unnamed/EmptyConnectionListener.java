/*
 * ServiceConnector.Callback implementation with an empty body that declares no members of its own.
 */
package unnamed;

public final class EmptyConnectionListener implements ServiceConnector.Callback {
}
