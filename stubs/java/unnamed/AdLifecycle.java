// Stand-in for the ad SDK's banner lifecycle interface.
package unnamed;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
