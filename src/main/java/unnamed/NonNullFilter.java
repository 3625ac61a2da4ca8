package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Transformer {
    public static final Transformer NON_NULL_FILTER = new NonNullFilter();

    @Override
    public final Object apply(Object obj) {
        ArrayList arrayList = new ArrayList();
        for (ResultItem item : (List<ResultItem>) obj) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
