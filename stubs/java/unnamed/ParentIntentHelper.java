// Stand-in for androidx's NavUtils implementation: the parent activity declared in the manifest.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class ParentIntentHelper {
    public static final ParentIntentHelper IMPL = new ParentIntentHelper();

    public Intent getParentActivityIntent(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
        String parent = info.parentActivityName;
        if (parent == null) {
            return null;
        }
        if (parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        // NavUtils instead uses Intent.makeMainActivity when the parent declares no parent of its
        // own.
        return new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
