package app.information;

public class ItemFlags {
	// Per-entry bit flags: 1 = unlocked, 2 = read
	public int[] flags;

	public ItemFlags() {
		// One zeroed word per entry: everything starts locked and unread.
		flags = new int[InformationEntry.EInformation_Count.ordinal()];
	}
}
