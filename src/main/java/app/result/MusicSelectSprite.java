/*
 * Names every music-select sprite in one flat enum: 190 entries grouped by the sheet named in each
 * group comment, then Count. Ordinals run without gaps across groups: t_03_resident holds 0–124,
 * t_08_rank 125–152, t_17_select_music 153–182, t_20_banner 183–185 and the sort-order group
 * 186–189. Count's ordinal, 190, therefore equals the number of sprites. Inserting or moving any
 * constant shifts every ordinal after it.
 */
package app.result;

public enum MusicSelectSprite
{
    // t_03_resident //
    EMusicSelectSprite_t_03_resident__Combo_0,
    /**
     * Combo_0 to Combo_9 take ordinals 0–9, so within this run a digit's ordinal equals the digit,
     * e.g. Combo_7 is 7.
     */
    EMusicSelectSprite_t_03_resident__Combo_1,
    EMusicSelectSprite_t_03_resident__Combo_2,
    EMusicSelectSprite_t_03_resident__Combo_3,
    EMusicSelectSprite_t_03_resident__Combo_4,
    EMusicSelectSprite_t_03_resident__Combo_5,
    EMusicSelectSprite_t_03_resident__Combo_6,
    EMusicSelectSprite_t_03_resident__Combo_7,
    EMusicSelectSprite_t_03_resident__Combo_8,
    EMusicSelectSprite_t_03_resident__Combo_9,
    /**
     * NumA digits take 10–19; digit d sits at 10 + d, e.g. NumA_4 at 14.
     */
    EMusicSelectSprite_t_03_resident__NumA_0,
    EMusicSelectSprite_t_03_resident__NumA_1,
    EMusicSelectSprite_t_03_resident__NumA_2,
    EMusicSelectSprite_t_03_resident__NumA_3,
    EMusicSelectSprite_t_03_resident__NumA_4,
    EMusicSelectSprite_t_03_resident__NumA_5,
    EMusicSelectSprite_t_03_resident__NumA_6,
    EMusicSelectSprite_t_03_resident__NumA_7,
    EMusicSelectSprite_t_03_resident__NumA_8,
    EMusicSelectSprite_t_03_resident__NumA_9,
    /**
     * Each NumA–NumE and NumH run ends with its Shadow0 entry right after digit 9, at its base +
     * 10 (20 for NumA).
     */
    EMusicSelectSprite_t_03_resident__NumA_Shadow0,
    /**
     * Final is at 21, followed by st, nd, rd and th at 22–25 in that order.
     */
    EMusicSelectSprite_t_03_resident__Final,
    EMusicSelectSprite_t_03_resident__st,
    EMusicSelectSprite_t_03_resident__nd,
    EMusicSelectSprite_t_03_resident__rd,
    EMusicSelectSprite_t_03_resident__th,
    /**
     * Hyphen, Colon, Colon_Shadow and Slash take 26–29.
     */
    EMusicSelectSprite_t_03_resident__Hyphen,
    EMusicSelectSprite_t_03_resident__Colon,
    EMusicSelectSprite_t_03_resident__Colon_Shadow,
    EMusicSelectSprite_t_03_resident__Slash,
    /**
     * NumB digits take 30–39, with NumB_Shadow0 at 40.
     */
    EMusicSelectSprite_t_03_resident__NumB_0,
    EMusicSelectSprite_t_03_resident__NumB_1,
    EMusicSelectSprite_t_03_resident__NumB_2,
    EMusicSelectSprite_t_03_resident__NumB_3,
    EMusicSelectSprite_t_03_resident__NumB_4,
    EMusicSelectSprite_t_03_resident__NumB_5,
    EMusicSelectSprite_t_03_resident__NumB_6,
    EMusicSelectSprite_t_03_resident__NumB_7,
    EMusicSelectSprite_t_03_resident__NumB_8,
    EMusicSelectSprite_t_03_resident__NumB_9,
    EMusicSelectSprite_t_03_resident__NumB_Shadow0,
    /**
     * Comma and CommaShadow take 41 and 42.
     */
    EMusicSelectSprite_t_03_resident__Comma,
    EMusicSelectSprite_t_03_resident__CommaShadow,
    /**
     * Beginner, Basic, Difficult, Expert and Options take 43–47 here; t_17_select_music has
     * separate constants with the same short names at 161–165.
     */
    EMusicSelectSprite_t_03_resident__Beginner,
    EMusicSelectSprite_t_03_resident__Basic,
    EMusicSelectSprite_t_03_resident__Difficult,
    EMusicSelectSprite_t_03_resident__Expert,
    EMusicSelectSprite_t_03_resident__Options,
    /**
     * NumC digits take 48–57, with NumC_Shadow0 at 58.
     */
    EMusicSelectSprite_t_03_resident__NumC_0,
    EMusicSelectSprite_t_03_resident__NumC_1,
    EMusicSelectSprite_t_03_resident__NumC_2,
    EMusicSelectSprite_t_03_resident__NumC_3,
    EMusicSelectSprite_t_03_resident__NumC_4,
    EMusicSelectSprite_t_03_resident__NumC_5,
    EMusicSelectSprite_t_03_resident__NumC_6,
    EMusicSelectSprite_t_03_resident__NumC_7,
    EMusicSelectSprite_t_03_resident__NumC_8,
    EMusicSelectSprite_t_03_resident__NumC_9,
    EMusicSelectSprite_t_03_resident__NumC_Shadow0,
    /**
     * NumD digits take 59–68, with NumD_Shadow0 at 69.
     */
    EMusicSelectSprite_t_03_resident__NumD_0,
    EMusicSelectSprite_t_03_resident__NumD_1,
    EMusicSelectSprite_t_03_resident__NumD_2,
    EMusicSelectSprite_t_03_resident__NumD_3,
    EMusicSelectSprite_t_03_resident__NumD_4,
    EMusicSelectSprite_t_03_resident__NumD_5,
    EMusicSelectSprite_t_03_resident__NumD_6,
    EMusicSelectSprite_t_03_resident__NumD_7,
    EMusicSelectSprite_t_03_resident__NumD_8,
    EMusicSelectSprite_t_03_resident__NumD_9,
    EMusicSelectSprite_t_03_resident__NumD_Shadow0,
    /**
     * NumE digits take 70–79, with NumE_Shadow0 at 80.
     */
    EMusicSelectSprite_t_03_resident__NumE_0,
    EMusicSelectSprite_t_03_resident__NumE_1,
    EMusicSelectSprite_t_03_resident__NumE_2,
    EMusicSelectSprite_t_03_resident__NumE_3,
    EMusicSelectSprite_t_03_resident__NumE_4,
    EMusicSelectSprite_t_03_resident__NumE_5,
    EMusicSelectSprite_t_03_resident__NumE_6,
    EMusicSelectSprite_t_03_resident__NumE_7,
    EMusicSelectSprite_t_03_resident__NumE_8,
    EMusicSelectSprite_t_03_resident__NumE_9,
    EMusicSelectSprite_t_03_resident__NumE_Shadow0,
    /**
     * NumF digits take 81–90, NumF_Shadow0 is at 91, and NumF_Slash follows at 92, the only run
     * with a slash of its own.
     */
    EMusicSelectSprite_t_03_resident__NumF_0,
    EMusicSelectSprite_t_03_resident__NumF_1,
    EMusicSelectSprite_t_03_resident__NumF_2,
    EMusicSelectSprite_t_03_resident__NumF_3,
    EMusicSelectSprite_t_03_resident__NumF_4,
    EMusicSelectSprite_t_03_resident__NumF_5,
    EMusicSelectSprite_t_03_resident__NumF_6,
    EMusicSelectSprite_t_03_resident__NumF_7,
    EMusicSelectSprite_t_03_resident__NumF_8,
    EMusicSelectSprite_t_03_resident__NumF_9,
    EMusicSelectSprite_t_03_resident__NumF_Shadow0,
    /**
     * This slash at 92 is a separate constant from the resident Slash at 29.
     */
    EMusicSelectSprite_t_03_resident__NumF_Slash,
    /**
     * NumG has no Shadow0: its digits at 93–102 are followed by DotSmall, DotBig, PercentSmall and
     * PercentBig at 103–106.
     */
    EMusicSelectSprite_t_03_resident__NumG_0,
    EMusicSelectSprite_t_03_resident__NumG_1,
    EMusicSelectSprite_t_03_resident__NumG_2,
    EMusicSelectSprite_t_03_resident__NumG_3,
    EMusicSelectSprite_t_03_resident__NumG_4,
    EMusicSelectSprite_t_03_resident__NumG_5,
    EMusicSelectSprite_t_03_resident__NumG_6,
    EMusicSelectSprite_t_03_resident__NumG_7,
    EMusicSelectSprite_t_03_resident__NumG_8,
    EMusicSelectSprite_t_03_resident__NumG_9,
    EMusicSelectSprite_t_03_resident__NumG_DotSmall,
    EMusicSelectSprite_t_03_resident__NumG_DotBig,
    EMusicSelectSprite_t_03_resident__NumG_PercentSmall,
    EMusicSelectSprite_t_03_resident__NumG_PercentBig,
    /**
     * The 1st–4th and Final stage entries take 107–111, with NewYellow and NewRed next at 112 and
     * 113.
     */
    EMusicSelectSprite_t_03_resident__1stStage,
    EMusicSelectSprite_t_03_resident__2ndStage,
    EMusicSelectSprite_t_03_resident__3rdStage,
    EMusicSelectSprite_t_03_resident__4thStage,
    EMusicSelectSprite_t_03_resident__FinalStage,
    EMusicSelectSprite_t_03_resident__NewYellow,
    EMusicSelectSprite_t_03_resident__NewRed,
    /**
     * NumH digits take 114–123 and NumH_Shadow0 is at 124, the last t_03_resident entry.
     */
    EMusicSelectSprite_t_03_resident__NumH_0,
    EMusicSelectSprite_t_03_resident__NumH_1,
    EMusicSelectSprite_t_03_resident__NumH_2,
    EMusicSelectSprite_t_03_resident__NumH_3,
    EMusicSelectSprite_t_03_resident__NumH_4,
    EMusicSelectSprite_t_03_resident__NumH_5,
    EMusicSelectSprite_t_03_resident__NumH_6,
    EMusicSelectSprite_t_03_resident__NumH_7,
    EMusicSelectSprite_t_03_resident__NumH_8,
    EMusicSelectSprite_t_03_resident__NumH_9,
    EMusicSelectSprite_t_03_resident__NumH_Shadow0,
    // t_08_rank //
    EMusicSelectSprite_t_08_rank__Rank_1_AAA,
    EMusicSelectSprite_t_08_rank__Rank_1_AA,
    EMusicSelectSprite_t_08_rank__Rank_1_A,
    EMusicSelectSprite_t_08_rank__Rank_1_B,
    EMusicSelectSprite_t_08_rank__Rank_1_C,
    EMusicSelectSprite_t_08_rank__Rank_1_D,
    EMusicSelectSprite_t_08_rank__Rank_1_E,
    /**
     * The Rank_2 run takes 132–138.
     */
    EMusicSelectSprite_t_08_rank__Rank_2_AAA,
    EMusicSelectSprite_t_08_rank__Rank_2_AA,
    EMusicSelectSprite_t_08_rank__Rank_2_A,
    EMusicSelectSprite_t_08_rank__Rank_2_B,
    EMusicSelectSprite_t_08_rank__Rank_2_C,
    EMusicSelectSprite_t_08_rank__Rank_2_D,
    EMusicSelectSprite_t_08_rank__Rank_2_E,
    /**
     * The Rank_3 run takes 139–145.
     */
    EMusicSelectSprite_t_08_rank__Rank_3_AAA,
    EMusicSelectSprite_t_08_rank__Rank_3_AA,
    EMusicSelectSprite_t_08_rank__Rank_3_A,
    EMusicSelectSprite_t_08_rank__Rank_3_B,
    EMusicSelectSprite_t_08_rank__Rank_3_C,
    EMusicSelectSprite_t_08_rank__Rank_3_D,
    EMusicSelectSprite_t_08_rank__Rank_3_E,
    /**
     * The Rank_4 run takes 146–152, ending the rank group.
     */
    EMusicSelectSprite_t_08_rank__Rank_4_AAA,
    EMusicSelectSprite_t_08_rank__Rank_4_AA,
    EMusicSelectSprite_t_08_rank__Rank_4_A,
    EMusicSelectSprite_t_08_rank__Rank_4_B,
    EMusicSelectSprite_t_08_rank__Rank_4_C,
    EMusicSelectSprite_t_08_rank__Rank_4_D,
    EMusicSelectSprite_t_08_rank__Rank_4_E,
    // t_17_select_music //
    EMusicSelectSprite_t_17_select_music__MusicFrame2,
    EMusicSelectSprite_t_17_select_music__MusicChoiceFrameBase,
    EMusicSelectSprite_t_17_select_music__MusicChoiceFrame1,
    EMusicSelectSprite_t_17_select_music__MusicChoiceFrame2,
    EMusicSelectSprite_t_17_select_music__ScoreRankFrame,
    /**
     * Random and Roulette here take 158 and 159; the banner group has its own Random and Roulette
     * at 184 and 185.
     */
    EMusicSelectSprite_t_17_select_music__Random,
    EMusicSelectSprite_t_17_select_music__Roulette,
    EMusicSelectSprite_t_17_select_music__CircleBase,
    EMusicSelectSprite_t_17_select_music__Beginner,
    EMusicSelectSprite_t_17_select_music__Basic,
    EMusicSelectSprite_t_17_select_music__Difficult,
    EMusicSelectSprite_t_17_select_music__Expert,
    EMusicSelectSprite_t_17_select_music__Options,
    EMusicSelectSprite_t_17_select_music__ScrollBarBase,
    EMusicSelectSprite_t_17_select_music__ScrollBarYellow,
    EMusicSelectSprite_t_17_select_music__YellowBase,
    /**
     * The three difficulty bar entries take 169–171, DifficultyFrame 172, and the choice cursor
     * and its shadow 173 and 174.
     */
    EMusicSelectSprite_t_17_select_music__DifficultyBarShadow,
    EMusicSelectSprite_t_17_select_music__DifficultyBarYellow,
    EMusicSelectSprite_t_17_select_music__DifficultyBarRed,
    EMusicSelectSprite_t_17_select_music__DifficultyFrame,
    EMusicSelectSprite_t_17_select_music__DifficultyChoiceCursor,
    EMusicSelectSprite_t_17_select_music__DifficultyChoiceCursorShadow,
    EMusicSelectSprite_t_17_select_music__BpmColor,
    EMusicSelectSprite_t_17_select_music__BpmShadow,
    EMusicSelectSprite_t_17_select_music__GraphFrame,
    EMusicSelectSprite_t_17_select_music__GraphTex,
    EMusicSelectSprite_t_17_select_music__ClearIcon,
    EMusicSelectSprite_t_17_select_music__PushIcon,
    /**
     * Arraw and ArrawFrame take 181 and 182, the last two entries of the group.
     */
    EMusicSelectSprite_t_17_select_music__Arraw,
    EMusicSelectSprite_t_17_select_music__ArrawFrame,
    // t_20_banner //
    EMusicSelectSprite_t_20_banner__Base,
    EMusicSelectSprite_t_20_banner__Random,
    EMusicSelectSprite_t_20_banner__Roulette,
    // sort order
    EMusicSelectSprite_t_OrderType_BG,
    EMusicSelectSprite_t_OrderType_ID,
    EMusicSelectSprite_t_OrderType_Music,
    EMusicSelectSprite_t_OrderType_Artist,

    /**
     * Ordinal 190, one past the last sprite, so it can size a per-sprite array.
     */
    EMusicSelectSprite_Count
}
