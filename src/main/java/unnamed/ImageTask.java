/*
 * Subclasses supply the work and the result handler. future runs worker, and its done hook moves
 * the result onto the main looper through mainHandler. executor and mainHandler are static, so
 * every task shares one thread pool and one main-thread handler. worker.params must be set before
 * future runs, because call reads it at that moment.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A one-shot background task in the manner of AsyncTask: the caller sets worker.params, marks
 * status RUNNING and hands future to executor. doInBackground runs on the executor and
 * onPostExecute gets its result on the main thread, after which status is FINISHED.
 */
public abstract class ImageTask<Result> {
    public enum Status {PENDING, RUNNING, FINISHED}

    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile Status status = Status.PENDING;
    public final Worker worker = new Worker();
    public final FutureTask<Result> future = new FutureTask<Result>(worker) {
        @Override
        protected void done() {
            Result result = null;
            try {
                // get rethrows a failure or cancellation of the work as an exception; null is then
                // delivered, so onPostExecute still runs exactly once.
                result = get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Result loaded = result;
            mainHandler.post(new Runnable() {
                public void run() {
                    // status is volatile, so other threads see FINISHED once it is set here on the
                    // main thread.
                    status = Status.FINISHED;
                    onPostExecute(loaded);
                }
            });
        }
    };

    public class Worker implements Callable<Result> {
        public String[] params;

        public Result call() {
            return doInBackground(params);
        }
    }

    public abstract Result doInBackground(String... params);

    public abstract void onPostExecute(Result result);
}
