/*
 * Fills a DynamiteModule selection result: versions.a(..., true) goes into b and sets c to 1 when
 * non-zero. Only otherwise is versions.b stored in a, setting c to -1 when non-zero; when both are
 * zero, c is left as constructed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.b {
    // Selects the first version source that reports a non-zero version.
    @Override
    public final DynamiteModule.b.a a(Context context, String moduleId, DynamiteModule.b.b_2 versions) {
        DynamiteModule.b.a result = new DynamiteModule.b.a();
        result.b = versions.a(context, moduleId, true);
        if (result.b != 0) {
            result.c = 1;
        } else {
            result.a = versions.b(context, moduleId);
            if (result.a != 0) {
                result.c = -1;
            }
        }

        return result;
    }
}
