/*
 * Supplies the RequestParams stored on an OwnerModule, both from the static provideOwner and from
 * get(), which calls it.
 */
package unnamed;

/** Provides the {@link RequestParams} held by an {@link OwnerModule}. */
public final class ProvidedOwnerFactory implements Provider {
  public final OwnerModule module;

  /**
   * Throws via checkNotNull rather than returning null when the module holds no request params.
   */
  public static RequestParams provideOwner(OwnerModule module) {
    RequestParams requestParams = module.requestParams;
    NullChecks.checkNotNull(
        requestParams, "Cannot return null from a non-@Nullable @Provides method");
    return requestParams;
  }

  public ProvidedOwnerFactory(OwnerModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideOwner(module);
  }
}
