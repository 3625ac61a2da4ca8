// Stand-in for the ad SDK's crash reporter.
package unnamed;

import android.content.Context;

public class CrashReporter {
    public static CrashReporter getInstance(Context context, Object versionInfo) { return new CrashReporter(); }
    public void report(Throwable error, String where) {}
}
