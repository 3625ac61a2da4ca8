// Stands in for androidx.fragment.app.FragmentHostCallback: the context a fragment is attached to.
package unnamed;

import android.content.Context;

public class FragmentHost {
    public final Context context;

    public FragmentHost(Context context) {
        this.context = context;
    }

    /**
     * This stub does nothing, so no transaction is queued or run, unlike FragmentManager, which
     * queues the action and schedules its execution.
     */
    public void enqueueAction(TransactionRecord action, boolean allowStateLoss) {
    }
}
