/*
 * Appearance speed multipliers plus Count. fromValue turns an index back into a constant.
 */
package app.dance;

public enum SpeedRate {
    // 出現速度倍率
    _1,
    _1_5,
    _2,
    _3,

    Count;

    /**
     * Returns the constant whose ordinal matches. An index of 4 gives Count, and an index outside
     * 0 to 4 gives null.
     */
    public static SpeedRate fromValue(int value) {
        for (SpeedRate item: SpeedRate.values()) {
            if (item.getIndex() == value) return item;
        }
        return null;
    }

    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
};
