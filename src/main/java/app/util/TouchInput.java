/*
 * Collects Android multi-touch events into five pointer slots and turns them into touch states the
 * game reads each frame. onTouchEvent maps each pointer into game coordinates and records it in a
 * slot keyed by pointer id. The slot's pointerCount acts as a phase: 1 on down, 2 on move, 4 on
 * up, and 0 when free. endFrame, run once per frame, copies the busy slots into the packed touches
 * array and frees slots that ended. Both run under the instance lock, so events and frame updates
 * never interleave.
 */
package app.util;

import android.view.MotionEvent;

import com.obririx.android.ddrs_android.DDRS_Android;

/**
 * Touch input manager singleton for handling multi-touch input.
 */
public class TouchInput {

    /**
     * Gets singleton instance of the TouchInput.
     *
     * @return global input manager instance
     */
    public static TouchInput getInstance() {
        return instance;
    }

    /**
     * True for phases 1 and 2, the values a slot's pointerCount holds after a down and after a
     * move.
     */
    public static boolean isUpOrMove(int phase) {
        return phase == 1 || phase == 2;
    }

    private static TouchInput instance = new TouchInput();

    /** Touch state array */
    public TouchState[] touches;

    /** Touch count */
    public int touchCount;

    private TouchState2[] pointers;

    public int frameEventCount = 0;

    /**
     * Six 106-pixel squares in game coordinates: five form a plus shape around the one at (106,
     * 319), and one sits at the top-left corner.
     */
    Rect[] buttons = new Rect[] {
            new Rect(106, 213, 106, 106), new Rect(106, 425, 106, 106), new Rect(0, 319, 106, 106), new Rect(212, 319, 106, 106), new Rect(106, 319, 106, 106), new Rect(0, 0, 106, 106)
    };

    public boolean pressed;

    public boolean released;

    private int touchSlop = 8;

    private int tapSlop = 18;

    private int downX = 0;

    private int downY = 0;

    private int[] pointerIds = new int[6];

    private int activeCount = 0;

    private TouchInput() {
        touches = new TouchState[5];
        pointers = new TouchState2[5];

        for (int i = 0; i < 5; i++) {
            touches[i] = new TouchState();
            pressed = false;
            released = false;
            pointers[i] = new TouchState2();
        }
    }

    private TouchState2 findTouchById(int pointerId) {
        for (int i = 0; i < pointers.length; i++)
            if (pointers[i].pointerId == pointerId)
                // We already register this pointer
                return pointers[i];
        return null;
    }

    /**
     * A slot is free when its pointerCount is 0; null means all five slots are in use, and the new
     * pointer is then ignored.
     */
    private TouchState2 findFreeTouch() {
        for (int i = 0; i < pointers.length; i++)
            if (pointers[i].pointerCount == 0)
                // That's a free slot
                return pointers[i];
        // We don't have free slots.
        return null;
    }

    /**
     * Handles a touch event from the view.
     */
    public synchronized void onTouchEvent(MotionEvent e) {
        float x, y;

        int action = e.getActionMasked();

        int eventPointerIndex;
        int eventPointerId;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                eventPointerIndex = e.getActionIndex();

                eventPointerId = e.getPointerId(eventPointerIndex);

                // Map to game coordinates
                x = (e.getX(eventPointerIndex) - DDRS_Android.viewportOffsetX) / DDRS_Android.scale;
                y = (e.getY(eventPointerIndex) - DDRS_Android.viewportOffsetY) / DDRS_Android.scale;

                TouchState2 touch = findTouchById(eventPointerId);
                if (touch == null) {
                    // Try to find free slot
                    touch = findFreeTouch();
                    if (touch != null) {
                        touch.pointerId = eventPointerId;
                    }
                }

                // A slot is claimed only while it is free, so a repeated down for a pointer
                // already tracked keeps its original time and position.
                if (touch != null && touch.pointerCount == 0) {
                    touch.pointerCount = 1;
                    touch.downTime = e.getEventTime();
                    touch.setCurrent((int) x, (int) y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                eventPointerId = e.getPointerId(e.getActionIndex());
                TouchState2 touch3 = findTouchById(eventPointerId);
                if (touch3 != null) {
                    // Marks the slot as lifted instead of freeing it, so the game still sees the
                    // release; endFrame frees it after copying.
                    touch3.pointerCount = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerCount = e.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    eventPointerId = e.getPointerId(i);
                    if (eventPointerId == MotionEvent.INVALID_POINTER_ID)
                        continue;

                    // Map to game coordinates
                    x = (e.getX(i) - DDRS_Android.viewportOffsetX) / DDRS_Android.scale;
                    y = (e.getY(i) - DDRS_Android.viewportOffsetY) / DDRS_Android.scale;

                    TouchState2 touch4 = findTouchById(eventPointerId);
                    if (touch4 != null) {
                        // A move reports every pointer, so each tracked one is set to phase 2 and
                        // its position refreshed; pointers without a slot are skipped.
                        touch4.pointerCount = 2;
                        touch4.setCurrent((int) x, (int) y);
                    }
                }

                break;
        }
    }

    public Vec2 getPosition(int idx) {
        // With assertions off, an index of 5 or more fails with an array bounds exception instead.
        assert idx < 5;
        // Returns the live Vec2 that updateTouches overwrites, so callers see later frames' values
        // through it.
        return touches[idx].position;
    }

    /**
     * Clear all touch state flags (phase resets).
     */
    public void clearStates() {
        for (int i = 0; i < 5; i++) {
            touches[i].phase = 0;
        }
    }

    /**
     * Get state of a specific touch index.
     *
     * @param index Touch index (0-4)
     * @return touch state structure
     */
    public TouchState getTouch(int index) {
        assert index < 5;
        return touches[index];
    }

    public void resetTouches() {
        for (int i = 0; i < 5; i++) {
            clearTouch(i);
        }
        touchCount = 0;
    }

    public void endFrame() {
        synchronized (this) {
            downX = 0;
            downY = 0;
            activeCount = 0;
            pressed = false;
            released = false;
            // Slots are copied before lifted ones are freed, so a finger shows up once with phase
            // 4 before its slot returns to 0.
            updateTouches();

            // Check if there are any touches we need to reset
            for (int i = 0; i < 5; i++)
                if (pointers[i].pointerCount == 4)
                    pointers[i].reset();
        }
        frameEventCount = 0;
    }

    public void clearTouch(int order) {
        assert order < 5;
        touches[order].phase = 0;
    }

    void updateTouches() {
        // Count only "active" fingers
        resetTouches();
        touchCount = 0;
        // pos packs busy slots to the front: if only slots 1 and 3 are busy, they land in
        // touches[0] and touches[1] and touchCount is 2.
        for (int idx = 0, pos = 0; idx < 5; idx++) {
            if (pointers[idx].pointerCount != 0) {
                touches[pos].position.copyFrom(pointers[idx].getCurrent());
                touches[pos].phase = pointers[idx].pointerCount;
                touches[pos].timestamp = pointers[idx].downTime;
                pos++;
                touchCount++;
            }
        }
    }
}
