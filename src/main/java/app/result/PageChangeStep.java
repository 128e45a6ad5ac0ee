/*
 * Steps of a page change: idle, going out, swapping the page, coming back in.
 */
package app.result;

public enum PageChangeStep {
    EPageChangeStep_Idle,
    EPageChangeStep_GotoOutside, // 外側へ
    EPageChangeStep_MovOutside,
    EPageChangeStep_PageChange,
    EPageChangeStep_MovInside;

    /**
     * Linear search by ordinal; any n outside 0 to 4 returns null.
     */
    public static PageChangeStep fromOrdinal(int n) {
        for (PageChangeStep x : PageChangeStep.values()) {
            if (x.ordinal() == n) {
                return x;
            }
        }
        return null;
    }
}
