/*
 * Two-level scale, Basic then Difficult, valued by ordinal; fromValue returns null for anything
 * outside 0 to 2.
 */
package app.game;

public enum SimpleLevel {

	Basic,
	
	Difficult,
	
	Count;
	
	private int value = ordinal();
	
	public static SimpleLevel fromValue(int value) {
		for (SimpleLevel level : values()) {
			if (level.getValue() == value) {
				return level;
			}
		}
		return null;
	}
	
	public int getValue() {
		return value;
	}
}
