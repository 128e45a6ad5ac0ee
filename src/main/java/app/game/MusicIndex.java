package app.game;

/**
 * Song numbers to sound numbers, and the angle conversion the menus fade with.
 */
public class MusicIndex {

	/** SoundFileTable holds the songs gher..keep3 from index 11, in song order. */
	private static final int FIRST_SONG_SOUND = 11;

	public static int getSongIndex(int songIndex) {
		return FIRST_SONG_SOUND + songIndex;
	}

	public static double toRadians(double degrees) {
		return Math.toRadians(degrees);
	}
}
