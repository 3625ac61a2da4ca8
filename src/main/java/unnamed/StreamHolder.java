package unnamed;

public final class StreamHolder {
    public ConfigHolder2 stream = null;

    public final void flush() {
        ConfigHolder2 configHolder2 = this.stream;
        if (configHolder2 != null) {
            AdRequestPipeline pipeline = configHolder2.config;
            // Advances while holding the pipeline's monitor. Does nothing if no stream is set.
            synchronized (pipeline) {
                pipeline.processNext(pipeline.requestSource);
            }
        }
    }
}
