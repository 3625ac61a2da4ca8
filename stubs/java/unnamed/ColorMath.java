// Stand-in for material's lerp helper.
package unnamed;

public final class ColorMath {
    public static float interpolate(float end, float start, float fraction, float base) { return (end - start) * fraction + base; }
}
