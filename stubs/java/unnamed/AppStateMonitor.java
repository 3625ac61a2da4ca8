// Stand-in for the ad SDK's app foreground monitor.
package unnamed;

public class AppStateMonitor {
    public Object lock;
    public boolean inForeground, paused;
    public Iterable<StateListener> listeners;
}
