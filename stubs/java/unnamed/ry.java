// Stand-in for AdMob's obfuscated AdView (a = destroy, b = load, c = pause, d = resume).
package unnamed;

import android.content.Context;

public class ry extends BannerAdView {
    public ry(Context context) {
        super(context);
    }

    public void a() {
    }

    public void b(oy adRequest) {
    }

    public void c() {
    }

    public void d() {
    }
}
