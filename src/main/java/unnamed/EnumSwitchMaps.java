/*
 * Holds two int tables, indexed by enum ordinal, that map values of ProtoValueType and
 * FieldCategory to case numbers 1 to 3. Every index not set here stays 0. Both tables are filled
 * once, in the static initializer.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over {@link ProtoValueType} and {@link FieldCategory}.
 */
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ProtoValueType = new int[ProtoValueType.values().length];
    public static final int[] $SwitchMap$unnamed$FieldCategory;

    static {
        // Each entry sits in its own try, so a NoSuchFieldError raised while resolving the named
        // constant leaves that entry at 0 instead of failing class initialization.
        try {
            ProtoValueType type = ProtoValueType.BYTE_STRING;
            $SwitchMap$unnamed$ProtoValueType[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoValueType type = ProtoValueType.MESSAGE;
            $SwitchMap$unnamed$ProtoValueType[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoValueType type = ProtoValueType.STRING;
            $SwitchMap$unnamed$ProtoValueType[6] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from FieldCategory.values(), so the table has one slot per constant.
        $SwitchMap$unnamed$FieldCategory = new int[FieldCategory.values().length];
        try {
            $SwitchMap$unnamed$FieldCategory[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCategory[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCategory[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
