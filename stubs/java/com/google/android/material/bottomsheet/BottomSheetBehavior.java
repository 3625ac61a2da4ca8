// Stand-in for material's BottomSheetBehavior, minified: j is its MaterialShapeDrawable, r sets its interpolation.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public MaterialShapeDrawable j;
    public static class MaterialShapeDrawable {
        public void r(float interpolation) {}
    }
}
