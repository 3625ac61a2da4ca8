package unnamed;

import android.text.TextUtils;
import android.view.View;

public class PaneTitleAccessor extends ViewAccessibility.Property {
  public PaneTitleAccessor(final int tag0, final Class type, final int min, final int max) {
    super(tag0, type, min, max);
  }

  /**
   * Returns true when the two titles differ; TextUtils.equals treats two nulls as equal.
   */
  @Override
  public boolean valuesEqual(final Object o, final Object o2) {
    return !TextUtils.equals((CharSequence)o, (CharSequence)o2);
  }

  @Override
  public void setPaneTitle(final View view, final Object object) {
    // View.setAccessibilityPaneTitle requires API level 28.
    view.setAccessibilityPaneTitle((CharSequence)object);
  }

  @Override
  public Object getPaneTitle(final View view) {
    return view.getAccessibilityPaneTitle();
  }
}
