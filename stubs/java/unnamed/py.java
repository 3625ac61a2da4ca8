// Stand-in for the ad SDK's adaptive banner size.
package unnamed;

import android.content.Context;

public class py {
    public static py a(Context context, int widthDp) {
        return new py();
    }
}
