/*
 * Direction values for the music select drum; None has ordinal 0.
 */
package app.result;

public enum MusicSelectDrumDir
{
     EMusicSelectDrumDir_None,
    EMusicSelectDrumDir_Up,
    EMusicSelectDrumDir_Down
}
