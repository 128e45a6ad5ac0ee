/*
 * One saved song entry: its id, sort position, download state, tempo range and text, plus the
 * result table that is created with the record.
 */
package app.sprite;

public class MusicRecord {
	public int sortIndex;
	public int musicId;
	public MusicDownloadParam downloadParam;
	public int minTempo;
	public int maxTempo;
	public String artist;
	public String name;
	public String subtitle;
	public MusicRecords records;
	
	public MusicRecord()
	{
		records = new MusicRecords();
	}
}
