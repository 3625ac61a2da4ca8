package unnamed;

/**
 * Holds one AdRequestPipeline, with the reference fixed at construction.
 */
public final class ConfigHolder2 {
    public final AdRequestPipeline config;

    public ConfigHolder2(AdRequestPipeline config) {
        this.config = config;
    }
}
