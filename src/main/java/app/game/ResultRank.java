/*
 * Score ranks from AAA down to E, each valued at its ordinal, so a lower value means a better
 * rank; unmatched values give null.
 */
package app.game;

public enum ResultRank {
	EResultRank_AAA,
	
	EResultRank_AA,
	
	EResultRank_A,
	
	EResultRank_B,
	
	EResultRank_C,
	
	EResultRank_D,
	
	EResultRank_E,
	
	EResultRank_Count;
	
	private int value = ordinal();
	
	public static ResultRank fromValue(int value) {
		for (ResultRank rank : values()) {
			if (rank.getValue() == value) {
				return rank;
			}
		}
		return null;
	}
	
	public int getValue() {
		return value;
	}
}
