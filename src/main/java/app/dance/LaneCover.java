/*
 * Lane display modes plus a Count sentinel, each convertible to and from its ordinal index.
 */
package app.dance;

public enum LaneCover {
    Visible,                // 通常表示
    Hidden,                 // 隠す
    Sudden,                 // 途中非表示
    Stealth,                // 途中隠す

    Count;

    /**
     * Scans all constants in order. Values 0 to 3 give a mode, 4 gives Count, and any other value
     * gives null.
     */
    public static LaneCover fromValue(int value) {
        for (LaneCover item: LaneCover.values()) {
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
