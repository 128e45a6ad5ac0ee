/*
 * Song ids, each tied to a MusicId and keeping that MusicId's getIndex value. ESsq_Count sits
 * between the eight songs and two extra entries, and ESsq_CountAddShake closes the list.
 * fromOrdinal returns null when no constant has that ordinal.
 */
package app.game;

public enum SongId {
	ESsqId_gher(MusicId.EMusicId_gher),
	ESsqId_summ(MusicId.EMusicId_summ),
	ESsqId_secr(MusicId.EMusicId_secr),
	ESsqId_unit(MusicId.EMusicId_unit),
	ESsqId_noma(MusicId.EMusicId_noma),
	ESsqId_iyhr(MusicId.EMusicId_iyhr),
	ESsqId_bril4(MusicId.EMusicId_bril4),
	ESsqId_keep3(MusicId.EMusicId_keep3),
	ESsq_Count(MusicId.EMusic_Count),
	ESsqId_orig_jp(MusicId.EMusicId_orig_jp),
	ESsqId_orig_en(MusicId.EMusicId_orig_en),
	ESsq_CountAddShake(MusicId.EMusic_CountAddShake),;
	
	private int musicId;
	
	/**
	 * Stores only the int index, not the MusicId itself.
	 */
	SongId(MusicId id) {
		this.musicId = id.getIndex();
	}
	
	public static SongId fromOrdinal(int ordinal) {
		for (SongId songId : SongId.values()) {
			if (songId.ordinal() == ordinal) {
				return songId;
			}
		}
		return null;
	}
	
	public int getMusicId() {
		return musicId;
	}
	
}
