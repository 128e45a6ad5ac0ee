/*
 * Moves value from a start to a target along a quadratic ease-in over a given number of steps.
 * easeTo sets up the curve, and advance is called once per step to produce the next value.
 */
package app.util;

/**
 * Eased floating-point value for
 * smooth interpolation over time.
 */
public class EasedFloat {

    /** Current interpolated value */
    public float value;
    private float target;

    /** Interpolation parameters for curve-based easing */
    private float start;
    private float accel;
    private int step;

    private int duration;

    private int elapsed;

    public EasedFloat() {
        reset();
    }

    public void reset() {
        value = 0;
        target = 0;
        start = 0;
        duration = 0;
        elapsed = 0;
        step = 0;
    }

    public void easeTo(float current, float target, int duration) {
        if (duration <= 0) {
            value = target;
            this.target = target;
        } else {
            value = current;
            start = current;
            // Chosen so that start + accel*duration^2 equals target; e.g. going from 0 to 10 over
            // 5 steps gives accel 0.4.
            accel = (target - start) / (duration * duration);
            this.target = target;
            this.duration = duration;
            elapsed = 0;
            step = 0;
        }
    }

    public float advance() {
        if (target != value) {
            // elapsed stays 0 after easeTo, so this compares the step count with duration; at step
            // 5 of 5 the value snaps exactly to target.
            if ((int) (float) (step - elapsed) >= duration)
                value = target;
            else
                value = start + ((accel) * (step * step));
        }
        step++;
        return value;
    }

    public float getValue() {
        return value;
    }
}
