package app.result;

/** Total-result number buffers. */
public enum ResultTotalNumber {

	/** Total result score 1. */
	EResultTotalNumber_Score1,

	/** Total result score 2. */
	EResultTotalNumber_Score2,

	/** Total result score 3. */
	EResultTotalNumber_Score3,

	/** Total result score 4. */
	EResultTotalNumber_Score4,

	/** Total result score 5. */
	EResultTotalNumber_Score5,

	/** Count. */
	EResultTotalNumber_Count;

	/**
	 * Maps 0 to 5 to a constant, 5 being EResultTotalNumber_Count; any other value gives null
	 * rather than throwing.
	 */
	public static ResultTotalNumber fromOrdinal(final int v) {
		ResultTotalNumber ret = null;

		OrdinalMaps:
		for (final ResultTotalNumber e : ResultTotalNumber.values()) {
			if (e.ordinal() != v) continue;
			ret = e;
			break OrdinalMaps;
		}

		return ret;
	}
}
