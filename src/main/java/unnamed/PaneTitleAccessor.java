/*
 * Reads and writes a view's accessibility pane title through the View API, as a
 * ViewAccessibility.Property.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class PaneTitleAccessor extends ViewAccessibility.Property {
  public PaneTitleAccessor(final int tagKey, final Class type, final int min, final int max) {
    super(tagKey, type, min, max);
  }

  @Override
  public boolean valuesEqual(final Object oldValue, final Object newValue) {
    return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
  }

  @Override
  public void setPaneTitle(final View view, final Object object) {
    // A value that is not a CharSequence makes the cast throw ClassCastException; null passes
    // through.
    view.setAccessibilityPaneTitle((CharSequence)object);
  }

  @Override
  public Object getPaneTitle(final View view) {
    return view.getAccessibilityPaneTitle();
  }
}
