/*
 * Sprite kinds whose ordinals NormalGameState uses as rows of iArrowPos: Blood1 onward for the six
 * blood pieces and Demonstration, row 10, for the demo sprite.
 */
package app.dance;

public enum NormalGameSprite
{
    ENormalGameSprite_Read,
    ENormalGameSprite_HereWeGo,
    ENormalGameSprite_Cleared,
    ENormalGameSprite_Failed,
    ENormalGameSprite_Blood1,
    ENormalGameSprite_Blood2,
    ENormalGameSprite_Blood3,
    ENormalGameSprite_Blood4,
    ENormalGameSprite_Blood5,
    ENormalGameSprite_Blood6,
    ENormalGameSprite_Demonstration,
    ENormalGameSprite_Count;

    NormalGameSprite()
    {
        index = ordinal();
    }

    private int index;
}
