/*
 * Names four dialog kinds: character, mode, course and over.
 */
package app.result;

public enum ResultDialog {
    EResultDialog_Character,
    EResultDialog_Mode,
    EResultDialog_Course,
    EResultDialog_Over
}
