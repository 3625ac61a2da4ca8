/*
 * Session flags backed by a config flag factory for one package URI. isFlagSet reads the stored
 * flag on each call, while isEnabled always returns true.
 */
package unnamed;

public final class MeasurementFlags implements SessionFlags {

    /**
     * Set once in the static initializer, and only the first of the three flags created there is
     * kept.
     */
    public static final Provider<Boolean> checkOnResetFlag;

    static {
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));
        checkOnResetFlag = factory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.createFlag("measurement.client.sessions.check_on_startup", true);
        factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isFlagSet() {
        return checkOnResetFlag.get().booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

}
