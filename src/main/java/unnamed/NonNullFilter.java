/*
 * Transformer that copies a list of ResultItem, dropping null entries and keeping their order. The
 * class has no state, so the shared NON_NULL_FILTER instance can be reused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Transformer {
    public static final Transformer NON_NULL_FILTER = new NonNullFilter();

    @Override
    public final Object apply(Object input) {
        ArrayList nonNull = new ArrayList();
        for (ResultItem item : (List<ResultItem>) input) {
            if (item != null) {
                nonNull.add(item);
            }
        }
        return nonNull;
    }
}
