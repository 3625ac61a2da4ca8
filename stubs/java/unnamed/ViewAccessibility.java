// Stand-in for androidx ViewCompat's accessibility view property.
package unnamed;

import android.view.View;

public class ViewAccessibility {
    public abstract static class Property {
        /**
         * Ignores its arguments, which androidx stores.
         */
        public Property(int tagKey, Class type, int contentChangeType, int minSdk) {}
        public abstract boolean valuesEqual(Object a, Object b);
        public abstract void setPaneTitle(View view, Object value);
        public abstract Object getPaneTitle(View view);
    }
}
