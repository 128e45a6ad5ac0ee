/*
 * Four PlayResult slots, indexed by MusicLevel ordinal and created up front so callers can write
 * into them directly.
 */
package app.sprite;

public class LevelRecords {
	public PlayResult[] records = new PlayResult[4];
	
	public LevelRecords()
	{
		for (int i = 0; i < 4; ++i)
		{
			records[i] = new PlayResult();
		}
	}
}
