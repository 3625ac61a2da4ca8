package unnamed;

import java.util.concurrent.Executor;

/**
 * A value paired with the executor it is used on.
 */
public class ResultHolder<T> {
    public final T value;
    public final Executor executor;

    public ResultHolder(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
