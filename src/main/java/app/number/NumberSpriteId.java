/*
 * Lists the number glyph sprites as an enum whose ordinals index the ids array used by the number
 * classes. Each digit group keeps its 0 to 9 glyphs contiguous and in order, so a glyph is found
 * as the group's _0 ordinal plus the digit. For example, the F zero ordinal plus 7 selects F_7.
 * Inserting, removing or reordering constants shifts every later ordinal and changes which sprite
 * each computed index picks.
 */
package app.number;

enum NumberSpriteId {
    /**
     * The A group has only a colon and a shadow entry and no digits.
     */
    ELoadSpriteIdNumberSprite_NumberA_Colon,
    ELoadSpriteIdNumberSprite_NumberA_ColorShadow,
    ELoadSpriteIdNumberSprite_NumberB_0,
    ELoadSpriteIdNumberSprite_NumberB_1,
    ELoadSpriteIdNumberSprite_NumberB_2,
    ELoadSpriteIdNumberSprite_NumberB_3,
    ELoadSpriteIdNumberSprite_NumberB_4,
    ELoadSpriteIdNumberSprite_NumberB_5,
    ELoadSpriteIdNumberSprite_NumberB_6,
    ELoadSpriteIdNumberSprite_NumberB_7,
    ELoadSpriteIdNumberSprite_NumberB_8,
    ELoadSpriteIdNumberSprite_NumberB_9,
    /**
     * Each _0Shadow entry directly follows its group's 9, and the number classes use it as the
     * blank cell. Adding a digit from 0 to 9 to a _0 ordinal therefore stops at the 9 and never
     * reaches the shadow.
     */
    ELoadSpriteIdNumberSprite_NumberB_0Shadow,
    ELoadSpriteIdNumberSprite_NumberB_Comma,
    ELoadSpriteIdNumberSprite_NumberB_CommaShadow,
    ELoadSpriteIdNumberSprite_NumberC_0,
    ELoadSpriteIdNumberSprite_NumberC_1,
    ELoadSpriteIdNumberSprite_NumberC_2,
    ELoadSpriteIdNumberSprite_NumberC_3,
    ELoadSpriteIdNumberSprite_NumberC_4,
    ELoadSpriteIdNumberSprite_NumberC_5,
    ELoadSpriteIdNumberSprite_NumberC_6,
    ELoadSpriteIdNumberSprite_NumberC_7,
    ELoadSpriteIdNumberSprite_NumberC_8,
    ELoadSpriteIdNumberSprite_NumberC_9,
    ELoadSpriteIdNumberSprite_NumberC_0Shadow,
    ELoadSpriteIdNumberSprite_NumberD_0,
    ELoadSpriteIdNumberSprite_NumberD_1,
    ELoadSpriteIdNumberSprite_NumberD_2,
    ELoadSpriteIdNumberSprite_NumberD_3,
    ELoadSpriteIdNumberSprite_NumberD_4,
    ELoadSpriteIdNumberSprite_NumberD_5,
    ELoadSpriteIdNumberSprite_NumberD_6,
    ELoadSpriteIdNumberSprite_NumberD_7,
    ELoadSpriteIdNumberSprite_NumberD_8,
    ELoadSpriteIdNumberSprite_NumberD_9,
    ELoadSpriteIdNumberSprite_NumberD_0Shadow,
    ELoadSpriteIdNumberSprite_NumberE_0,
    ELoadSpriteIdNumberSprite_NumberE_1,
    ELoadSpriteIdNumberSprite_NumberE_2,
    ELoadSpriteIdNumberSprite_NumberE_3,
    ELoadSpriteIdNumberSprite_NumberE_4,
    ELoadSpriteIdNumberSprite_NumberE_5,
    ELoadSpriteIdNumberSprite_NumberE_6,
    ELoadSpriteIdNumberSprite_NumberE_7,
    ELoadSpriteIdNumberSprite_NumberE_8,
    ELoadSpriteIdNumberSprite_NumberE_9,
    ELoadSpriteIdNumberSprite_NumberE_0Shadow,
    ELoadSpriteIdNumberSprite_NumberF_0,
    ELoadSpriteIdNumberSprite_NumberF_1,
    ELoadSpriteIdNumberSprite_NumberF_2,
    ELoadSpriteIdNumberSprite_NumberF_3,
    ELoadSpriteIdNumberSprite_NumberF_4,
    ELoadSpriteIdNumberSprite_NumberF_5,
    ELoadSpriteIdNumberSprite_NumberF_6,
    ELoadSpriteIdNumberSprite_NumberF_7,
    ELoadSpriteIdNumberSprite_NumberF_8,
    ELoadSpriteIdNumberSprite_NumberF_9,
    /**
     * The slash sits after the F shadow, so it does not disturb F's zero-plus-digit arithmetic.
     */
    ELoadSpriteIdNumberSprite_NumberF_0Shadow,
    ELoadSpriteIdNumberSprite_NumberF_Slash,
    /**
     * The G group has no shadow entry. Its 9 is followed directly by the dot and percent glyphs in
     * small and big sizes.
     */
    ELoadSpriteIdNumberSprite_NumberG_0,
    ELoadSpriteIdNumberSprite_NumberG_1,
    ELoadSpriteIdNumberSprite_NumberG_2,
    ELoadSpriteIdNumberSprite_NumberG_3,
    ELoadSpriteIdNumberSprite_NumberG_4,
    ELoadSpriteIdNumberSprite_NumberG_5,
    ELoadSpriteIdNumberSprite_NumberG_6,
    ELoadSpriteIdNumberSprite_NumberG_7,
    ELoadSpriteIdNumberSprite_NumberG_8,
    ELoadSpriteIdNumberSprite_NumberG_9,
    ELoadSpriteIdNumberSprite_NumG_DotSmall,
    ELoadSpriteIdNumberSprite_NumG_DotBig,
    ELoadSpriteIdNumberSprite_NumG_PercentSmall,
    ELoadSpriteIdNumberSprite_NumG_PercentBig,
    /**
     * Last constant; its ordinal equals the number of constants before it, 74.
     */
    ELoadSpriteIdNumberSprite_Count
}
