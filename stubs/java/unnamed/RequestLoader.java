// Stand-in for the ad SDK's request loader.
package unnamed;

public interface RequestLoader<T> {
    void load(RequestDispatcher dispatcher, String key, PriorityOptions options, LoadListener listener);
}
