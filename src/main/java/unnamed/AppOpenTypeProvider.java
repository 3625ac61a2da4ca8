/*
 * Supplies the app-open ad format type as a provider value, checked against null before it is
 * returned.
 */
package unnamed;

/** Provides the app-open {@link AdFormat.AdFormatType}. */
public final class AppOpenTypeProvider implements Provider {
  @Override
  public final Object get() {
    AdFormat.AdFormatType type = AdFormat.AdFormatType.APP_OPEN;
    NullChecks.checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
    return type;
  }
}
