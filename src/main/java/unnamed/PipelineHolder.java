/*
 * Immutable wrapper that lets one AdRequestPipeline reference be passed around; it adds no
 * behaviour.
 */
package unnamed;

/**
 * Holds one AdRequestPipeline, with the reference fixed at construction.
 */
public final class PipelineHolder {
    public final AdRequestPipeline pipeline;

    public PipelineHolder(AdRequestPipeline pipeline) {
        this.pipeline = pipeline;
    }
}
