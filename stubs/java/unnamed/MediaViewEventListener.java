// Stand-in for the ad SDK's media view listener.
package unnamed;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface MediaViewEventListener {
    JSONObject getJsonExtras();
    void onTouchEvent(MotionEvent event);
    void onVideoViewReady();
}
