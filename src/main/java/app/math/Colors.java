/*
 * Builds opaque packed ARGB color constants and supplies float and double machine epsilons plus a
 * degree-to-radian conversion.
 */
package app.math;

public class Colors {

	static public final int BLACK = argb(0x00, 0x00, 0x00, 0xFF);
	static public final int RED = argb(0xFF, 0x00, 0x00, 0xFF);
	static public final int GREEN = argb(0x00, 0xFF, 0x00, 0xFF);
	static public final int BLUE = argb(0x00, 0x00, 0xFF, 0xFF);
	static public final int YELLOW = argb(0xFF, 0xFF, 0x00, 0xFF);
	static public final int MAGENTA = argb(0xFF, 0x00, 0xFF, 0xFF);
	static public final int CYAN = argb(0x00, 0xFF, 0xFF, 0xFF);
	static public final int WHITE = argb(0xFF, 0xFF, 0xFF, 0xFF);
	static public final int GRAY = argb(0x80, 0x80, 0x80, 0xFF);

	/**
	 * These are 2^-23 and 2^-52, the gap above 1.0 for float and for double; unlike the colors,
	 * they are not final.
	 */
	static public float		FLOAT_EPSILON	= 1.1920929e-07F;
	static public double	DOUBLE_EPSILON	= 2.220446049250313e-16;

	static public float toRadians(float degrees) {
		// The factor approximates pi/180, so 60 degrees gives about 1.0472 radians.
		return 0.017453294F * degrees;
	}

	// Packs the components into an ARGB int
	static public int argb(int red, int green, int blue, int alpha) {
		// Each component must lie in 0..255 or its bits spill into its neighbor; alpha 0xFF sets
		// the sign bit, so RED is 0xFFFF0000, a negative int.
		return alpha << 24 | red << 16 | green << 8 | blue;
	}

}
