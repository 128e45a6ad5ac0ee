/*
 * Sound effect identifiers plus a Count sentinel, with the ordinal exposed as an index.
 */
package app.dance;

// ＳＥ番号定義
enum SoundId {
    t_01a_arrow_new,
    t_01c_frame,
    t_02_play,
    t_03_resident,
    sound_name01_27,

    Count;

    /**
     * Linear lookup by ordinal. Values 0 to 4 give a sound, 5 gives Count, and anything else,
     * including negative values, gives null.
     */
    public static SoundId fromValue(int value) {
        for (SoundId item: SoundId.values()) {
            if (item.getIndex() == value) {
                return item;
            }
        }
        return null;
    }

    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
}
