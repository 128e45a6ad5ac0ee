/*
 * Names sprite positions for the tutorial pages. Each name combines a page number with an arrow or
 * finger sprite, and the sixteen positions take ordinals 0 to 15.
 */
package app.demo;

public enum TutorialPositionId {
    EPositionId_Tutorial02_ArrowRed,
    EPositionId_Tutorial03_ArrowRed,
    EPositionId_Tutorial03_FingerRight,
    EPositionId_Tutorial04_ArrowBlue01,
    EPositionId_Tutorial04_ArrowBlue02,
    EPositionId_Tutorial04_FingerRight,
    EPositionId_Tutorial04_FingerLeft,
    EPositionId_Tutorial05_ArrowRed,
    EPositionId_Tutorial05_FingerRight,
    EPositionId_Tutorial06_ArrowBlue01,
    EPositionId_Tutorial06_ArrowBlue02,
    EPositionId_Tutorial06_FingerRight,
    EPositionId_Tutorial06_FingerLeft,
    EPositionId_Tutorial07_ArrowRed,
    EPositionId_Tutorial07_FingerRight,
    EPositionId_Tutorial08_ArrowGreen,
    /**
     * Count, ordinal 16, is a size marker, not a position.
     */
    EPositionId_Count;
}
