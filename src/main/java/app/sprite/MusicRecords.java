/*
 * Groups one song's results: four normal levels and two special levels.
 */
package app.sprite;

public class MusicRecords {
	public LevelRecords levelRecords = new LevelRecords();
	public SpecialRecords specialRecords = new SpecialRecords();
};
