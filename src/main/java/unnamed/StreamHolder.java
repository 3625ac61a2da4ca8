/*
 * Holds an optional pipeline link. flush makes the pipeline process its next request while holding
 * the pipeline's lock, and does nothing when no stream is set.
 */
package unnamed;

public final class StreamHolder {
    public PipelineHolder stream = null;

    public final void flush() {
        PipelineHolder holder = this.stream;
        if (holder != null) {
            AdRequestPipeline pipeline = holder.pipeline;
            synchronized (pipeline) {
                pipeline.processNext(pipeline.requestSource);
            }
        }
    }
}
