// Stand-in for androidx CustomTabsIntent: opens the URL with the prepared VIEW intent.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CustomTabsLauncher {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsLauncher(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent, startAnimationBundle);
    }
}
