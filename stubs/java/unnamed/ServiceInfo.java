// Stand-in for a gms parcelable service info.
package unnamed;

import android.os.IBinder;

public class ServiceInfo {
    public ServiceInfo(String name, IBinder binder, boolean first, boolean second) {}
}
