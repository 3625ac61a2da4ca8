// Stand-in for the Play services Task: already complete, so a listener is called at once.
package unnamed;

import android.app.Activity;

public class Task<T> {
    public final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
