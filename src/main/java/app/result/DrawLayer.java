/*
 * Lists the draw layers in order. fromOrdinal turns an int back into its constant.
 */
package app.result;

enum DrawLayer {

	/** t_02_play */
	t_02_play,

	/** t_03_resident */
	t_03_resident,

	/** t_08_rank */
	t_08_rank,

	/** t_12_soundframe */
	t_12_soundframe,

	/** t_13_results */
	t_13_results,

	/** t_20_banner */
	t_20_banner,

	/** t_31_effect */
	t_31_effect,

	/** COUNT */
	Count;

	/**
	 * Scans values() one by one. It returns Count for 7 and null for any int outside 0 to 7.
	 */
	public static DrawLayer fromOrdinal(final int v) {
		DrawLayer ret = null;

		OrdinalMaps:
		for (final DrawLayer e : DrawLayer.values()) {
			if (e.ordinal() != v) continue;
			ret = e;
			break OrdinalMaps;
		}

		return ret;
	}
}
