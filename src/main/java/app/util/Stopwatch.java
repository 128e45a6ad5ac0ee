package app.util;

/**
 * Stopwatch timer utility for time-based rendering.
 *
 * <p>Provides timer with millisecond precision,
 * stopwatch functionality and time utility functions.</p>
 */
public class Stopwatch {

    /**
     * Get difference between two values.
     *
     * @param difference Earlier value
     * @param value Later value
     */
    public static double difference(double difference, double value) {
        // Returns value minus the first argument.
        return value - difference;
    }

    /**
     * Calculate difference between two system tick counts (milliseconds).
     *
     * @param startTick Starting tick count
     * @param endTime Ending tick count
     * @return time difference in milliseconds
     */
    public static long differenceMillis(long startTick, long endTime) {
        return endTime - startTick;
    }

    /**
     * Calculate elapsed time since given timestamp (in seconds).
     *
     * @param currentTimeSeconds Starting time (seconds since epoch)
     * @return elapsed time in seconds
     */
    public static double secondsSince(double currentTimeSeconds) {
        return nowSeconds() - currentTimeSeconds;
    }

    /**
     * @return current system time in seconds since epoch
     */
    public static double nowSeconds() {
        return System.currentTimeMillis() / (double) 1000;
    }

    /**
     * @return current system time in milliseconds since epoch
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Seconds from playTimeSec (a nowSeconds value) to a touch made at eventMs on the uptime
     * clock of MotionEvent.getEventTime().
     */
    public static double elapsed(long eventMs, double playTimeSec) {
        return (eventMs + nowMillis() - android.os.SystemClock.uptimeMillis()) / 1000.0 - playTimeSec;
    }

    /** Timer start time in milliseconds */
    private long startMs;
    /** Timer duration in milliseconds */
    private long durationMs = 0;

    public Stopwatch() {
        startMs = nowMillis();
    }

    /**
     * Get current timer progress as a 0-1 value.
     *
     * @return progress (0.0 = start, 1.0 = finished)
     */
    public float progress() {
        float e;

        // A zero duration always gives 0, so isFinished never turns true.
        if (durationMs == 0) {
            e = 0.0f;
        } else {
            // Example: a duration of 1500 ms with 750 ms elapsed gives 0.5. Values past 1 clamp to
            // 1.
            e = ((float) elapsedMillis()) / ((float) durationMs);
            // Negative elapsed time means the clock went back, so the timer restarts from now.
            if (e < 0.0f) {
                startMs = nowMillis();
                e = ((float) elapsedMillis()) / ((float) durationMs);
            }
            if (e < 1.0f) {
                return e;
            }
            e = 1.0f;
        }
        return e;
    }

    /**
     * Set timer duration as a count of frames at 30 per second.
     *
     * @param seconds Duration in frames (converted to milliseconds)
     */
    public void setDurationSeconds(double seconds) {
        // The argument counts frames at 30 per second: 45 gives 1500 ms, and 1 gives 33 ms after
        // truncation.
        durationMs = (long) ((seconds / 30) * 1000);
        startMs = nowMillis();
    }

    public void setDurationMillis(long timeMs) {
        durationMs = timeMs;
        startMs = nowMillis();
    }

    /**
     * @return elapsed time since timer started (in seconds)
     */
    public double elapsedSeconds() {
        // 1500 ms elapsed gives 1.5.
        return differenceMillis(startMs, nowMillis()) / (double) 1000;
    }

    /**
     * @return elapsed time since timer started (in milliseconds)
     */
    public long elapsedMillis() {
        return differenceMillis(startMs, nowMillis());
    }

    /**
     * @return true if timer duration has been reached
     */
    public boolean isFinished() {
        // Calls progress, which may restart the timer, so this check can change state.
        return (progress() < 1.0f) ? false : true;
    }
}
