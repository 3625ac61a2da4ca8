// Stand-in for the ad SDK binder interface UpdateUrlsCallback.
package unnamed;

import android.os.IInterface;

public interface UpdateUrlsCallback extends IInterface {}
