package app.util;

/**
 * Keyframe curve evaluator.
 *
 * <p>Each curve point has a time, value, interpolation mode
 * (0=step, 1=linear, other=hermite), and incoming/outgoing tangents.</p>
 */
public class CurveEvaluator {

    /**
     * Evaluate a curve at the given time.
     *
     * @param points Array of curve keyframes (must be sorted by time)
     * @param count Number of keyframes
     * @param time Evaluation time
     * @return Interpolated value at the given time
     */
    public static float evaluate(CurvePoint[] points, int count, float time) {
        float result;

        // count must be at least 1. Times before the first key, or at or after the last, clamp to
        // the end values.
        if (time < points[0].time) {
            result = points[0].value;
        } else if (time >= points[count - 1].time) {
            result = points[count - 1].value;
        } else {
            CurvePoint a = points[0];
            int found = 0;
            int index = 0;
            result = 0.0f;
            // Stops at an exact time match (found 1) or at the first later key (found 2).
            while (found == 0) {
                if (a.time == time) {
                    result = a.value;
                    found = 1;
                } else if (a.time > time) {
                    found = 2;
                } else {
                    index++;
                    if (index >= count) {
                        result = a.value;
                        found = 1;
                    } else {
                        a = points[index];
                    }
                }
            }
            if (found >= 2) {
                // index is at least 1 here because time is not below points[0].time. dt below is
                // positive because prev.time < time < next.time.
                CurvePoint prev = points[index - 1];
                CurvePoint next = a;
                switch (prev.mode) {
                    case 0:
                        result = prev.value;
                        break;
                    case 1: {
                        float dt = next.time - prev.time;
                        // Example: keys (0, 0) and (2, 10) at time 0.5 give 2.5.
                        result = (next.value - prev.value) / dt * (time - prev.time) + prev.value;
                        break;
                    }
                    default: {
                        float dt = next.time - prev.time;
                        // Hermite basis in t; the tangents are not scaled by dt. At t 0.5 the
                        // value weights are 0.5 each and the tangent weights are 0.125 and -0.125.
                        float t = (time - prev.time) / dt;
                        float omt = 1.0f - t;
                        float omt2 = omt * omt;
                        float twoT = 2.0f * t;
                        float t2 = t * t;
                        float startTerm = prev.value * ((1.0f + twoT) * omt2);
                        float partial = prev.outTangent * (t * omt2) + startTerm + next.inTangent * (omt * (-1.0f * t2));
                        result = next.value * ((3.0f - twoT) * t2) + partial;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
