// Stand-in for the gms Tasks completion listener.
package unnamed;

public interface CompletionListener<T> {
    void clearListener();
    void onComplete(AsyncOperation<T> task);
}
