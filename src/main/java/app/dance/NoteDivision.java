package app.dance;

enum NoteDivision {
    // 分解能
    _4,                     // 4分
    _8,                     // 8分
    _16,                    // 16分
    _32,                    // 32分
    /**
     * _etc covers any division other than the four listed; Count follows as a size marker.
     */
    _etc,                   // その他

    Count;

    public int getIndex() {
        return _index;
    }
    private int _index = ordinal();
};
