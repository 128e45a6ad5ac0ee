/*
 * Enumerates the arrow sprite slots, and each sprite's index is its declaration position, so the
 * order of the constants is the lookup key. Most groups hold four constants in the order Left,
 * Down, Up, Right. Up to EffectRight each group starts at a multiple of four, so the ordinal
 * modulo 4 gives the direction within the group.
 */
package app.dance;

public enum ArrowSprite
{
    /**
     * Groups of four start at multiples of four from here through EffectRight. For example,
     * AnimUp2 is 0x12, which is group 4 times 4 plus 2 for Up.
     */
    EArrowSprite_new__StepZoneLeft,                 // 0x0
    EArrowSprite_new__StepZoneDown,                 // 0x1
    EArrowSprite_new__StepZoneUp,                   // 0x2
    EArrowSprite_new__StepZoneRight,                // 0x3
    EArrowSprite_new__AllWhiteLeft,                 // 0x4
    EArrowSprite_new__AllWhiteDown,                 // 0x5
    EArrowSprite_new__AllWhiteUp,                   // 0x6
    EArrowSprite_new__AllWhiteRight,                // 0x7
    EArrowSprite_new__AnimLeft0,                    // 0x8
    EArrowSprite_new__AnimDown0,                    // 0x9
    EArrowSprite_new__AnimUp0,                      // 0xa
    EArrowSprite_new__AnimRight0,                   // 0xb
    EArrowSprite_new__AnimLeft1,                    // 0xc
    EArrowSprite_new__AnimDown1,                    // 0xd
    EArrowSprite_new__AnimUp1,                      // 0xe
    EArrowSprite_new__AnimRight1,                   // 0xf
    EArrowSprite_new__AnimLeft2,                    // 0x10
    EArrowSprite_new__AnimDown2,                    // 0x11
    EArrowSprite_new__AnimUp2,                      // 0x12
    EArrowSprite_new__AnimRight2,                   // 0x13
    EArrowSprite_new__AnimLeft3,                    // 0x14
    EArrowSprite_new__AnimDown3,                    // 0x15
    EArrowSprite_new__AnimUp3,                      // 0x16
    EArrowSprite_new__AnimRight3,                   // 0x17
    EArrowSprite_new__BaseLeft,                     // 0x18
    EArrowSprite_new__BaseDown,                     // 0x19
    EArrowSprite_new__BaseUp,                       // 0x1a
    EArrowSprite_new__BaseRight,                    // 0x1b
    EArrowSprite_new__FreezeStartLeft,              // 0x1c
    EArrowSprite_new__FreezeStartDown,              // 0x1d
    EArrowSprite_new__FreezeStartUp,                // 0x1e
    EArrowSprite_new__FreezeStartRight,             // 0x1f
    EArrowSprite_new__FreezeEndLeft,                // 0x20
    EArrowSprite_new__FreezeEndDown,                // 0x21
    EArrowSprite_new__FreezeEndUp,                  // 0x22
    EArrowSprite_new__FreezeEndRight,               // 0x23
    EArrowSprite_new__FreezeStartWhiteLeft,         // 0x24
    EArrowSprite_new__FreezeStartWhiteDown,         // 0x25
    EArrowSprite_new__FreezeStartWhiteUp,           // 0x26
    EArrowSprite_new__FreezeStartWhiteRight,        // 0x27
    EArrowSprite_new__FreezeEndWhiteLeft,           // 0x28
    EArrowSprite_new__FreezeEndWhiteDown,           // 0x29
    EArrowSprite_new__FreezeEndWhiteUp,             // 0x2a
    EArrowSprite_new__FreezeEndWhiteRight,          // 0x2b
    EArrowSprite_new__EffectLeft,                   // 0x2c
    EArrowSprite_new__EffectDown,                   // 0x2d
    EArrowSprite_new__EffectUp,                     // 0x2e
    EArrowSprite_new__EffectRight,                  // 0x2f
    /**
     * This single extra entry moves every following group up by one, so the panel groups start at
     * 0x31 and no longer align with multiples of four.
     */
    EArrowSprite_new__EffectOkMarvelous,            // 0x30
    EArrowSprite_PanelLeft,                         // 0x31
    EArrowSprite_PanelDown,                         // 0x32
    EArrowSprite_PanelUp,                           // 0x33
    EArrowSprite_PanelRight,                        // 0x34
    EArrowSprite_WhitePanelLeft,                    // 0x35
    EArrowSprite_WhitePanelDown,                    // 0x36
    EArrowSprite_WhitePanelUp,                      // 0x37
    EArrowSprite_WhitePanelRight,                   // 0x38
    /**
     * Its ordinal, 0x39, equals the number of sprite constants above it, so it can size arrays or
     * bound loops over them.
     */
    EArrowSprite_Max;                               // 0x39
    
    /**
     * The constructor copies this from ordinal(), so inserting or reordering a constant changes
     * the index of every constant after it.
     */
    private int index;
    
    ArrowSprite()
    {
        this.index = ordinal();
    }
    
    /**
     * Returns the same value as ordinal(), which callers can treat as a zero-based position in the
     * list above.
     */
    public int getIndex()
    {
        return index;
    }
}
