/*
 * An image that can take focus and, when it gains focus, calls focusMarker on the listener given
 * to setListener; losing focus, or having no listener, triggers nothing extra.
 */
package com.mp3.ringtonesmakers.wave2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A focusable start or end marker over the waveform. Gaining focus asks the editor to centre it.
 */
public class MarkerView extends ImageView {
    public interface MarkerListener {
        void focusMarker(MarkerView marker);
    }

    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, keyboard or D-pad navigation could never focus the marker, so the listener
        // would never fire.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && listener != null) {
            listener.focusMarker(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
