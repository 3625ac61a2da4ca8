package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Collector of ad signals for a request.
 */
public final class AdSignalCollector implements SignalCollector<AdSignals> {
    public final Context context;
    public final RequestFactory requestFactory;
    public final SignalStorage storage;
    public final Executor executor;
    public final ConfigHolder config;
    public final SignalRunner signalRunner;

    public AdSignalCollector(
            Context context,
            ConfigHolder config,
            RequestFactory requestFactory,
            Executor backgroundExecutor,
            SignalStorage storage,
            SignalRunner signalRunner) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.storage = storage;
        this.executor = backgroundExecutor;
        this.config = config;
        this.signalRunner = signalRunner;
    }

    /**
     * Whether or not this collector can collect signals for the passed in {@link SignalRequest} and
     * related {@link RequestParams}: the request params must carry extras with data.
     */
    @Override
    public final boolean canCollect(SignalRequest request, RequestParams requestParams) {
        // requestParams itself must be non-null. Collection needs both the extras and their data
        // to be present; if either is null it is skipped.
        RequestExtras requestExtras = requestParams.extras;
        return requestExtras != null && requestExtras.data != null;
    }

    /**
     * Collects signals for the passed in request and related {@link RequestParams} on the
     * executor.
     */
    @Override
    public final ListenableFuture<AdSignals> collectSignals(
            SignalRequest request, RequestParams requestParams) {
        // completion is signalled from the listener added to the returned future, on the same
        // executor, once the transform finishes in any way.
        SignalCompletion completion = new SignalCompletion();

        // Transforming an already completed null future makes SignalTask run on the executor
        // instead of the calling thread. The input value is ignored.
        ListenableFuture<AdSignals> transform =
                Futures.transform(
                        NullChecks.immediateFuture(null),
                        new SignalTask(this, requestParams, request, completion),
                        executor);
        ((ListenerFuture) transform).addListener(completion::complete, executor);

        return transform;
    }
}
