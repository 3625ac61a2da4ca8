/*
 * Adds the method names this editor calls, each forwarding to the parent's logic for density, zoom
 * level, frame count and conversion between ms and pixels.
 */
package com.mp3.ringtonesmakers.wave2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live editor's waveform: the second editor's view, drawing the same way, under the names this
 * editor calls.
 */
public class WaveformView extends com.mp3.ringtonesmakers.waveformseekbar.WaveformView {
    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales lines by the given density; 0 or less means the display's density.
     */
    public void setScale(float density) {
        applyDensity(density > 0 ? density : getResources().getDisplayMetrics().density);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        // Clamps into range, so 7 becomes 4 and -1 becomes 0; unlike setZoom, it does not rescale
        // the selection or the offset, and it does not redraw.
        this.zoomLevel = Math.max(0, Math.min(ZOOM_FACTORS.length - 1, zoomLevel));
    }

    /**
     * maxPos is in pixels at the current zoom, so this equals the file's frame count only at
     * ZOOM_DEFAULT, whose factor is 1.0.
     */
    public int getFrameCount() {
        return maxPos();
    }

    public int millisToPixels(int ms) {
        return millisecsToPixels(ms);
    }

    public int pixelsToMillis(int pixels) {
        return pixelsToMillisecs(pixels);
    }
}
