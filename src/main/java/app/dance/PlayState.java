/*
 * Enumerates four play states: Wait, Active, Back and Failed.
 */
package app.dance;

enum PlayState
{
    Wait,
    Active,
    Back,
    Failed
}
