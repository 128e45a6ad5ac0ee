/*
 * Two PlayResult slots for the special levels, indexed by SimpleLevel ordinal and created up
 * front.
 */
package app.sprite;

public class SpecialRecords {
	public PlayResult[] records = new PlayResult[2];
	
	public SpecialRecords()
	{
		for (int i = 0; i < 2; ++i)
		{
			records[i] = new PlayResult();
		}
	}
}
