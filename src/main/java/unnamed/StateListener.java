package unnamed;

public interface StateListener {
    /**
     * Called with true when playing and false otherwise.
     */
    void onStateChanged(boolean isPlaying);
}
