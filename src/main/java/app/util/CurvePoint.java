package app.util;

/**
 * A single keyframe on a CurveEvaluator curve.
 */
public class CurvePoint {

    /** Keyframe time. */
    public float time;
    /** Keyframe value. */
    public float value;
    /** Interpolation mode (0 = step, 1 = linear, other = hermite). */
    public int mode;
    /** Incoming tangent (hermite mode). */
    public float inTangent;
    /** Outgoing tangent (hermite mode). */
    public float outTangent;

    /**
     * @param time Keyframe time
     * @param value Keyframe value
     * @param mode Interpolation mode
     * @param inTangent Incoming tangent
     * @param outTangent Outgoing tangent
     */
    public CurvePoint(float time, float value, int mode, float inTangent, float outTangent) {
        // Stored as given. CurveEvaluator reads mode and outTangent from the earlier point of a
        // segment, and inTangent from the later one.
        this.time = time;
        this.value = value;
        this.mode = mode;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
    }
}
