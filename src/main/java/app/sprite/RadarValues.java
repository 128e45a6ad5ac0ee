/*
 * Five radar floats, indexed by Element ordinal and all starting at 0.
 */
package app.sprite;

public class RadarValues {
	float[] values = new float[5];
};
