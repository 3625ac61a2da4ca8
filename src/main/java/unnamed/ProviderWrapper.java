/*
 * On each get(), pairs the current OmidAdSession from the provider with
 * ResultDefaults.defaultValue in a new ResultHolder.
 */
package unnamed;

public final class ProviderWrapper implements Provider {
  public final Provider<OmidAdSession> provider;

  public ProviderWrapper(
          MainModule module, Provider<OmidAdSession> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    ResultHolder<OmidAdSession> holder =
            new ResultHolder<OmidAdSession>(provider.get(), ResultDefaults.defaultValue);
    NullChecks.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
