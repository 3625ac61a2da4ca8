// Stand-in for the Play services Tasks.call: runs the callable on the executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner {
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        final Object[] result = new Object[1];
        executor.execute(() -> {
            try {
                result[0] = callable.call();
            } catch (Exception e) {
                // Tasks.call would fail the task instead of throwing.
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return new Task<>(value);
    }
}
