// Stand-in for the ad SDK's CSI (client-side instrumentation) reporter.
package unnamed;

import java.util.concurrent.BlockingQueue;

public class CsiReporter {
    public BlockingQueue<CsiReport> queue;
    public Object baseParams;
    public Object mergeParams(Object base, Object params) { return null; }
    public void send(Object params, CsiTarget target) {}
}
