package unnamed;

public interface StateListener {
    /**
     * Called with true when the app comes to the foreground and false when it goes to the
     * background.
     */
    void onStateChanged(boolean inForeground);
}
