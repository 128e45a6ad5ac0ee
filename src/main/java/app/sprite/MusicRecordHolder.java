/*
 * Wraps one MusicRecord as an entry of the shared records list. The default constructor supplies
 * an empty record that setRecord can replace.
 */
package app.sprite;

public class MusicRecordHolder {
	private MusicRecord record;

	public MusicRecordHolder() {
		record = null;
		record = new MusicRecord();
	}
	
	public MusicRecord getRecord()
	{
		return record;
	}
	
	public void setRecord(MusicRecord record)
	{
		this.record = record;
	}
}
