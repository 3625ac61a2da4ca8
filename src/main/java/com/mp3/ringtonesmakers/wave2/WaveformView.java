package com.mp3.ringtonesmakers.wave2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SoundFile;

/**
 * Draws a SoundFile's frame gains, one column per pixel, with the selection between the markers
 * shaded and the play cursor as a line. Positions are pixels at the current zoom level; at level
 * ZOOM_DEFAULT one pixel is one frame.
 */
public class WaveformView extends View {
    public interface WaveformListener {
        /**
         * Called after each draw, so the editor can keep playback and scrolling moving.
         */
        void waveformDraw();
    }

    public static final float[] ZOOM_FACTORS = {0.25F, 0.5F, 1.0F, 2.0F, 4.0F};
    public static final int ZOOM_DEFAULT = 2;

    public boolean initialized;
    public SoundFile soundFile;
    public int startMarkerPos;
    public int endMarkerPos;
    public int scrollOffset;
    public int playbackPos = -1;
    public int zoomLevel = ZOOM_DEFAULT;
    public float density = 1.0F;
    public double[] heights;
    public WaveformListener listener;
    public final Paint linePaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public final Paint playbackPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(120, 144, 156));
        selectedPaint.setColor(Color.rgb(0, 137, 123));
        playbackPaint.setColor(Color.rgb(216, 27, 96));
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the file's gains, scaled to 0..1 of the loudest frame.
     */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        int[] gains = soundFile.getFrameGains();
        int max = 1;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            max = Math.max(max, gains[i]);
        }
        heights = new double[soundFile.getNumFrames()];
        for (int i = 0; i < heights.length; i++) {
            heights[i] = (double) gains[i] / max;
        }
        initialized = true;
    }

    /**
     * Scales lines by the given density; 0 or less means the display's density.
     */
    public void setScale(float density) {
        this.density = density > 0 ? density : getResources().getDisplayMetrics().density;
        playbackPaint.setStrokeWidth(this.density);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = Math.max(0, Math.min(ZOOM_FACTORS.length - 1, zoomLevel));
    }

    /**
     * Pixels per second at the current zoom level; 0 before a file is set.
     */
    public double pixelsPerSecond() {
        if (soundFile == null) {
            return 0;
        }
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame() * ZOOM_FACTORS[zoomLevel];
    }

    /**
     * The width of the whole file in pixels.
     */
    public int getFrameCount() {
        return soundFile == null ? 0 : (int) (soundFile.getNumFrames() * ZOOM_FACTORS[zoomLevel]);
    }

    public double pixelsToSeconds(int pixels) {
        double pps = pixelsPerSecond();
        return pps == 0 ? 0 : pixels / pps;
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public int millisToPixels(int ms) {
        return (int) (ms * pixelsPerSecond() / 1000.0 + 0.5);
    }

    public int pixelsToMillis(int pixels) {
        double pps = pixelsPerSecond();
        return pps == 0 ? 0 : (int) (pixels * 1000.0 / pps + 0.5);
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (initialized) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int center = height / 2;
            float factor = ZOOM_FACTORS[zoomLevel];
            for (int x = 0; x < width; x++) {
                int pos = scrollOffset + x;
                int frame = (int) (pos / factor);
                if (frame >= heights.length) {
                    break;
                }
                float h = (float) (heights[frame] * (center - 2 * density));
                Paint paint = pos >= startMarkerPos && pos < endMarkerPos ? selectedPaint : linePaint;
                canvas.drawLine(x, center - h, x, center + 1 + h, paint);
            }
            if (playbackPos >= scrollOffset && playbackPos < scrollOffset + width) {
                canvas.drawLine(playbackPos - scrollOffset, 0, playbackPos - scrollOffset, height, playbackPaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
