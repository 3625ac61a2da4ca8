/*
 * Finishes one step of an AdRequestPipeline, holding the pipeline's monitor for either outcome. On
 * success it attaches freshly read metadata to the result and records it against the next pending
 * request unless the state is 2. It processes the next request if the state was already 1, then
 * sets the state to 1 and delivers the result. On failure it passes the error to the result sink.
 */
package unnamed;

public final class PipelineResultCallback implements FutureResultCallback {
    public final AdRequestPipeline owner;

    public PipelineResultCallback(AdRequestPipeline pipeline) {
        this.owner = pipeline;
    }

    @Override
    public final void onSuccess(Object value) {
        AdLoadResult result = (AdLoadResult) value;
        AdRequestPipeline pipeline = this.owner;
        synchronized (pipeline) {
            result.metadata = ((MetadataSource) pipeline.tracker.source.obtain()).read();
            if (pipeline.state != 2) {
                ResultListener listener = pipeline.listener;
                PendingRequest request = pipeline.requestSource.next();
                ResultRecorder recorder;
                try {
                    // The listener must be a ResultRecorder; a failed cast is reported as
                    // IllegalMonitorStateException.
                    recorder = (ResultRecorder) listener;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                recorder.record(request, result);
            }
            // State is compared here before being overwritten with 1 below, so this call reflects
            // the state on entry.
            if (pipeline.state == 1) {
                pipeline.processNext(pipeline.requestSource);
            }
            pipeline.state = 1;
            pipeline.resultSink.deliver(result);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        AdRequestPipeline pipeline = this.owner;
        synchronized (pipeline) {
            if (pipeline.tracker == null) {
                throw null;
            }
            pipeline.resultSink.deliverError(error);
        }
    }
}
