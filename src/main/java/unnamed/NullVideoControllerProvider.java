package unnamed;

/**
 * A {@link VideoControllerProvider} that has no {@link AdVideoController}.
 */
public final class NullVideoControllerProvider implements VideoControllerProvider {

  /**
   * Shared instance. The class has no state, so one object serves every caller.
   */
  public static final VideoControllerProvider INSTANCE = new NullVideoControllerProvider();

  /** Always returns null. */
  @Override
  public final AdVideoController getVideoController() {
    return null;
  }
}
