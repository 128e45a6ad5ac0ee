/*
 * Indicator sprite kinds ending in a Max sentinel; NormalGameState.drawLanes adds offsets to the
 * Blood_1 ordinal to pick blood pieces from its sprite id table.
 */
package app.dance;

public enum GameIndicatorSprite
{
    EGameBaseIndicatorSprite_Ready,
    EGameBaseIndicatorSprite_HereWeGo,
    EGameBaseIndicatorSprite_Cleared,
    EGameBaseIndicatorSprite_Failed,
    EGameBaseIndicatorSprite_Blood_1,
    EGameBaseIndicatorSprite_Blood_2,
    EGameBaseIndicatorSprite_Blood_3,
    EGameBaseIndicatorSprite_Blood_4,
    EGameBaseIndicatorSprite_Blood_5,
    EGameBaseIndicatorSprite_WirePiece,
    EGameBaseIndicatorSprite_WireBottom,
    EGameBaseIndicatorSprite_Max
}
