// Stand-in for an ad SDK task run on its background executor.
package unnamed;

import java.util.concurrent.Executor;

public class DeferredTask {
    public Executor backgroundExecutor;
    public void perform() {}
}
