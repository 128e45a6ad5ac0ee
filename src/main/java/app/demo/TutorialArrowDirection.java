/*
 * Four arrow directions in left, down, up, right order; Count's ordinal, 4, is the number of real
 * directions.
 */
package app.demo;

//必要なチュートリアル用アローの向き
public enum TutorialArrowDirection {
    ETutorialArrowDirection_Left,
    ETutorialArrowDirection_Down,
    ETutorialArrowDirection_Up,
    ETutorialArrowDirection_Right,
    ETutorialArrowDirection_Count,
}
