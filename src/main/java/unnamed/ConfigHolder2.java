package unnamed;

/**
 * Holds one SdkConfig, with the reference fixed at construction.
 */
public final class ConfigHolder2 {
    public final SdkConfig config;

    public ConfigHolder2(SdkConfig config) {
        this.config = config;
    }
}
