/*
 * Outcome of a hit: on time, early, late, missed or none.
 */
package app.dance;

enum HitTiming
{
    Just,
    Early,
    Late,
    Miss,
    Nothing
}
