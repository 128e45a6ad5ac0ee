package app.util;

/**
 * Frame pacing at a fixed interval of 30 ms per frame.
 */
public class FrameLimiter {

    private static FrameLimiter instance = new FrameLimiter();

    /** Framerate tick for the last frame */
    private long lastTick = 0;
    /** Framerate tick for the next frame */
    private long nextTick = 0;

    /**
     * Base tick from which frame deadlines are counted.
     * It is taken again whenever the frame count wraps to zero after 30 frames.
     */
    private long baseTick = 0;
    /** Current frame count */
    private int frameCount = 0;

    /** Milliseconds per frame */
    private int frameMs = 0;

    private FrameLimiter() {
        frameMs = 30;
    }

    public static FrameLimiter getInstance() {
        return instance;
    }

    /**
     * Mark start of new frame - updates timestamps for frame limiting.
     */
    public void tick() {
        lastTick = System.currentTimeMillis();
        if (frameCount == 0) {
            baseTick = lastTick;
        }

        // Deadlines count from baseTick: with frameCount 2, the next one is baseTick + 90 ms.
        // Taking a new base every 30 frames keeps timing error from building up past that window.
        nextTick = baseTick + (frameCount + 1) * frameMs;
    }

    /**
     * Check if enough time has passed for next frame at target framerate.
     *
     * @return true if frame should be processed
     */
    public boolean shouldUpdate() {
        long tick = System.currentTimeMillis();
        // If the clock moved backwards, counting restarts from now.
        if (tick < lastTick) {
            frameCount = 0;
            tick();
            tick = System.currentTimeMillis();
        }

        // nextTick moves only in tick(). Call it after a true result, or later checks keep
        // passing.
        if (tick < nextTick)
            return false;

        frameCount++;
        if (frameCount == 30) {
            frameCount = 0;
        }

        return true;
    }
}
