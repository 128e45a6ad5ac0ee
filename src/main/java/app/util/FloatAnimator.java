package app.util;

/**
 * Linear floating-point ramp advanced once per update.
 */
public class FloatAnimator {

    private float value;
    private float from;
    private float to;
    private int steps;
    private int step;

    /**
     * Ramps from one value to another over the given number of updates. Zero or fewer steps jump
     * straight to the target.
     */
    public void start(float from, float to, int steps) {
        this.from = from;
        this.to = to;
        this.steps = steps;
        step = 0;
        value = steps <= 0 ? to : from;
    }

    /**
     * Steps once and returns the value for the step just taken: the first call after start
     * returns the start value, and the call for step n returns the target.
     */
    public float update() {
        if (step >= steps)
            value = to;
        else
            value = from + (to - from) * step / steps;
        step++;
        return value;
    }

    public float getValue() {
        return value;
    }

    /**
     * True until the update that returns the target has run.
     */
    public boolean isAnimating() {
        return step <= steps;
    }
}
