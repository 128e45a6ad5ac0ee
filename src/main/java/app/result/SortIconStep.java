/*
 * Steps of a sort icon: idle, displayed, fading out.
 */
package app.result;

enum SortIconStep {
    SORT_ICON_STEP_IDLE,
    SORT_ICON_STEP_DISP,
    SORT_ICON_STEP_FADEOUT,
}
