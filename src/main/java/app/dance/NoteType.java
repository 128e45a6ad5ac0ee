/*
 * Kinds of chart note: Flow, freeze start and end, and shock.
 */
package app.dance;

public enum NoteType
{
    Flow,
    FreezeStart,
    FreezeEnd,
    Shock
}
