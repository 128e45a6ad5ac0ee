/*
 * Difficulty levels whose value equals their ordinal; fromValue(4) returns Count, and any other
 * value past the constants returns null.
 */
package app.game;

public enum MusicLevel {
	EMusicLevel_Beginner,
	
	EMusicLevel_Basic,
	
	EMusicLevel_Difficult,
	
	EMusicLevel_Expert,
	
	EMusicLevel_Count;
	
	private int value = ordinal();
	
	public static MusicLevel fromValue(int value) {
		for (MusicLevel level : values()) {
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
