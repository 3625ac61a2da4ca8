/*
 * Scrolls a ListView automatically while a touch lies near its top or bottom edge. onTouch turns
 * the touch position into a signed speed per axis through computeScrollDelta and computeEdgeValue
 * and, if canScrollList agrees, starts ScrollRunnable, which reposts itself on each animation
 * frame and calls scrollListBy with that frame's share of the vertical speed. ScrollerState holds
 * the shared timing: a ramp-up after the runnable's first run and an ease-out once stopScrolling
 * records the stop time. canScrollList and the runnable cast this to ListViewScrollHandler to
 * reach its listView, so only that subclass can use them.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class TouchScrollHandler implements View.OnTouchListener {
    /**
     * Default for scrollDelay: the system tap timeout in milliseconds, waited before the first
     * scroll step of a gesture.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Set on DOWN; the runnable sends one synthetic CANCEL to the view and then clears it.
     */
    public boolean sentTouchCancel;

    /**
     * Starts false and is not set in this class, so onTouch ignores every event until something
     * outside sets it true.
     */
    public boolean enabled;

    /**
     * False after DOWN and true once scrolling has started in this gesture, so a later restart in
     * the same gesture runs the runnable at once instead of waiting scrollDelay.
     */
    public boolean sentDown;

    /**
     * True from a start in onTouch until the runnable's first run resets ScrollerState; while
     * true, stopScrolling only clears scrolling.
     */
    public boolean animating;

    /**
     * Created on first use and reused for every later gesture.
     */
    public Runnable scrollRunnable;

    /**
     * True while the runnable should keep reposting itself; cleared by stopScrolling before the
     * first run, or by the runnable once the ease-out ends or the list can move no further.
     */
    public boolean scrolling;

    /**
     * Delay in milliseconds before the first runnable run of a gesture; zero or less runs it at
     * once.
     */
    public int scrollDelay;

    /**
     * Chooses the formula in computeEdgeValue: 0 and 1 ramp up inside the edge zone, 1 also keeps
     * full strength outside the view while scrolling, 2 only reacts outside the view.
     */
    public int edgeType;

    public final ScrollerState scroller = new ScrollerState();

    public final View view;
    /**
     * Per-axis settings, index 0 horizontal and 1 vertical: maxEdgeDelta is the edge zone as a
     * fraction of view size, capped in pixels by maxEdge.
     */
    public float[] maxEdgeDelta;
    public float[] maxEdge;
    /**
     * velocityScale times the destination size gives full-strength speed; minVelocity and
     * maxVelocity bound the result, in pixels per millisecond since the runnable multiplies them
     * by elapsed milliseconds.
     */
    public float[] velocityScale;
    public float[] minVelocity;
    public float[] maxVelocity;
    /**
     * Applied to edge strength, so speed grows slowly near the inner boundary of the zone and
     * faster toward the edge.
     */
    public final Interpolator interpolator = new AccelerateInterpolator();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!enabled) {
            return false;
        }

        // DOWN arms one synthetic cancel, UP and CANCEL stop scrolling, MOVE only updates deltas,
        // and anything else is ignored. onTouch always returns false, so the view still handles
        // the event.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sentTouchCancel = true;
                sentDown = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopScrolling();
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return false;
        }

        // Deltas use the touched view's size for the edge zone and this.view's size for speed, and
        // are refreshed on every DOWN and MOVE, so a running runnable follows the finger.
        scroller.deltaX = computeScrollDelta(0, motionEvent.getX(), view.getWidth(), this.view.getWidth());
        scroller.deltaY = computeScrollDelta(1, motionEvent.getY(), view.getHeight(), this.view.getHeight());
        // Starts only if not already scrolling and the list can move in the direction of deltaY.
        if (!(this.scrolling || !canScrollList())) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable();
            }
            this.scrolling = true;
            // Tells the runnable to reset ScrollerState on its next run.
            this.animating = true;
            // The first start of a gesture waits scrollDelay; a restart in the same gesture, after
            // scrolling stopped at a list end, runs immediately.
            if (sentDown || scrollDelay <= 0) {
                this.scrollRunnable.run();
            } else {
                this.view.postOnAnimationDelayed(this.scrollRunnable, this.scrollDelay);
            }
            sentDown = true;
        }
        return false;
    }

    /**
     * Returns a signed speed for one axis: negative near the start edge (top or left), positive
     * near the end edge, zero elsewhere.
     */
    public final float computeScrollDelta(int axis, float coordinate, float srcSize, float dstSize) {
        // Edge zone size, e.g. 0.2 × 1000 px = 200 px, capped at maxEdge.
        float edgeSize = clamp(maxEdgeDelta[axis] * srcSize, 0.0f, maxEdge[axis]);
        float nearValue = computeEdgeValue(coordinate, edgeSize);
        // Far-edge value minus near-edge value, so a touch near the top gives a negative
        // difference and one near the bottom a positive one.
        float edgeDifference = computeEdgeValue(srcSize - coordinate, edgeSize) - nearValue;
        // The curve is applied to the magnitude and the sign restored; for y = 50 in a 1000 px
        // view, near = 1 − 50/200 = 0.75, difference −0.75, and the default quadratic curve gives
        // −0.5625.
        float interpolated = edgeDifference < 0.0f ? -this.interpolator.getInterpolation(-edgeDifference) : edgeDifference > 0.0f ? this.interpolator.getInterpolation(edgeDifference) : 0.0f;
        float strength = clamp(interpolated, -1.0f, 1.0f);
        // Outside both zones this returns 0 here, so a touch in the middle never scrolls even
        // though minVelocity is above zero.
        if (strength == 0.0f) {
            return 0.0f;
        }
        float relativeVelocity = velocityScale[axis];
        float minimum = minVelocity[axis];
        float maximum = maxVelocity[axis];
        // Full-strength speed, e.g. 0.001 × 1000 = 1 px per ms.
        float targetVelocity = relativeVelocity * dstSize;
        // The magnitude is bounded to [minVelocity, maxVelocity], so any nonzero strength gives at
        // least minVelocity; at density 2, 0.5625 rises to 0.63 and the example returns −0.63.
        if (strength > 0.0f) {
            return clamp(strength * targetVelocity, minimum, maximum);
        }
        return -clamp(strength * (-targetVelocity), minimum, maximum);
    }

    /** Whether the list can still scroll in the vertical direction of the current delta. */
    public boolean canScrollList() {
        ScrollerState state = scroller;
        float deltaY = state.deltaY;
        // Sign of deltaY as −1, 0 or 1; a zero deltaY gives NaN from 0/0, which casts to 0 and
        // skips the check.
        int verticalDirection = (int) (deltaY / Math.abs(deltaY));
        float deltaX = state.deltaX;
        int horizontalDirection = (int) (deltaX / Math.abs(deltaX));
        if (verticalDirection != 0) {
            ListView listView = ((ListViewScrollHandler) this).listView;
            int count = listView.getCount();
            boolean canScroll;
            // An empty list never scrolls.
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Down: more items lie past the last visible child, or that child's bottom sits
                // below the list's height.
                if (verticalDirection > 0) {
                    canScroll = firstVisiblePosition + childCount < count
                            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else {
                    // Up: items lie above the first visible one, or the first child's top is above
                    // the list's top.
                    canScroll = verticalDirection < 0
                            && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
                }
            } else {
                canScroll = false;
            }
            if (canScroll) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a distance from one edge to a strength: in [0, 1] for edge types 0 and 1, or growing
     * with distance past the edge for type 2.
     */
    public final float computeEdgeValue(float current, float edgeSize) {
        // A zero-sized zone, from maxEdge 0 or a zero-sized view, turns scrolling off on that
        // axis.
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        switch (edgeType) {
            case 0:
            case 1:
                // At or past the zone's inner boundary the strength is 0; inside it rises linearly
                // to 1 at the edge, e.g. 50 px into a 200 px zone gives 0.75.
                if (current >= edgeSize) {
                    return 0.0f;
                }
                if (current >= 0.0f) {
                    return 1.0f - (current / edgeSize);
                }
                // A negative distance means the touch left the view; type 1 keeps full strength
                // there only while scrolling, type 0 drops to 0.
                if (scrolling && edgeType == 1) {
                    return 1.0f;
                }
                return 0.0f;
            case 2:
                // Type 2 ignores touches inside the view and grows past the edge, e.g. −100 with a
                // 200 px zone gives 0.5.
                if (current < 0.0f) {
                    return current / (-edgeSize);
                }
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    /**
     * Ends a scroll by starting the ease-out in ScrollerState; the runnable keeps going until that
     * ease-out has run its length.
     */
    public final void stopScrolling() {
        int duration = 0;
        // Before the runnable's first run there is no ramp to ease out, so clearing scrolling
        // makes the pending runnable return at once.
        if (this.animating) {
            this.scrolling = false;
            return;
        }
        ScrollerState state = this.scroller;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // The ease-out lasts as long as scrolling ran, capped at maxDuration: 300 ms elapsed gives
        // 300, 800 gives 500, a negative value gives 0.
        int elapsed = (int) (currentAnimationTimeMillis - state.startTime);
        int maxDuration = state.maxDuration;
        if (elapsed > maxDuration) {
            duration = maxDuration;
        } else if (elapsed >= 0) {
            duration = elapsed;
        }
        state.effectiveDuration = duration;
        // easeWeight takes the alpha at the stop moment, computed before stopTime changes so
        // computeAlpha measures the ramp-up rather than the ease-out.
        state.easeWeight = state.computeAlpha(currentAnimationTimeMillis);
        state.stopTime = currentAnimationTimeMillis;
    }

    /**
     * Defaults: edge zones of 20% on each axis, edge type 1, full-strength speed 0.001 × view size
     * per ms, and 500 ms for ramp-up and the ease-out cap.
     */
    public TouchScrollHandler(View view) {
        this.maxEdgeDelta = new float[]{0.0f, 0.0f};
        this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.velocityScale = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 1575 and 315 scaled by density, rounded to whole pixels and divided by 1000 for
        // per-millisecond speeds: at density 2, 3150 gives 3.15 and 630 gives 0.63.
        float maxVelocityValue = ((float) ((int) ((1575.0f * density) + 0.5f))) / 1000.0f;
        this.maxVelocity[1] = maxVelocityValue;
        this.maxVelocity[0] = maxVelocityValue;
        float minVelocityValue = ((float) ((int) ((density * 315.0f) + 0.5f))) / 1000.0f;
        this.minVelocity[1] = minVelocityValue;
        this.minVelocity[0] = minVelocityValue;
        this.edgeType = 1;
        this.maxEdge[0] = Float.MAX_VALUE;
        this.maxEdge[1] = Float.MAX_VALUE;
        this.maxEdgeDelta[0] = 0.2f;
        this.maxEdgeDelta[1] = 0.2f;
        this.velocityScale[0] = 0.001f;
        this.velocityScale[1] = 0.001f;
        this.scrollDelay = TAP_TIMEOUT;
        ScrollerState state = this.scroller;
        // minDuration is the ramp-up length in computeAlpha; maxDuration caps the ease-out length
        // in stopScrolling.
        state.minDuration = 500;
        state.maxDuration = 500;
    }

    /**
     * Bounds value to [min, max], testing max first.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Timing and speed shared by onTouch, stopScrolling and the runnable; times come from
     * AnimationUtils in milliseconds.
     */
    public static class ScrollerState {
        public int maxDuration;
        /**
         * Alpha at the stop moment, used to blend the ease-out; set to 0.5 on each start.
         */
        public float easeWeight;
        /**
         * Long.MIN_VALUE until the runnable's first run stamps the start time.
         */
        public long startTime = Long.MIN_VALUE;
        /**
         * −1 means not stopped; the runnable treats any value of 0 or less as still running.
         */
        public long stopTime = -1;
        public int effectiveDuration;
        /**
         * Per-axis speed in px per ms from computeScrollDelta, rewritten on every DOWN and MOVE.
         */
        public float deltaX;
        public float deltaY;
        /**
         * Time of the previous frame; set to the start time on the first run, and a value of 0
         * makes the runnable throw.
         */
        public long lastTime = 0;
        /**
         * Whole pixels computed for the last frame; reset to 0 on each start.
         */
        public int lastDeltaX = 0;
        public int lastDeltaY = 0;
        public int minDuration;

        /** Ramps up to 0.5 after start and eases out towards 1 after stop. */
        public final float computeAlpha(long time) {
            if (time >= this.startTime) {
                if (this.stopTime >= 0 && time >= this.stopTime) {
                    float weight = this.easeWeight;
                    float sinceStop = (float) (time - this.stopTime);
                    // Ease-out from 1 − easeWeight up to 1 over effectiveDuration: stopped 300 ms
                    // in with minDuration 500, easeWeight is 0.3, so alpha is 0.7 at stop, 0.85
                    // after 150 ms and 1 after 300 ms.
                    return (clamp(sinceStop / ((float) this.effectiveDuration), 0.0f, 1.0f) * weight) + ((1.0f - weight) * 1.0f);
                } else if (time >= this.startTime) {
                    // Ramp-up, linear from 0 to 0.5 over minDuration, e.g. 250 ms of 500 gives
                    // 0.25.
                    return clamp((float) (time - this.startTime) / this.minDuration, 0.0f, 1.0f) * 0.5f;
                } else {
                    return 0.0f;
                }
            } else {
                return 0.0f;
            }
        }
    }

    /**
     * One frame of scrolling: the first run after a start resets ScrollerState, then each run
     * scrolls the list by this frame's share of deltaY and reposts itself until stopped or the
     * list can move no further.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            // A stop before the first run, or an ended loop, leaves scrolling false, so the
            // runnable exits without posting again.
            if (!scrolling) {
                return;
            }
            // First run after onTouch started scrolling: timing restarts now, so the ramp-up
            // begins from this frame and easeWeight starts at 0.5.
            if (animating) {
                animating = false;
                ScrollerState state = scroller;
                state.startTime = AnimationUtils.currentAnimationTimeMillis();
                state.stopTime = -1;
                state.lastTime = state.startTime;
                state.easeWeight = 0.5f;
                state.lastDeltaX = 0;
                state.lastDeltaY = 0;
            }
            ScrollerState state = scroller;
            // Go on while not stopped, or while the ease-out window stopTime + effectiveDuration
            // is still open, and the list can move; otherwise scrolling is cleared below.
            if ((state.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= state.effectiveDuration + state.stopTime) && canScrollList()) {
                // Once per gesture, a synthetic CANCEL is sent so the view abandons the ongoing
                // touch before scrolling begins.
                if (sentTouchCancel) {
                    sentTouchCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (state.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float alpha = state.computeAlpha(currentAnimationTimeMillis);
                long elapsed = currentAnimationTimeMillis - state.lastTime;
                state.lastTime = currentAnimationTimeMillis;
                // Pixels this frame are elapsed ms × speed × 4α(1 − α), which peaks at 1 when α =
                // 0.5 and falls to 0 as the ease-out brings α to 1; 16 ms at α = 0.5 with deltaY
                // −0.63 gives (int)(−10.08) = −10.
                float scale = elapsed * (alpha * 4.0f + -4.0f * alpha * alpha);
                // The int cast truncates toward zero, dropping each frame's fractional pixels.
                state.lastDeltaX = (int) (state.deltaX * scale);
                state.lastDeltaY = (int) (scale * state.deltaY);
                ((ListViewScrollHandler) TouchScrollHandler.this).listView.scrollListBy(state.lastDeltaY);
                // Reposts for the next animation frame; the loop ends only through the early
                // return or the branch that clears scrolling.
                view.postOnAnimation(this);
                return;
            }
            scrolling = false;
        }
    }
}
