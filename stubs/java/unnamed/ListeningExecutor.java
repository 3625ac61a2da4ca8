// Stand-in for Guava's listening executor decorator.
package unnamed;

import java.util.concurrent.Executor;

public class ListeningExecutor {
    public ListeningExecutor(Executor executor) {}
}
