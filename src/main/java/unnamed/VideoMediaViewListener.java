/*
 * Media view listener that supplies no JSON extras and ignores touches. When the video view is
 * ready and the holder has an ad engine, it reports "_videoMediaView" through that engine while
 * holding the engine's lock.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

public final class VideoMediaViewListener implements MediaViewEventListener {
    public final NativeAdViewHolder holder;

    public VideoMediaViewListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final JSONObject getJsonExtras() {
        return null;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public final void onVideoViewReady() {
        NativeAdEngine engine = this.holder.adEngine;
        if (engine != null) {
            synchronized (engine) {
                engine.reporter.report("_videoMediaView");
            }
        }
    }
}
