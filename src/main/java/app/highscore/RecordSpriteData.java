/*
 * Static layout data for the record screens. It holds an index for the Kurowaku sprite id, a table
 * of 95 Vec2 positions, and two five-frame animation sequences of RecordLoadSpriteId values.
 * Everything is in public static fields with no methods, and the positions are constant literals.
 */
package app.highscore;

import app.render.Vec2;

public class RecordSpriteData {
    /**
     * Taken from the enum at class initialization, so it follows any reordering of
     * RecordLoadSpriteId without a hand-written number.
     */
    public static final int kurowakuIndex = RecordLoadSpriteId.ELoadSpriteIdRecord_Kurowaku.ordinal();
    /**
     * Ninety-five entries, indices 0 to 94. Some coordinates are negative, and some pairs repeat,
     * such as (34, 32) at indices 16 and 27 and (0, 31) at 38, 66 and 73. The last five entries
     * form an evenly spaced column at x 109: y starts at 120 and adds 33 each row, giving 120,
     * 153, 186, 219 and 252.
     */
    public static Vec2[] spritePositions = {
        new Vec2(0, 79),
        new Vec2(0, 49),
        new Vec2(10, 7),
        new Vec2(0, -3),
        new Vec2(10, 352),
        new Vec2(160, 352),
        new Vec2(37, 372),
        new Vec2(-3, 364),
        new Vec2(276, 364),
        new Vec2(-5, 0),
        new Vec2(5, 0),
        new Vec2(0, 92),
        new Vec2(179, 74),
        new Vec2(3, 352),
        new Vec2(182, 94),
        new Vec2(207, 94),
        new Vec2(34, 32),
        new Vec2(97, 360),
        new Vec2(206, 360),
        new Vec2(0, 325),
        new Vec2(-15, 336),
        new Vec2(115, 395),
        new Vec2(209, 362),
        new Vec2(268, 362),
        new Vec2(257, 362),
        new Vec2(198, 401),
        new Vec2(184, 97),
        new Vec2(34, 32),
        new Vec2(-3, 96),
        new Vec2(4, 110),
        new Vec2(84, 76),
        new Vec2(84, 321),
        new Vec2(81, 69),
        new Vec2(81, 316),
        new Vec2(184, 76),
        new Vec2(184, 94),
        new Vec2(286, 76),
        new Vec2(286, 94),
        new Vec2(0, 31),
        new Vec2(18, 117),
        new Vec2(0, 81),
        new Vec2(3, 358),
        new Vec2(274, 91),
        new Vec2(267, 88),
        new Vec2(301, 88),
        new Vec2(246, 88),
        new Vec2(308, 88),
        new Vec2(189, 342),
        new Vec2(206, 362),
        new Vec2(190, 343),
        new Vec2(234, 343),
        new Vec2(278, 343),
        new Vec2(230, 345),
        new Vec2(274, 345),
        new Vec2(207, 371),
        new Vec2(194, 401),
        new Vec2(189, 419),
        new Vec2(272, 421),
        new Vec2(77, 440),
        new Vec2(186, 440),
        new Vec2(189, 442),
        new Vec2(260, 442),
        new Vec2(249, 442),
        new Vec2(207, 371),
        new Vec2(0, 371),
        new Vec2(252, 94),
        new Vec2(0, 31),
        new Vec2(117, 67),
        new Vec2(117, 322),
        new Vec2(114, 60),
        new Vec2(114, 317),
        new Vec2(21, 92),
        new Vec2(21, 109),
        new Vec2(0, 31),
        new Vec2(0, 110),
        new Vec2(109, 120),
        new Vec2(0, 33),
        new Vec2(104, 113),
        new Vec2(296, 113),
        new Vec2(114, 360),
        new Vec2(269, 362),
        new Vec2(130, 384),
        new Vec2(239, 384),
        new Vec2(241, 386),
        new Vec2(142, 415),
        new Vec2(203, 419),
        new Vec2(243, 419),
        new Vec2(271, 419),
        new Vec2(239, 420),
        new Vec2(267, 420),
        new Vec2(109, 120),
        new Vec2(109, 153),
        new Vec2(109, 186),
        new Vec2(109, 219),
        new Vec2(109, 252)
    };
    /**
     * Two rows of six ids. Row 0 holds the five right-frame sprites and row 1 the five left-frame
     * sprites. Each row ends with ELoadSpriteIdRecord_Count, which is not a sprite and can act as
     * an end marker, so a frame loop that reaches it can stop or wrap before frame 5.
     */
    public static RecordLoadSpriteId[][] frameAnimations = {
        {
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime1,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime2,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime3,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime4,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameRightAnime5,
            RecordLoadSpriteId.ELoadSpriteIdRecord_Count
        },
        {
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime11,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime12,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime13,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime14,
            RecordLoadSpriteId.ELoadSpriteIdRecord_FrameLeftAnime15,
            RecordLoadSpriteId.ELoadSpriteIdRecord_Count
        }
    };

}
