package app.highscore;

/** data files for the records screen */
public enum RecordDataFile {
	// files
	t_03_resident, t_03b_resident, t_06a_records, t_06b_records, t_08_rank, t_09_title_info, sound_name01_27,

	// the number of files
	Count;


	/** Find by Ordinal, null if failed. */
	public static RecordDataFile fromOrdinal(int index) {
		// Count is a constant too, so index 7 returns Count rather than null.
		for (RecordDataFile item : values()) {
			if (item.ordinal() == index) {
				return item;
			}
		}
		// A negative index, or one above Count's ordinal, yields null.
		return null;
	}
}
