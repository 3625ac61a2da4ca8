// Stand-in for androidx ContextCompat over the framework's own calls.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextUtils {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
