/*
 * Provider that returns the string held by a StringModule and refuses a null value.
 */
package unnamed;

public final class StringProviderFactory implements Provider {
    public final StringModule module;

    public StringProviderFactory(StringModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return provideValue(module);
    }

    /**
     * Reads the module's value at call time, so a null value fails in NullChecks with the fixed
     * message.
     */
    public static String provideValue(StringModule module) {
        String value = module.value;
        NullChecks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
