/*
 * A plain Handler whose messages run on the given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler
    extends Handler
{
    public LooperHandler(final Looper looper) {
        super(looper);
    }
}
