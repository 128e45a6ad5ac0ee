/*
 * Converts a signed 16-bit fixed-point value to float by dividing by 2^fractionBits.
 */
package app.math;

public class FixedPoint {
    public static float fixedToFloat(short value, byte fractionBits) {
        return (float)value / (float)(1 << fractionBits);
    }
}
