/*
 * Start cue names with a trailing Count sentinel.
 */
package app.dance;

enum StartCue
{
    t_05_play_start,
    Count;

}
