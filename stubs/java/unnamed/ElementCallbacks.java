// Stand-in for the ad SDK's element callbacks.
package unnamed;

public final class ElementCallbacks {
    public static void notifyPair(Object first, Object second, boolean fromCache, ArrayMapCompat results, boolean flag) {}
}
