// Stand-in for the ad SDK's ad request pipeline.
package unnamed;

public class AdRequestPipeline {
    public Tracker tracker;
    public int state;
    public ResultListener listener;
    public RequestSource requestSource;
    public ResultSink resultSink;
    public void processNext(RequestSource source) {}
    public static class Tracker {
        public Source source;
    }
    public interface Source {
        Object obtain();
    }
    public interface RequestSource {
        PendingRequest next();
    }
    public interface ResultSink {
        void deliver(AdLoadResult result);
        void deliverError(Throwable error);
    }
}
