/*
 * Names the background layer choices BG1, BG2 and random, plus a trailing count entry.
 */
package app.game;

public enum BgLayerId {
    EBGCoundLayerId_BG1,
    EBGCoundLayerId_BG2,
    EBGCoundLayerId_Random,
    EBGCoundLayerId_Count,
}
