/*
 * Holds a context, the close-dialogs filter, and a Receiver that forwards the broadcast's "reason"
 * extra to listener. Both receiver and listener start null, so they must be set before anything is
 * passed on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the system's close-dialogs broadcast (home and recent-apps keys) for a listener.
 */
public class BroadcastHelper {
    public Context context;
    public IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public BroadcastCallback listener;
    public BroadcastReceiver receiver;

    public BroadcastHelper(Context context) {
        this.context = context;
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives with no listener set is dropped.
            if (listener != null) {
                listener.onSystemDialogsClosed(intent.getStringExtra("reason"));
            }
        }
    }
}
