/*
 * Three arrow states: none at ordinal 0, then left, then right.
 */
package app.result;

public enum ArrowDirection
{
    EArrow_None, // *0
    EArrow_L, // *1
    EArrow_R // *2
}
