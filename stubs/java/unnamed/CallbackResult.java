// Stand-in for an ad SDK binder type, used only as a type.
package unnamed;

public interface CallbackResult {}
