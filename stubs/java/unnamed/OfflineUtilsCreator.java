// Stand-in for the ad SDK binder interface OfflineUtilsCreator.
package unnamed;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {}
