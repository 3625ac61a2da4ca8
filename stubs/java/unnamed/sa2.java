// Stand-in for an obfuscated ad SDK component (sa2).
package unnamed;

import android.content.Context;

public class sa2 {
    public sa2(Context context, sx3 a, fq2 b, v81 c) {}
}
