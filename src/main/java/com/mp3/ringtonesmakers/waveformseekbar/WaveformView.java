/*
 * setSoundFile turns the file's gains into normalized heights and marks the view ready. The editor
 * then writes selectionStart, selectionEnd, offset and playbackPos, all in pixels, and onDraw
 * renders the visible window from offset, calling the listener afterwards. The conversion helpers
 * link pixels to time through the sample rate, the samples per frame and the zoom factor. Fields
 * are public and other classes read and write them directly.
 */
package com.mp3.ringtonesmakers.waveformseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SoundFile;

/**
 * Draws a SoundFile's frame gains, one column per pixel, with the selection shaded and the play
 * cursor as a line. Positions are pixels at the current zoom level; at level ZOOM_DEFAULT one
 * pixel is one frame. Zooming keeps the centre and rescales the selection and offset.
 */
public class WaveformView extends View {
    public interface WaveformListener {
        /**
         * Called after each draw, so the editor can keep playback and scrolling moving.
         */
        void waveformDraw();
    }

    /**
     * Pixels per frame at each level; index 2 gives one pixel per frame.
     */
    public static final float[] ZOOM_FACTORS = {0.25F, 0.5F, 1.0F, 2.0F, 4.0F};
    public static final int ZOOM_DEFAULT = 2;

    public boolean initialized;
    public SoundFile soundFile;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /**
     * -1 lies before any position, so no cursor line is drawn until a position is set.
     */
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
     * Takes the file's gains, scaled to 0..1 of the loudest frame. Touches no view, so a worker
     * thread may call it.
     */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        if (soundFile == null) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        // Starting at 1 keeps the divisor nonzero even when every gain is 0.
        int max = 1;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            max = Math.max(max, gains[i]);
        }
        // For example, gains {2, 5, 10} give heights {0.2, 0.5, 1.0}.
        double[] h = new double[soundFile.getNumFrames()];
        for (int i = 0; i < h.length; i++) {
            h[i] = (double) gains[i] / max;
        }
        heights = h;
        // onDraw draws no waveform until this is true.
        initialized = true;
    }

    public void applyDensity(float density) {
        this.density = density;
        // Only the cursor line's width follows the density; onDraw also uses density as the top
        // and bottom margin.
        playbackPaint.setStrokeWidth(density);
    }

    public void setDensity(float density) {
        applyDensity(density);
    }

    /**
     * The width of the whole file in pixels, the last valid position.
     */
    public int maxPos() {
        // Truncated; for example, 1000 frames at level 1 (factor 0.5) gives 500.
        return soundFile == null ? 0 : (int) (soundFile.getNumFrames() * ZOOM_FACTORS[zoomLevel]);
    }

    public int getMaxPos() {
        return maxPos();
    }

    public double pixelsPerSecond() {
        if (soundFile == null) {
            return 0;
        }
        // Frames per second times pixels per frame; for example, 44100 / 1024 is about 43.07
        // frames per second, so about 43.07 px/s at level 2.
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame() * ZOOM_FACTORS[zoomLevel];
    }

    public double pixelsToSeconds(int pixels) {
        double pps = pixelsPerSecond();
        // Returns 0 when no file is loaded instead of dividing by zero.
        return pps == 0 ? 0 : pixels / pps;
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel; for example,
        // 2.4 s at 43.07 px/s is 103.4, which gives 103.
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public int millisecsToPixels(int ms) {
        return (int) (ms * pixelsPerSecond() / 1000.0 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        double pps = pixelsPerSecond();
        // For example, 100 px at 50 px/s gives 2000 ms.
        return pps == 0 ? 0 : (int) (pixels * 1000.0 / pps + 0.5);
    }

    /**
     * The SoundFile frame at a time, independent of the zoom.
     */
    public int secondsToFrames(double seconds) {
        // Uses the same rounding as secondsToPixels but leaves out the zoom factor.
        return soundFile == null ? 0 : (int) (seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public void zoomIn() {
        setZoom(zoomLevel + 1);
    }

    public void zoomOut() {
        setZoom(zoomLevel - 1);
    }

    public void setZoom(int level) {
        if (level < 0 || level >= ZOOM_FACTORS.length) {
            return;
        }
        // The ratio of the new pixel scale to the old one; going from level 2 to level 3 gives
        // 2.0.
        float scale = ZOOM_FACTORS[level] / ZOOM_FACTORS[zoomLevel];
        // The position under the view's middle; the measured width is 0 before layout.
        int center = offset + getMeasuredWidth() / 2;
        zoomLevel = level;
        selectionStart = (int) (selectionStart * scale);
        selectionEnd = (int) (selectionEnd * scale);
        // The centre stays in the middle and the offset is clamped at 0: with offset 100, width
        // 400 and scale 2, the centre 300 becomes 600, so the offset is 400. Selection ends are
        // truncated.
        offset = Math.max(0, (int) (center * scale) - getMeasuredWidth() / 2);
        invalidate();
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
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
                int pos = offset + x;
                // Maps the pixel back to a frame, so at factor 4 each frame fills four columns and
                // at 0.25 only every fourth frame is drawn.
                int frame = (int) (pos / factor);
                // Stops at the end of the file, leaving any columns past it blank.
                if (frame >= heights.length) {
                    break;
                }
                // The normalized height is scaled to half the view less a 2 * density margin; the
                // line runs from center - h to center + 1 + h, so silence still shows a one-pixel
                // line.
                float h = (float) (heights[frame] * (center - 2 * density));
                // The selection includes its start pixel and excludes its end pixel.
                Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : linePaint;
                canvas.drawLine(x, center - h, x, center + 1 + h, paint);
            }
            // The cursor is drawn only inside the visible window; the default -1 falls outside it
            // while offset is not negative.
            if (playbackPos >= offset && playbackPos < offset + width) {
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
            }
        }
        // Called even before a file is loaded, so the editor's per-draw work runs from the first
        // draw.
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
