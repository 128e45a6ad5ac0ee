/*
 * Defines a fixed, ordered set of 1060 constants and gives each an integer index equal to its
 * position in the declaration. The constructor copies each constant's ordinal into the index
 * field, getIndex returns it, and findByIndex turns an integer back into a constant by scanning
 * values() in order, giving null when nothing matches. The last constant comes after every other
 * entry, so its index, 1059, equals the number of entries before it. Because indices come only
 * from position, declaration order is the contract: inserting, removing or moving any constant
 * renumbers everything after it.
 */
package app.sprite;

/**
 * No constant carries an explicit number; each is built by the no-argument constructor below,
 * once, in declaration order, so where a name sits in this list is the only thing that fixes its
 * index.
 */
public enum SpriteUV {

	/**
	 * The first constant gets ordinal 0, so these three entries take indices 0, 1 and 2 in the
	 * order written.
	 */
	ESpriteUV_SampleSprite__Data1,

	ESpriteUV_SampleSprite__Data2,

	ESpriteUV_SampleSprite__Data3,

	/**
	 * Standing alone between blank lines, this entry takes index 3; blank lines and comments never
	 * consume an index.
	 */
	ESpriteUV_B_06__All,

	/**
	 * The 25 suffixed entries run from index 4 to 28 in suffix order, so suffix n maps to 4 + n;
	 * for example suffix 10 is index 14.
	 */
	ESpriteUV_woemen__0,
	ESpriteUV_woemen__1,
	ESpriteUV_woemen__2,
	ESpriteUV_woemen__3,
	ESpriteUV_woemen__4,
	ESpriteUV_woemen__5,
	ESpriteUV_woemen__6,
	ESpriteUV_woemen__7,
	ESpriteUV_woemen__8,
	ESpriteUV_woemen__9,
	ESpriteUV_woemen__10,
	ESpriteUV_woemen__11,
	ESpriteUV_woemen__12,
	ESpriteUV_woemen__13,
	ESpriteUV_woemen__14,
	ESpriteUV_woemen__15,
	ESpriteUV_woemen__16,
	ESpriteUV_woemen__17,
	ESpriteUV_woemen__18,
	ESpriteUV_woemen__19,
	ESpriteUV_woemen__20,
	ESpriteUV_woemen__21,
	ESpriteUV_woemen__22,
	ESpriteUV_woemen__23,
	ESpriteUV_woemen__24,

	/**
	 * These three take indices 29 to 31, and the single entry after the blank line takes 32.
	 */
	ESpriteUV_t_00_title__PanelTouchScreenOrange,
	ESpriteUV_t_00_title__PanelTouchScreenYellow,
	ESpriteUV_t_00_title__PanelTouchScreenFade,

	ESpriteUV_t_00b_logo__TitleLogo,

	/**
	 * From 33 to 96 the entries come in blocks of four whose directions always follow the order
	 * Left, Down, Up, Right, so an entry's index is 33 + 4 × block + position; the second block's
	 * Up entry is 33 + 4 + 2 = 39.
	 */
	ESpriteUV_t_01a_arrow__ArrowTopBase_Left,
	ESpriteUV_t_01a_arrow__ArrowTopBase_Down,
	ESpriteUV_t_01a_arrow__ArrowTopBase_Up,
	ESpriteUV_t_01a_arrow__ArrowTopBase_Right,
	ESpriteUV_t_01a_arrow__ArrowTopBorder_Left,
	ESpriteUV_t_01a_arrow__ArrowTopBorder_Down,
	ESpriteUV_t_01a_arrow__ArrowTopBorder_Up,
	ESpriteUV_t_01a_arrow__ArrowTopBorder_Right,
	ESpriteUV_t_01a_arrow__ArrowTopWhite_Left,
	ESpriteUV_t_01a_arrow__ArrowTopWhite_Down,
	ESpriteUV_t_01a_arrow__ArrowTopWhite_Up,
	ESpriteUV_t_01a_arrow__ArrowTopWhite_Right,
	/**
	 * The four numbered animation blocks fill 45 to 60, so frame f with direction position p is 45
	 * + 4 × (f − 1) + p; frame 3 Up gives 45 + 8 + 2 = 55.
	 */
	ESpriteUV_t_01a_arrow__ArrowAnime1_Left,
	ESpriteUV_t_01a_arrow__ArrowAnime1_Down,
	ESpriteUV_t_01a_arrow__ArrowAnime1_Up,
	ESpriteUV_t_01a_arrow__ArrowAnime1_Right,
	ESpriteUV_t_01a_arrow__ArrowAnime2_Left,
	ESpriteUV_t_01a_arrow__ArrowAnime2_Down,
	ESpriteUV_t_01a_arrow__ArrowAnime2_Up,
	ESpriteUV_t_01a_arrow__ArrowAnime2_Right,
	ESpriteUV_t_01a_arrow__ArrowAnime3_Left,
	ESpriteUV_t_01a_arrow__ArrowAnime3_Down,
	ESpriteUV_t_01a_arrow__ArrowAnime3_Up,
	ESpriteUV_t_01a_arrow__ArrowAnime3_Right,
	ESpriteUV_t_01a_arrow__ArrowAnime4_Left,
	ESpriteUV_t_01a_arrow__ArrowAnime4_Down,
	ESpriteUV_t_01a_arrow__ArrowAnime4_Up,
	ESpriteUV_t_01a_arrow__ArrowAnime4_Right,
	ESpriteUV_t_01a_arrow__ArrowColorBase_Left,
	ESpriteUV_t_01a_arrow__ArrowColorBase_Down,
	ESpriteUV_t_01a_arrow__ArrowColorBase_Up,
	ESpriteUV_t_01a_arrow__ArrowColorBase_Right,
	ESpriteUV_t_01a_arrow__ArrowColorRed_Left,
	ESpriteUV_t_01a_arrow__ArrowColorRed_Down,
	ESpriteUV_t_01a_arrow__ArrowColorRed_Up,
	ESpriteUV_t_01a_arrow__ArrowColorRed_Right,
	ESpriteUV_t_01a_arrow__ArrowColorGreen_Left,
	ESpriteUV_t_01a_arrow__ArrowColorGreen_Down,
	ESpriteUV_t_01a_arrow__ArrowColorGreen_Up,
	ESpriteUV_t_01a_arrow__ArrowColorGreen_Right,
	ESpriteUV_t_01a_arrow__ArrowColorBlue_Left,
	ESpriteUV_t_01a_arrow__ArrowColorBlue_Down,
	ESpriteUV_t_01a_arrow__ArrowColorBlue_Up,
	ESpriteUV_t_01a_arrow__ArrowColorBlue_Right,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Left,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Down,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Up,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartBase_Right,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Left,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Down,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Up,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndBase_Right,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Left,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Down,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Up,
	ESpriteUV_t_01a_arrow__ArrowFreezeStartWhite_Right,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Left,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Down,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Up,
	ESpriteUV_t_01a_arrow__ArrowFreezeEndWhite_Right,
	ESpriteUV_t_01a_arrow__ArrowEffectPerfectGreat_Left,
	ESpriteUV_t_01a_arrow__ArrowEffectPerfectGreat_Down,
	ESpriteUV_t_01a_arrow__ArrowEffectPerfectGreat_Up,
	ESpriteUV_t_01a_arrow__ArrowEffectPerfectGreat_Right,
	/**
	 * This entry has no direction suffix, so it breaks the four-per-block pattern and takes index
	 * 97 by itself, closing the section.
	 */
	ESpriteUV_t_01a_arrow__ArrowEffectMarvelousOk,

	/**
	 * This section runs from 98 to 146 with the direction written before the frame number; the
	 * four directions keep the Left, Down, Up, Right order, so for example the frame-2 Up entry is
	 * 106 + 4 × 2 + 2 = 116.
	 */
	ESpriteUV_t_01a_arrow_new__StepZoneLeft,
	ESpriteUV_t_01a_arrow_new__StepZoneDown,
	ESpriteUV_t_01a_arrow_new__StepZoneUp,
	ESpriteUV_t_01a_arrow_new__StepZoneRight,
	ESpriteUV_t_01a_arrow_new__AllWhiteLeft,
	ESpriteUV_t_01a_arrow_new__AllWhiteDown,
	ESpriteUV_t_01a_arrow_new__AllWhiteUp,
	ESpriteUV_t_01a_arrow_new__AllWhiteRight,
	ESpriteUV_t_01a_arrow_new__AnimLeft0,
	ESpriteUV_t_01a_arrow_new__AnimDown0,
	ESpriteUV_t_01a_arrow_new__AnimUp0,
	ESpriteUV_t_01a_arrow_new__AnimRight0,
	ESpriteUV_t_01a_arrow_new__AnimLeft1,
	ESpriteUV_t_01a_arrow_new__AnimDown1,
	ESpriteUV_t_01a_arrow_new__AnimUp1,
	ESpriteUV_t_01a_arrow_new__AnimRight1,
	ESpriteUV_t_01a_arrow_new__AnimLeft2,
	ESpriteUV_t_01a_arrow_new__AnimDown2,
	ESpriteUV_t_01a_arrow_new__AnimUp2,
	ESpriteUV_t_01a_arrow_new__AnimRight2,
	ESpriteUV_t_01a_arrow_new__AnimLeft3,
	ESpriteUV_t_01a_arrow_new__AnimDown3,
	ESpriteUV_t_01a_arrow_new__AnimUp3,
	ESpriteUV_t_01a_arrow_new__AnimRight3,
	ESpriteUV_t_01a_arrow_new__BaseLeft,
	ESpriteUV_t_01a_arrow_new__BaseDown,
	ESpriteUV_t_01a_arrow_new__BaseUp,
	ESpriteUV_t_01a_arrow_new__BaseRight,
	ESpriteUV_t_01a_arrow_new__FreezeStartLeft,
	ESpriteUV_t_01a_arrow_new__FreezeStartDown,
	ESpriteUV_t_01a_arrow_new__FreezeStartUp,
	ESpriteUV_t_01a_arrow_new__FreezeStartRight,
	ESpriteUV_t_01a_arrow_new__FreezeEndLeft,
	ESpriteUV_t_01a_arrow_new__FreezeEndDown,
	ESpriteUV_t_01a_arrow_new__FreezeEndUp,
	ESpriteUV_t_01a_arrow_new__FreezeEndRight,
	ESpriteUV_t_01a_arrow_new__FreezeStartWhiteLeft,
	ESpriteUV_t_01a_arrow_new__FreezeStartWhiteDown,
	ESpriteUV_t_01a_arrow_new__FreezeStartWhiteUp,
	ESpriteUV_t_01a_arrow_new__FreezeStartWhiteRight,
	ESpriteUV_t_01a_arrow_new__FreezeEndWhiteLeft,
	ESpriteUV_t_01a_arrow_new__FreezeEndWhiteDown,
	ESpriteUV_t_01a_arrow_new__FreezeEndWhiteUp,
	ESpriteUV_t_01a_arrow_new__FreezeEndWhiteRight,
	ESpriteUV_t_01a_arrow_new__EffectLeft,
	ESpriteUV_t_01a_arrow_new__EffectDown,
	ESpriteUV_t_01a_arrow_new__EffectUp,
	ESpriteUV_t_01a_arrow_new__EffectRight,
	/**
	 * Like the single entry that ends the earlier arrow section, this one sits outside the blocks
	 * of four and takes index 146.
	 */
	ESpriteUV_t_01a_arrow_new__EffectOkMarvelous,

	/**
	 * Two blocks of four in Left, Down, Up, Right order take 147 to 154, with the second block
	 * starting at 151.
	 */
	ESpriteUV_t_01b_arrow__ArrowTouch_Left,
	ESpriteUV_t_01b_arrow__ArrowTouch_Down,
	ESpriteUV_t_01b_arrow__ArrowTouch_Up,
	ESpriteUV_t_01b_arrow__ArrowTouch_Right,
	ESpriteUV_t_01b_arrow__ArrowTouchWhite_Left,
	ESpriteUV_t_01b_arrow__ArrowTouchWhite_Down,
	ESpriteUV_t_01b_arrow__ArrowTouchWhite_Up,
	ESpriteUV_t_01b_arrow__ArrowTouchWhite_Right,

	/**
	 * Indices 155 to 162, again two direction blocks of four, the second starting at 159.
	 */
	ESpriteUV_t_01c_frame__PanelLeft,
	ESpriteUV_t_01c_frame__PanelDown,
	ESpriteUV_t_01c_frame__PanelUp,
	ESpriteUV_t_01c_frame__PanelRight,
	ESpriteUV_t_01c_frame__WhitePanelLeft,
	ESpriteUV_t_01c_frame__WhitePanelDown,
	ESpriteUV_t_01c_frame__WhitePanelUp,
	ESpriteUV_t_01c_frame__WhitePanelRight,

	/**
	 * These 22 entries take 163 to 184. The two spellings that differ by one letter are separate
	 * constants with indices 170 and 171, and the implicit valueOf accepts only the exact spelling
	 * of each.
	 */
	ESpriteUV_t_02_play__DanceGaugeTop,
	ESpriteUV_t_02_play__DanceGaugeBottom,
	ESpriteUV_t_02_play__GaugeGreen,
	ESpriteUV_t_02_play__GaugeRainbow,
	ESpriteUV_t_02_play__GaugeBlue,
	ESpriteUV_t_02_play__GaugeRed,
	ESpriteUV_t_02_play__StageNumWindow,
	ESpriteUV_t_02_play__Marvellous,
	ESpriteUV_t_02_play__Marvelous,
	ESpriteUV_t_02_play__Perfect,
	ESpriteUV_t_02_play__Greate,
	ESpriteUV_t_02_play__Good,
	ESpriteUV_t_02_play__Almost,
	ESpriteUV_t_02_play__Boo,
	ESpriteUV_t_02_play__OK,
	ESpriteUV_t_02_play__NG,
	ESpriteUV_t_02_play__Combo,
	ESpriteUV_t_02_play__DangerGreen,
	ESpriteUV_t_02_play__DangerRed,
	ESpriteUV_t_02_play__NameWindow,
	ESpriteUV_t_02_play__DifficultyScoreWindow,
	ESpriteUV_t_02_play__DanceGaugeTopChallenge,

	/**
	 * Digit d here is index 185 + d, so 0 is 185 and 9 is 194.
	 */
	ESpriteUV_t_03_resident__Combo_0,
	ESpriteUV_t_03_resident__Combo_1,
	ESpriteUV_t_03_resident__Combo_2,
	ESpriteUV_t_03_resident__Combo_3,
	ESpriteUV_t_03_resident__Combo_4,
	ESpriteUV_t_03_resident__Combo_5,
	ESpriteUV_t_03_resident__Combo_6,
	ESpriteUV_t_03_resident__Combo_7,
	ESpriteUV_t_03_resident__Combo_8,
	ESpriteUV_t_03_resident__Combo_9,

	/**
	 * Digit d is 195 + d, and the trailing shadow entry takes 205 because it is declared after 9.
	 */
	ESpriteUV_t_03_resident__NumA_0,
	ESpriteUV_t_03_resident__NumA_1,
	ESpriteUV_t_03_resident__NumA_2,
	ESpriteUV_t_03_resident__NumA_3,
	ESpriteUV_t_03_resident__NumA_4,
	ESpriteUV_t_03_resident__NumA_5,
	ESpriteUV_t_03_resident__NumA_6,
	ESpriteUV_t_03_resident__NumA_7,
	ESpriteUV_t_03_resident__NumA_8,
	ESpriteUV_t_03_resident__NumA_9,
	ESpriteUV_t_03_resident__NumA_Shadow0,

	/**
	 * These nine entries take 206 to 214.
	 */
	ESpriteUV_t_03_resident__Final,
	ESpriteUV_t_03_resident__st,
	ESpriteUV_t_03_resident__nd,
	ESpriteUV_t_03_resident__rd,
	ESpriteUV_t_03_resident__th,
	ESpriteUV_t_03_resident__Hyphen,
	ESpriteUV_t_03_resident__Colon,
	ESpriteUV_t_03_resident__Colon_Shadow,
	ESpriteUV_t_03_resident__Slash,

	/**
	 * Digit d is 215 + d; the shadow entry after 9 takes 225.
	 */
	ESpriteUV_t_03_resident__NumB_0,
	ESpriteUV_t_03_resident__NumB_1,
	ESpriteUV_t_03_resident__NumB_2,
	ESpriteUV_t_03_resident__NumB_3,
	ESpriteUV_t_03_resident__NumB_4,
	ESpriteUV_t_03_resident__NumB_5,
	ESpriteUV_t_03_resident__NumB_6,
	ESpriteUV_t_03_resident__NumB_7,
	ESpriteUV_t_03_resident__NumB_8,
	ESpriteUV_t_03_resident__NumB_9,
	ESpriteUV_t_03_resident__NumB_Shadow0,

	/**
	 * Indices 226 to 232 for these seven entries.
	 */
	ESpriteUV_t_03_resident__Comma,
	ESpriteUV_t_03_resident__CommaShadow,
	ESpriteUV_t_03_resident__Beginner,
	ESpriteUV_t_03_resident__Basic,
	ESpriteUV_t_03_resident__Difficult,
	ESpriteUV_t_03_resident__Expert,
	ESpriteUV_t_03_resident__Options,

	/**
	 * Each lettered digit set from here to NumF has eleven entries (ten digits and a shadow), so
	 * the starts are 233, 244, 255 and 266, and digit d in a set is its start + d.
	 */
	ESpriteUV_t_03_resident__NumC_0,
	ESpriteUV_t_03_resident__NumC_1,
	ESpriteUV_t_03_resident__NumC_2,
	ESpriteUV_t_03_resident__NumC_3,
	ESpriteUV_t_03_resident__NumC_4,
	ESpriteUV_t_03_resident__NumC_5,
	ESpriteUV_t_03_resident__NumC_6,
	ESpriteUV_t_03_resident__NumC_7,
	ESpriteUV_t_03_resident__NumC_8,
	ESpriteUV_t_03_resident__NumC_9,
	ESpriteUV_t_03_resident__NumC_Shadow0,

	/**
	 * This set spans 244 to 254, with its shadow at 254.
	 */
	ESpriteUV_t_03_resident__NumD_0,
	ESpriteUV_t_03_resident__NumD_1,
	ESpriteUV_t_03_resident__NumD_2,
	ESpriteUV_t_03_resident__NumD_3,
	ESpriteUV_t_03_resident__NumD_4,
	ESpriteUV_t_03_resident__NumD_5,
	ESpriteUV_t_03_resident__NumD_6,
	ESpriteUV_t_03_resident__NumD_7,
	ESpriteUV_t_03_resident__NumD_8,
	ESpriteUV_t_03_resident__NumD_9,
	ESpriteUV_t_03_resident__NumD_Shadow0,

	/**
	 * Digits run 255 to 264 and the shadow takes 265.
	 */
	ESpriteUV_t_03_resident__NumE_0,
	ESpriteUV_t_03_resident__NumE_1,
	ESpriteUV_t_03_resident__NumE_2,
	ESpriteUV_t_03_resident__NumE_3,
	ESpriteUV_t_03_resident__NumE_4,
	ESpriteUV_t_03_resident__NumE_5,
	ESpriteUV_t_03_resident__NumE_6,
	ESpriteUV_t_03_resident__NumE_7,
	ESpriteUV_t_03_resident__NumE_8,
	ESpriteUV_t_03_resident__NumE_9,
	ESpriteUV_t_03_resident__NumE_Shadow0,

	/**
	 * Digits run 266 to 275 and the shadow takes 276.
	 */
	ESpriteUV_t_03_resident__NumF_0,
	ESpriteUV_t_03_resident__NumF_1,
	ESpriteUV_t_03_resident__NumF_2,
	ESpriteUV_t_03_resident__NumF_3,
	ESpriteUV_t_03_resident__NumF_4,
	ESpriteUV_t_03_resident__NumF_5,
	ESpriteUV_t_03_resident__NumF_6,
	ESpriteUV_t_03_resident__NumF_7,
	ESpriteUV_t_03_resident__NumF_8,
	ESpriteUV_t_03_resident__NumF_9,
	ESpriteUV_t_03_resident__NumF_Shadow0,

	/**
	 * Declared after the shadow, this slash entry takes 277 rather than sitting among the digits.
	 */
	ESpriteUV_t_03_resident__NumF_Slash,

	/**
	 * Digit d is 278 + d; the two dot and two percent entries after the digits take 288, 289, 290
	 * and 291 in that order.
	 */
	ESpriteUV_t_03_resident__NumG_0,
	ESpriteUV_t_03_resident__NumG_1,
	ESpriteUV_t_03_resident__NumG_2,
	ESpriteUV_t_03_resident__NumG_3,
	ESpriteUV_t_03_resident__NumG_4,
	ESpriteUV_t_03_resident__NumG_5,
	ESpriteUV_t_03_resident__NumG_6,
	ESpriteUV_t_03_resident__NumG_7,
	ESpriteUV_t_03_resident__NumG_8,
	ESpriteUV_t_03_resident__NumG_9,
	ESpriteUV_t_03_resident__NumG_DotSmall,
	ESpriteUV_t_03_resident__NumG_DotBig,
	ESpriteUV_t_03_resident__NumG_PercentSmall,
	ESpriteUV_t_03_resident__NumG_PercentBig,

	/**
	 * These five take 292 to 296, and the two after the next blank line take 297 and 298.
	 */
	ESpriteUV_t_03_resident__1stStage,
	ESpriteUV_t_03_resident__2ndStage,
	ESpriteUV_t_03_resident__3rdStage,
	ESpriteUV_t_03_resident__4thStage,
	ESpriteUV_t_03_resident__FInalStage,

	ESpriteUV_t_03_resident__NewYellow,
	ESpriteUV_t_03_resident__NewRed,

	/**
	 * Digit d is 299 + d and the shadow is 309; the next lettered set follows directly, with digit
	 * d at 310 + d and its shadow at 320.
	 */
	ESpriteUV_t_03_resident__NumH_0,
	ESpriteUV_t_03_resident__NumH_1,
	ESpriteUV_t_03_resident__NumH_2,
	ESpriteUV_t_03_resident__NumH_3,
	ESpriteUV_t_03_resident__NumH_4,
	ESpriteUV_t_03_resident__NumH_5,
	ESpriteUV_t_03_resident__NumH_6,
	ESpriteUV_t_03_resident__NumH_7,
	ESpriteUV_t_03_resident__NumH_8,
	ESpriteUV_t_03_resident__NumH_9,
	ESpriteUV_t_03_resident__NumH_Shadow0,

	ESpriteUV_t_03_resident__NumI_0,
	ESpriteUV_t_03_resident__NumI_1,
	ESpriteUV_t_03_resident__NumI_2,
	ESpriteUV_t_03_resident__NumI_3,
	ESpriteUV_t_03_resident__NumI_4,
	ESpriteUV_t_03_resident__NumI_5,
	ESpriteUV_t_03_resident__NumI_6,
	ESpriteUV_t_03_resident__NumI_7,
	ESpriteUV_t_03_resident__NumI_8,
	ESpriteUV_t_03_resident__NumI_9,
	ESpriteUV_t_03_resident__NumI_Shadow0,

	/**
	 * These two take 321 and 322, and the three after the blank line take 323, 324 and 325.
	 */
	ESpriteUV_t_03_resident__NumI_Coma,
	ESpriteUV_t_03_resident__NumI_ComaShadow,

	ESpriteUV_t_03_resident__Normal1,
	ESpriteUV_t_03_resident__Normal2,
	ESpriteUV_t_03_resident__Percent,

	/**
	 * Indices 326 to 330 for these five, then 331 to 334 for the four after the blank line.
	 */
	ESpriteUV_t_03b_resident__GrayFrame_Upper,
	ESpriteUV_t_03b_resident__GrayFrame_Lower,
	ESpriteUV_t_03b_resident__TitleOrangeFrame,
	ESpriteUV_t_03b_resident__TitleOrangeFramePiece,
	ESpriteUV_t_03b_resident__BackOK_Frame,

	ESpriteUV_t_03b_resident__Back_White,
	ESpriteUV_t_03b_resident__OK_White,
	ESpriteUV_t_03b_resident__Back_Gray,
	ESpriteUV_t_03b_resident__OK_Gray,

	/**
	 * These 23 entries span 335 to 357, the long-title and short-title names sharing one
	 * continuous range.
	 */
	ESpriteUV_t_03b_resident__TitleStrL_SelectCharacter,
	ESpriteUV_t_03b_resident__TitleStrL_Result,
	ESpriteUV_t_03b_resident__TitleStrL_Options,
	ESpriteUV_t_03b_resident__TitleStrL_SelectOptions,
	ESpriteUV_t_03b_resident__TitleStrL_Records,
	ESpriteUV_t_03b_resident__TitleStrL_SelectCourse,
	ESpriteUV_t_03b_resident__TitleStrL_SelectMusic,
	ESpriteUV_t_03b_resident__TitleStrL_SelectSong,
	ESpriteUV_t_03b_resident__TitleStrL_TrainingMode,
	ESpriteUV_t_03b_resident__TitleStrL_Information,
	ESpriteUV_t_03b_resident__TitleStrL_SelectMode,
	ESpriteUV_t_03b_resident__TitleStrL_TotalResults,
	ESpriteUV_t_03b_resident__TitleStrS_StandardMode,
	ESpriteUV_t_03b_resident__TitleStrS_CourseMode,
	ESpriteUV_t_03b_resident__TitleStrS_ShakeMode,
	ESpriteUV_t_03b_resident__TitleStrS_EndlessMode,
	ESpriteUV_t_03b_resident__TitleStrS_HighScores,
	ESpriteUV_t_03b_resident__TitleStrS_CourseNormal,
	ESpriteUV_t_03b_resident__TitleStrS_CourseChallenge,
	ESpriteUV_t_03b_resident__TitleStrS_Endless,
	ESpriteUV_t_03b_resident__Frame_Mini,
	ESpriteUV_t_03b_resident__Change_White,
	ESpriteUV_t_03b_resident__Change_Gray,

	/**
	 * Indices 358 to 361, then the pair after the blank line takes 362 and 363.
	 */
	ESpriteUV_t_03b_resident__BackButtonMain,
	ESpriteUV_t_03b_resident__BackButtonCircle,
	ESpriteUV_t_03b_resident__EffectOK,
	ESpriteUV_t_03b_resident__EffectChange,

	ESpriteUV_t_04_tobira__GateLeft,
	ESpriteUV_t_04_tobira__GateRight,

	/**
	 * These eleven entries take 364 to 374; the five numbered entries in the middle run 368 to
	 * 372.
	 */
	ESpriteUV_t_05_play_start__Ready,
	ESpriteUV_t_05_play_start__HereWeGo,
	ESpriteUV_t_05_play_start__Cleared,
	ESpriteUV_t_05_play_start__Failed,
	ESpriteUV_t_05_play_start__Blood_1,
	ESpriteUV_t_05_play_start__Blood_2,
	ESpriteUV_t_05_play_start__Blood_3,
	ESpriteUV_t_05_play_start__Blood_4,
	ESpriteUV_t_05_play_start__Blood_5,
	ESpriteUV_t_05_play_start__Wire,
	ESpriteUV_t_05_play_start__WireBottomFrame,

	/**
	 * Indices 375 to 385 for this group of eleven.
	 */
	ESpriteUV_t_05b_start_stage__Blood_Left,
	ESpriteUV_t_05b_start_stage__Blood_Right,
	ESpriteUV_t_05b_start_stage__StageWindow,
	ESpriteUV_t_05b_start_stage__1st,
	ESpriteUV_t_05b_start_stage__2nd,
	ESpriteUV_t_05b_start_stage__3rd,
	ESpriteUV_t_05b_start_stage__4th,
	ESpriteUV_t_05b_start_stage__FinalStage,
	ESpriteUV_t_05b_start_stage__CourseMode,
	ESpriteUV_t_05b_start_stage__EndlessMode,
	ESpriteUV_t_05b_start_stage__ShakeMode,

	/**
	 * Indices 386 to 396, followed by 397 for the single entry after the blank line.
	 */
	ESpriteUV_t_06a_records__ScoreTable_1,
	ESpriteUV_t_06a_records__ScoreTable_2,
	ESpriteUV_t_06a_records__ScoreTable_3,
	ESpriteUV_t_06a_records__BlackFrame,
	ESpriteUV_t_06a_records__ColorPanel,
	ESpriteUV_t_06a_records__CursorFrame,
	ESpriteUV_t_06a_records__line,
	ESpriteUV_t_06a_records__IconLeft,
	ESpriteUV_t_06a_records__IconRight,
	ESpriteUV_t_06a_records__IconLeftShadow,
	ESpriteUV_t_06a_records__IconRightShadow,

	ESpriteUV_t_06b_records__Level,

	/**
	 * This pair takes 398 and 399, the next three take 400 to 402, and the pair after them takes
	 * 403 and 404.
	 */
	ESpriteUV_t_06b_records__ProgressGauge_Frame,
	ESpriteUV_t_06b_records__ProgressGauge_Main,

	ESpriteUV_t_06b_records__Corse_Cleared,
	ESpriteUV_t_06b_records__Endless_StageCleared,
	ESpriteUV_t_06b_records__Endless_Time,

	ESpriteUV_t_06b_records__RecordCursor1Left,
	ESpriteUV_t_06b_records__RecordCursor1Right,

	/**
	 * These eight take 405 to 412.
	 */
	ESpriteUV_t_06b_records__HighScore_Score,
	ESpriteUV_t_06b_records__TutorialWindow,
	ESpriteUV_t_06b_records__MaxCombo,
	ESpriteUV_t_06b_records__MaxComboHighScoreFrame,
	ESpriteUV_t_06b_records__MaxComboCourseFrame,
	ESpriteUV_t_06b_records__MaxComboEndlessFrame,
	ESpriteUV_t_06b_records__PlateFrame,
	ESpriteUV_t_06b_records__PlateRing,

	/**
	 * Four blocks of seven ranks, each in the order AAA, AA, A, B, C, D, E, start at 413, so block
	 * k and rank position r give 413 + 7 × (k − 1) + r; the third block's B is 413 + 14 + 3 = 430.
	 */
	ESpriteUV_t_08_rank__Rank_1_AAA,
	ESpriteUV_t_08_rank__Rank_1_AA,
	ESpriteUV_t_08_rank__Rank_1_A,
	ESpriteUV_t_08_rank__Rank_1_B,
	ESpriteUV_t_08_rank__Rank_1_C,
	ESpriteUV_t_08_rank__Rank_1_D,
	ESpriteUV_t_08_rank__Rank_1_E,

	/**
	 * This block spans 420 to 426.
	 */
	ESpriteUV_t_08_rank__Rank_2_AAA,
	ESpriteUV_t_08_rank__Rank_2_AA,
	ESpriteUV_t_08_rank__Rank_2_A,
	ESpriteUV_t_08_rank__Rank_2_B,
	ESpriteUV_t_08_rank__Rank_2_C,
	ESpriteUV_t_08_rank__Rank_2_D,
	ESpriteUV_t_08_rank__Rank_2_E,

	/**
	 * This block spans 427 to 433.
	 */
	ESpriteUV_t_08_rank__Rank_3_AAA,
	ESpriteUV_t_08_rank__Rank_3_AA,
	ESpriteUV_t_08_rank__Rank_3_A,
	ESpriteUV_t_08_rank__Rank_3_B,
	ESpriteUV_t_08_rank__Rank_3_C,
	ESpriteUV_t_08_rank__Rank_3_D,
	ESpriteUV_t_08_rank__Rank_3_E,

	/**
	 * This block spans 434 to 440.
	 */
	ESpriteUV_t_08_rank__Rank_4_AAA,
	ESpriteUV_t_08_rank__Rank_4_AA,
	ESpriteUV_t_08_rank__Rank_4_A,
	ESpriteUV_t_08_rank__Rank_4_B,
	ESpriteUV_t_08_rank__Rank_4_C,
	ESpriteUV_t_08_rank__Rank_4_D,
	ESpriteUV_t_08_rank__Rank_4_E,

	/**
	 * These 16 entries take 441 to 456; active and inactive entries are not paired by a fixed
	 * offset, because the inactive run has one more entry than the active run before it.
	 */
	ESpriteUV_t_09_title_info__ThumbnailFrame,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveShakeMode,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveTrainingMode,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveRecords,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveOptions,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveInformation,
	ESpriteUV_t_09_title_info__Thumbnail_ActiveTutorialDemo,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveGameMode,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveShakeMode,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveTrainingMode,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveRecords,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveOptions,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveInformation,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveTutorialDemo,
	ESpriteUV_t_09_title_info__TutorialWindow,
	ESpriteUV_t_09_title_info__InformationFrame,

	/**
	 * This pair takes 457 and 458, the four after it 459 to 462, the next pair 463 and 464, and
	 * the six after that 465 to 470.
	 */
	ESpriteUV_t_09_title_info__ScrollFrameLeft,
	ESpriteUV_t_09_title_info__ScrollFrameRight,

	ESpriteUV_t_09_title_info__Scroll_1_Left,
	ESpriteUV_t_09_title_info__Scroll_1_Right,
	ESpriteUV_t_09_title_info__Scroll_2_Left,
	ESpriteUV_t_09_title_info__Scroll_2_Right,

	ESpriteUV_t_09_title_info__Thumbnail_ActiveTouchKonami,
	ESpriteUV_t_09_title_info__Thumbnail_NonActiveTouchKonami,

	ESpriteUV_t_09_title_info__Scroll_UpFrame,
	ESpriteUV_t_09_title_info__Scroll_DownFrame,
	ESpriteUV_t_09_title_info__Scroll_Up1,
	ESpriteUV_t_09_title_info__Scroll_Down1,
	ESpriteUV_t_09_title_info__Scroll_Up2,
	ESpriteUV_t_09_title_info__Scroll_Down2,

	/**
	 * These 35 entries span 471 to 505.
	 */
	ESpriteUV_t_10_kao__Afro,
	ESpriteUV_t_10_kao__Alice1,
	ESpriteUV_t_10_kao__Alice2,
	ESpriteUV_t_10_kao__Babylon,
	ESpriteUV_t_10_kao__Bonnie,
	ESpriteUV_t_10_kao__Concent3,
	ESpriteUV_t_10_kao__Emi1,
	ESpriteUV_t_10_kao__Emi2,
	ESpriteUV_t_10_kao__Gus,
	ESpriteUV_t_10_kao__Jenny,
	ESpriteUV_t_10_kao__Julio,
	ESpriteUV_t_10_kao__Rage,
	ESpriteUV_t_10_kao__Ruby,
	ESpriteUV_t_10_kao__Yuni1,
	ESpriteUV_t_10_kao__Yuni2,
	ESpriteUV_t_10_kao__Zero,
	ESpriteUV_t_10_kao__Zukin1,
	ESpriteUV_t_10_kao__Zukin2,
	ESpriteUV_t_10_kao__RandomFemale,
	ESpriteUV_t_10_kao__RandomMale,
	ESpriteUV_t_10_kao__RandomAll,
	ESpriteUV_t_10_kao__NoChoiceFrame,
	ESpriteUV_t_10_kao__NoChoiceFilter,
	ESpriteUV_t_10_kao__ChoiceFrame,
	ESpriteUV_t_10_kao__ChoiceCursor,
	ESpriteUV_t_10_kao__Name,
	ESpriteUV_t_10_kao__Rail,
	ESpriteUV_t_10_kao__Ok,
	ESpriteUV_t_10_kao__2Blue,
	ESpriteUV_t_10_kao__2Yellow,
	ESpriteUV_t_10_kao__ChoiceCursorLeft,
	ESpriteUV_t_10_kao__ChoiceCursorLeftShadow,
	ESpriteUV_t_10_kao__Bloodstained1,
	ESpriteUV_t_10_kao__Bloodstained2,
	ESpriteUV_t_10_kao__Bloodstained3,

	/**
	 * These 17 entries span 506 to 522; the change of prefix partway through does not restart the
	 * count, since numbering follows declaration only.
	 */
	ESpriteUV_t_11a_character__Afro,
	ESpriteUV_t_11a_character__Alice,
	ESpriteUV_t_11a_character__Bonnie,
	ESpriteUV_t_11a_character__Emi,
	ESpriteUV_t_11a_character__Gus,
	ESpriteUV_t_11a_character__Jenny,
	ESpriteUV_t_11a_character__Julio,
	ESpriteUV_t_11a_character__Ruby,
	ESpriteUV_t_11a_character__Yuni,
	ESpriteUV_t_11a_character__zukin,
	ESpriteUV_t_11a_character__RandomFemale,
	ESpriteUV_t_11a_character__Zero,
	ESpriteUV_t_11a_character__RandomMale,
	ESpriteUV_t_11b_character__Babylon,
	ESpriteUV_t_11b_character__Concent3,
	ESpriteUV_t_11b_character__Rage,
	ESpriteUV_t_11b_character__RandomAll,

	/**
	 * Indices 523 to 533, then 534 and 535 for the next pair, and 536 and 537 for the pair after
	 * that.
	 */
	ESpriteUV_t_13_results__ScoreGraph1,
	ESpriteUV_t_13_results__ScoreGraph2,
	ESpriteUV_t_13_results__MusicWindow,
	ESpriteUV_t_13_results__NewRecord1,
	ESpriteUV_t_13_results__NewRecord2,
	ESpriteUV_t_13_results__Beginner,
	ESpriteUV_t_13_results__Basic,
	ESpriteUV_t_13_results__Difficult,
	ESpriteUV_t_13_results__Expert,
	ESpriteUV_t_13_results__StageGauge1,
	ESpriteUV_t_13_results__StageGauge2,

	ESpriteUV_t_13_results__LeftBar,
	ESpriteUV_t_13_results__Banner2Frame,

	ESpriteUV_t_13_results__ResultScoreGraphLine,
	ESpriteUV_t_13_results__OKNGFilter,

	/**
	 * The 13b group starts at 538: four entries to 541, a pair at 542 and 543, then seven more
	 * from 544 to 550.
	 */
	ESpriteUV_t_13b_results__FrameTime,
	ESpriteUV_t_13b_results__FrameScore,
	ESpriteUV_t_13b_results__FrameCombo,
	ESpriteUV_t_13b_results__StringCombo,

	ESpriteUV_t_13b_results__StringCurrentGetScore,
	ESpriteUV_t_13b_results__StringTotalGetScore,

	ESpriteUV_t_13b_results__FrameLevel,
	ESpriteUV_t_13b_results__StringLevel1,
	ESpriteUV_t_13b_results__StringLevel2,
	ESpriteUV_t_13b_results__StringLevel3,
	ESpriteUV_t_13b_results__StringLevel4,
	ESpriteUV_t_13b_results__StringLevelAll,
	ESpriteUV_t_13b_results__FrameCleared,

	/**
	 * Although its name carries a smaller number than the groups declared before it, this group
	 * comes later in the list, so it takes 551 to 561; indices follow declaration order, not the
	 * numbers inside names.
	 */
	ESpriteUV_t_12_soundframe__Frame1,
	ESpriteUV_t_12_soundframe__FrameRightAnime1,
	ESpriteUV_t_12_soundframe__FrameRightAnime2,
	ESpriteUV_t_12_soundframe__FrameRightAnime3,
	ESpriteUV_t_12_soundframe__FrameRightAnime4,
	ESpriteUV_t_12_soundframe__FrameRightAnime5,
	ESpriteUV_t_12_soundframe__FrameLeftAnime11,
	ESpriteUV_t_12_soundframe__FrameLeftAnime12,
	ESpriteUV_t_12_soundframe__FrameLeftAnime13,
	ESpriteUV_t_12_soundframe__FrameLeftAnime14,
	ESpriteUV_t_12_soundframe__FrameLeftAnime15,

	/**
	 * These 21 entries take 562 to 582, in an order that differs from the earlier group with the
	 * same suffixes, so the two cannot be matched by a fixed offset.
	 */
	ESpriteUV_t_14_name__Afro,
	ESpriteUV_t_14_name__Bonnie,
	ESpriteUV_t_14_name__Emi1,
	ESpriteUV_t_14_name__Rage,
	ESpriteUV_t_14_name__Concent3,
	ESpriteUV_t_14_name__Yuni1,
	ESpriteUV_t_14_name__Ruby,
	ESpriteUV_t_14_name__Julio,
	ESpriteUV_t_14_name__Zukin,
	ESpriteUV_t_14_name__Alice1,
	ESpriteUV_t_14_name__Jenny,
	ESpriteUV_t_14_name__Zero,
	ESpriteUV_t_14_name__Babylon,
	ESpriteUV_t_14_name__Gus,
	ESpriteUV_t_14_name__Alice2,
	ESpriteUV_t_14_name__Emi2,
	ESpriteUV_t_14_name__Zukin2,
	ESpriteUV_t_14_name__Yuni2,
	ESpriteUV_t_14_name__RandomMale,
	ESpriteUV_t_14_name__RandomFemale,
	ESpriteUV_t_14_name__RandomAll,

	/**
	 * Indices 583 to 595 for these thirteen, then 596 to 602 for the seven after the blank line
	 * and 603 to 605 for the three after that.
	 */
	ESpriteUV_t_15a_mode__Standard1,
	ESpriteUV_t_15a_mode__Course1,
	ESpriteUV_t_15a_mode__Endless1,
	ESpriteUV_t_15a_mode__Question1,
	ESpriteUV_t_15a_mode__Standard2,
	ESpriteUV_t_15a_mode__Course2,
	ESpriteUV_t_15a_mode__Endless2,
	ESpriteUV_t_15a_mode__Question2,
	ESpriteUV_t_15a_mode__InformationFrame1,
	ESpriteUV_t_15a_mode__CursorLeft,
	ESpriteUV_t_15a_mode__CursorLeftGray,
	ESpriteUV_t_15a_mode__CursorRight,
	ESpriteUV_t_15a_mode__CursorRightGray,

	ESpriteUV_t_15a_mode__StageMax,
	ESpriteUV_t_15a_mode__Stage1,
	ESpriteUV_t_15a_mode__Stage2,
	ESpriteUV_t_15a_mode__Stage3,
	ESpriteUV_t_15a_mode__Stage4,
	ESpriteUV_t_15a_mode__Stage5,
	ESpriteUV_t_15a_mode__StageNothing,

	ESpriteUV_t_15b_mode__TextStandard,
	ESpriteUV_t_15b_mode__TextCourse,
	ESpriteUV_t_15b_mode__TextEndless,

	// TRAINING MODE
	ESpriteUV_t_16_training__Marvelous,
	/**
	 * Counting the entry declared just above this one, which takes 606, this group spans 606 to
	 * 650.
	 */
	ESpriteUV_t_16_training__Perfect,
	ESpriteUV_t_16_training__Great,
	ESpriteUV_t_16_training__Good,
	ESpriteUV_t_16_training__Almost,
	ESpriteUV_t_16_training__Boo,
	ESpriteUV_t_16_training__Just,
	ESpriteUV_t_16_training__Early,
	ESpriteUV_t_16_training__Late,
	ESpriteUV_t_16_training__Miss,
	ESpriteUV_t_16_training__JudgeCheck,
	ESpriteUV_t_16_training__TimingCheck,
	ESpriteUV_t_16_training__CheckFrameUpper,
	ESpriteUV_t_16_training__CheckFrameLower,
	ESpriteUV_t_16_training__BarShort,
	ESpriteUV_t_16_training__BarLong,
	ESpriteUV_t_16_training__Difficulty,
	ESpriteUV_t_16_training__SongSpeed,
	ESpriteUV_t_16_training__OptionSelect,
	ESpriteUV_t_16_training__Assist,
	ESpriteUV_t_16_training__EndBar,
	ESpriteUV_t_16_training__Start,
	ESpriteUV_t_16_training__ItemFrame1,
	ESpriteUV_t_16_training__ItemFrame2,
	ESpriteUV_t_16_training__ItemSelectFrame1,
	ESpriteUV_t_16_training__ItemSelectFrame2,
	ESpriteUV_t_16_training__SelectArrowLeft,
	ESpriteUV_t_16_training__SelectArrowLeftShadow,
	ESpriteUV_t_16_training__SelectArrowRight,
	ESpriteUV_t_16_training__SelectArrowRightShadow,
	ESpriteUV_t_16_training__Caution,
	ESpriteUV_t_16_training__AssistSelectFrame1,
	ESpriteUV_t_16_training__AssistSelectFrame2,
	ESpriteUV_t_16_training__Handclap,
	ESpriteUV_t_16_training__Metronome,
	ESpriteUV_t_16_training__Exit,
	ESpriteUV_t_16_training__Song,
	ESpriteUV_t_16_training__HandclapShadow,
	ESpriteUV_t_16_training__MetronomeShadow,
	ESpriteUV_t_16_training__SongShadow,
	ESpriteUV_t_16_training__ExitShadow,
	ESpriteUV_t_16_training__StringCaution,
	ESpriteUV_t_16_training__CancelFrame,
	ESpriteUV_t_16_training__YellowFrame,
	ESpriteUV_t_16_training__Gradation,
	// MUSIC SELECT
	ESpriteUV_t_17_select_music__MusicFrame2,
	/**
	 * With the entry declared just above at 651, this group runs to 680.
	 */
	ESpriteUV_t_17_select_music__MusicChoiceFrameBase,
	ESpriteUV_t_17_select_music__MusicChoiceFrame1,
	ESpriteUV_t_17_select_music__MusicChoiceFrame2,
	ESpriteUV_t_17_select_music__ScoreRankFrame,         // スコアランクフレーム
	ESpriteUV_t_17_select_music__Random,
	ESpriteUV_t_17_select_music__Roulette,
	ESpriteUV_t_17_select_music__CircleBase,
	ESpriteUV_t_17_select_music__Beginner,
	ESpriteUV_t_17_select_music__Basic,
	ESpriteUV_t_17_select_music__Difficult,
	ESpriteUV_t_17_select_music__Expert,
	ESpriteUV_t_17_select_music__Options,
	ESpriteUV_t_17_select_music__ScrollBarBase,
	ESpriteUV_t_17_select_music__ScrollBarYellow,
	ESpriteUV_t_17_select_music__YellowBase,
	ESpriteUV_t_17_select_music__DifficultyBarShadow,
	ESpriteUV_t_17_select_music__DifficultyBarYellow,
	ESpriteUV_t_17_select_music__DifficultyBarRed,
	ESpriteUV_t_17_select_music__DifficultyFrame,
	ESpriteUV_t_17_select_music__DifficultyChoiceCursor,
	ESpriteUV_t_17_select_music__DifficultyChoiceCursorShadow,
	ESpriteUV_t_17_select_music__BpmColor,
	ESpriteUV_t_17_select_music__BpmShadow,
	ESpriteUV_t_17_select_music__GraphFrame,
	ESpriteUV_t_17_select_music__GraphTex,
	ESpriteUV_t_17_select_music__ClearIcon,
	ESpriteUV_t_17_select_music__PushIcon,
	ESpriteUV_t_17_select_music__Arrow,
	ESpriteUV_t_17_select_music__ArrowFrame,
	// Course Mode
	ESpriteUV_t_18_course_mode__DanceMeterNormal,
	/**
	 * With the first entry of the group above at 681, this group runs to 711. The gauge triples
	 * follow the order Basic, Difficult, Expert, Beginner (700, 703, 706, 709), which is not the
	 * difficulty order used by other groups in this list.
	 */
	ESpriteUV_t_18_course_mode__NormalText,
	ESpriteUV_t_18_course_mode__DanceMeterChallenge,
	ESpriteUV_t_18_course_mode__ChallengeText,
	ESpriteUV_t_18_course_mode__NormalBar,
	ESpriteUV_t_18_course_mode__ChallengeBar,
	ESpriteUV_t_18_course_mode__UnActiveFilter,
	ESpriteUV_t_18_course_mode__CheckMark,
	ESpriteUV_t_18_course_mode__MusicFrame3,
	ESpriteUV_t_18_course_mode__MusicNameFrame,
	ESpriteUV_t_18_course_mode__ChoiceCursorLeft,
	ESpriteUV_t_18_course_mode__ChoiceCursorRight,
	ESpriteUV_t_18_course_mode__ChoiceCursorLeftShadow,
	ESpriteUV_t_18_course_mode__ChoiceCursorRightShadow,
	ESpriteUV_t_18_course_mode__CourseModeFrame,
	ESpriteUV_t_18_course_mode__DecideNormal,
	ESpriteUV_t_18_course_mode__DecideDifficult,
	ESpriteUV_t_18_course_mode__DecideOptions,
	ESpriteUV_t_18_course_mode__DecideShadow,
	ESpriteUV_t_18_course_mode__BasicGage0,
	ESpriteUV_t_18_course_mode__BasicGage1,
	ESpriteUV_t_18_course_mode__BasicGage2,
	ESpriteUV_t_18_course_mode__DifficultGage0,
	ESpriteUV_t_18_course_mode__DifficultGage1,
	ESpriteUV_t_18_course_mode__DifficultGage2,
	ESpriteUV_t_18_course_mode__ExpertGage0,
	ESpriteUV_t_18_course_mode__ExpertGage1,
	ESpriteUV_t_18_course_mode__ExpertGage2,
	ESpriteUV_t_18_course_mode__BeginnerGage0,
	ESpriteUV_t_18_course_mode__BeginnerGage1,
	ESpriteUV_t_18_course_mode__BeginnerGage2,
	// Endless Mode
	ESpriteUV_t_19_endless_mode__FrameLevelChoice,
	/**
	 * The entry declared above takes 712, so level icon N is 712 + N for N from 1 to 4, the
	 * all-levels icon is 717, its shadows run 718 to 722, and the last entry is 723.
	 */
	ESpriteUV_t_19_endless_mode__IconLevel1,
	ESpriteUV_t_19_endless_mode__IconLevel2,
	ESpriteUV_t_19_endless_mode__IconLevel3,
	ESpriteUV_t_19_endless_mode__IconLevel4,
	ESpriteUV_t_19_endless_mode__IconLevelAll,
	ESpriteUV_t_19_endless_mode__IconLevel1Shadow,
	ESpriteUV_t_19_endless_mode__IconLevel2Shadow,
	ESpriteUV_t_19_endless_mode__IconLevel3Shadow,
	ESpriteUV_t_19_endless_mode__IconLevel4Shadow,
	ESpriteUV_t_19_endless_mode__IconLevelAllShadow,
	ESpriteUV_t_19_endless_mode__Circle,
	// Banner
	ESpriteUV_t_20_banner__Flowers,
	/**
	 * The first banner sits just above at 724, so this group runs to 751 and includes the two
	 * final non-song entries at 750 and 751.
	 */
	ESpriteUV_t_20_banner__IntoYourHeart,
	ESpriteUV_t_20_banner__TrueLove,
	ESpriteUV_t_20_banner__AGeishaDream,
	ESpriteUV_t_20_banner__AfterTheGameOfLove,
	ESpriteUV_t_20_banner__Brilliant2u,
	ESpriteUV_t_20_banner__Escape,
	ESpriteUV_t_20_banner__BeautifulInside,
	ESpriteUV_t_20_banner__MessWithMyEmotions,
	ESpriteUV_t_20_banner__SaberWing,
	ESpriteUV_t_20_banner__LoveSong,
	ESpriteUV_t_20_banner__Higher,
	ESpriteUV_t_20_banner__HereIGoAgain,
	ESpriteUV_t_20_banner__SilverDream,
	ESpriteUV_t_20_banner__NoMatterWhat,
	ESpriteUV_t_20_banner__RainOfSorrow,
	ESpriteUV_t_20_banner__MovingOn,
	ESpriteUV_t_20_banner__YouPassedMeBy,
	ESpriteUV_t_20_banner__MySummerLove,
	ESpriteUV_t_20_banner__HeavensAndTheEarth,
	ESpriteUV_t_20_banner__Touchin,
	ESpriteUV_t_20_banner__SecretRendezvous,
	ESpriteUV_t_20_banner__EveryDayEveryNight,
	ESpriteUV_t_20_banner__Unity,
	ESpriteUV_t_20_banner__KeepOnMovin,
	ESpriteUV_t_20_banner__LessonByDJ,
	ESpriteUV_t_20_banner__RANDOM,
	ESpriteUV_t_20_banner__ROULETE,
	// OPTIONS
	ESpriteUV_t_22_options__Speed,
	/**
	 * The first entry above is 752, so each shadow entry sits 9 after its base (752 and 761 for
	 * the first pair), and the last entry of the group is 778.
	 */
	ESpriteUV_t_22_options__Boost,
	ESpriteUV_t_22_options__Appearance,
	ESpriteUV_t_22_options__Dark,
	ESpriteUV_t_22_options__Arrow,
	ESpriteUV_t_22_options__Cut,
	ESpriteUV_t_22_options__Jump,
	ESpriteUV_t_22_options__Step,
	ESpriteUV_t_22_options__Character,
	ESpriteUV_t_22_options__Speed_Shadow,
	ESpriteUV_t_22_options__Boost_Shadow,
	ESpriteUV_t_22_options__Appearance_Shadow,
	ESpriteUV_t_22_options__Dark_Shadow,
	ESpriteUV_t_22_options__Arrow_Shadow,
	ESpriteUV_t_22_options__Cut_Shadow,
	ESpriteUV_t_22_options__Jump_Shadow,
	ESpriteUV_t_22_options__Step_Shadow,
	ESpriteUV_t_22_options__Character_Shadow,
	ESpriteUV_t_22_options__OptionStringBaseBlack,
	ESpriteUV_t_22_options__OptionStringBaseGray,
	ESpriteUV_t_22_options__OptionChoiceBase,
	ESpriteUV_t_22_options__OptionChoiceCursor,
	ESpriteUV_t_22_options__OptionTextWindow,
	ESpriteUV_t_22_options__ArrowLeft,
	ESpriteUV_t_22_options__ArrowRight,
	ESpriteUV_t_22_options__ArrowLeft_Shadow,
	ESpriteUV_t_22_options__ArrowRight_Shadow,

	// SOUND NAME & SOUND NAME_SHORT
	ESpriteUV_sound_name,
	/**
	 * The two entries here take 779 and 780.
	 */
	ESpriteUV_sound_name_short,
	// 23 TUTORIAL
	ESpriteUV_t_23_tutorial__HowToPlay,
	/**
	 * The first entry above takes 781, so this group runs to 795; the next group repeats the same
	 * suffixes 15 places later, from 796 to 810.
	 */
	ESpriteUV_t_23_tutorial__Tutorial01,
	ESpriteUV_t_23_tutorial__Tutorial02,
	ESpriteUV_t_23_tutorial__Tutorial03,
	ESpriteUV_t_23_tutorial__Tutorial04,
	ESpriteUV_t_23_tutorial__Tutorial05,
	ESpriteUV_t_23_tutorial__Tutorial06,
	ESpriteUV_t_23_tutorial__Tutorial07,
	ESpriteUV_t_23_tutorial__Tutorial08,
	ESpriteUV_t_23_tutorial__ArrowBlue01,
	ESpriteUV_t_23_tutorial__ArrowBlue02,
	ESpriteUV_t_23_tutorial__ArrowRed,
	ESpriteUV_t_23_tutorial__ArrowGreen,
	ESpriteUV_t_23_tutorial__FingerLeft,
	ESpriteUV_t_23_tutorial__FingerRight,

	ESpriteUV_t_23_tutorial_en__HowToPlay,
	ESpriteUV_t_23_tutorial_en__Tutorial01,
	ESpriteUV_t_23_tutorial_en__Tutorial02,
	ESpriteUV_t_23_tutorial_en__Tutorial03,
	ESpriteUV_t_23_tutorial_en__Tutorial04,
	ESpriteUV_t_23_tutorial_en__Tutorial05,
	ESpriteUV_t_23_tutorial_en__Tutorial06,
	ESpriteUV_t_23_tutorial_en__Tutorial07,
	ESpriteUV_t_23_tutorial_en__Tutorial08,
	ESpriteUV_t_23_tutorial_en__ArrowBlue01,
	ESpriteUV_t_23_tutorial_en__ArrowBlue02,
	ESpriteUV_t_23_tutorial_en__ArrowRed,
	ESpriteUV_t_23_tutorial_en__ArrowGreen,
	ESpriteUV_t_23_tutorial_en__FingerLeft,
	ESpriteUV_t_23_tutorial_en__FingerRight,

	// 24 WINDOW
	ESpriteUV_t_24_window__Window1,
	/**
	 * With the first window entry above at 811, this group runs to 835.
	 */
	ESpriteUV_t_24_window__CursorMiddle,
	ESpriteUV_t_24_window__Start,
	ESpriteUV_t_24_window__Options,
	ESpriteUV_t_24_window__Continue,
	ESpriteUV_t_24_window__Back,
	ESpriteUV_t_24_window__CursorLarge,
	ESpriteUV_t_24_window__CursorSmall,
	ESpriteUV_t_24_window__Window2Left,
	ESpriteUV_t_24_window__Window2Middle,
	ESpriteUV_t_24_window__Window2Right,
	ESpriteUV_t_24_window__Window3Upper,
	ESpriteUV_t_24_window__Window3Under,
	ESpriteUV_t_24_window__Cursor,
	ESpriteUV_t_24_window__StrStart,
	ESpriteUV_t_24_window__StrOptions,
	ESpriteUV_t_24_window__StrCANCEL,
	ESpriteUV_t_24_window__StrCONTINUE,
	ESpriteUV_t_24_window__StrEXIT,
	ESpriteUV_t_24_window__StrNORMAL,
	ESpriteUV_t_24_window__StrDIFFICULT,
	ESpriteUV_t_24_window__StrRetry,
	ESpriteUV_t_24_window__StrCheck,
	ESpriteUV_t_24_window__StrBackToMenu,
	ESpriteUV_t_24_window__StrCancel_jp,
	// 25 THUMBNAIL
	ESpriteUV_t_25_thumbnail__GameMode,
	/**
	 * The first entry is 836, so this group runs to 844, including the last entry whose prefix
	 * differs from the rest.
	 */
	ESpriteUV_t_25_thumbnail__ShakeMode,
	ESpriteUV_t_25_thumbnail__TrainingMode,
	ESpriteUV_t_25_thumbnail__Records,
	ESpriteUV_t_25_thumbnail__Options,
	ESpriteUV_t_25_thumbnail__Information,
	ESpriteUV_t_25_thumbnail__Tutorial,
	ESpriteUV_t_25_thumbnail__TouchKonami,
	ESpriteUV_t_25_title_info__Thumbnail_ActiveGameMode,
	// 26 CAUTION
	ESpriteUV_t_26_cautionl__Warning,
	// 27 スナアラシ
	ESpriteUV_t_27_noise__SunaArashi1,
	/**
	 * The single entry under the preceding heading takes 845, and this group takes 846 to 848.
	 */
	ESpriteUV_t_27_noise__SunaArashi2,
	ESpriteUV_t_27_noise__Noise,
	// 28 バー
	ESpriteUV_t_28_bar__Kurowaku,
	/**
	 * The first entry above is 849, so the group ends at 852, and the single entry under the next
	 * heading takes 853.
	 */
	ESpriteUV_t_28_bar__ColorPanel,
	ESpriteUV_t_28_bar__FuchiCursor,
	ESpriteUV_t_28_bar__EffectWaku,
	// 30 DEMONSTRATION
	ESpriteUV_t_30_demonstration__string,
	// 31 エフェクト
	ESpriteUV_t_31_effect__StringStandardMode2,
	/**
	 * The first entry above is 854, so this group ends at 857.
	 */
	ESpriteUV_t_31_effect__StringCourseMode2,
	ESpriteUV_t_31_effect__StringEndlessMode2,
	ESpriteUV_t_31_effect__Question2,

	/**
	 * This rank block takes 858 to 864 and the next takes 865 to 871, so the block with the larger
	 * number in its name comes first and has the lower indices.
	 */
	ESpriteUV_t_31_effect__Rank4AAA,
	ESpriteUV_t_31_effect__Rank4AA,
	ESpriteUV_t_31_effect__Rank4A,
	ESpriteUV_t_31_effect__Rank4B,
	ESpriteUV_t_31_effect__Rank4C,
	ESpriteUV_t_31_effect__Rank4D,
	ESpriteUV_t_31_effect__Rank4E,

	ESpriteUV_t_31_effect__Rank2AAA,
	ESpriteUV_t_31_effect__Rank2AA,
	ESpriteUV_t_31_effect__Rank2A,
	ESpriteUV_t_31_effect__Rank2B,
	ESpriteUV_t_31_effect__Rank2C,
	ESpriteUV_t_31_effect__Rank2D,
	ESpriteUV_t_31_effect__Rank2E,

	/**
	 * Digit d is 872 + d here and 882 + d in the next group.
	 */
	ESpriteUV_t_31_effect__NumD0,
	ESpriteUV_t_31_effect__NumD1,
	ESpriteUV_t_31_effect__NumD2,
	ESpriteUV_t_31_effect__NumD3,
	ESpriteUV_t_31_effect__NumD4,
	ESpriteUV_t_31_effect__NumD5,
	ESpriteUV_t_31_effect__NumD6,
	ESpriteUV_t_31_effect__NumD7,
	ESpriteUV_t_31_effect__NumD8,
	ESpriteUV_t_31_effect__NumD9,

	ESpriteUV_t_31_effect__NumE0,
	ESpriteUV_t_31_effect__NumE1,
	ESpriteUV_t_31_effect__NumE2,
	ESpriteUV_t_31_effect__NumE3,
	ESpriteUV_t_31_effect__NumE4,
	ESpriteUV_t_31_effect__NumE5,
	ESpriteUV_t_31_effect__NumE6,
	ESpriteUV_t_31_effect__NumE7,
	ESpriteUV_t_31_effect__NumE8,
	ESpriteUV_t_31_effect__NumE9,

	/**
	 * The pair here takes 892 and 893, and the pair after the blank line takes 894 and 895.
	 */
	ESpriteUV_t_31_effect__NumGPercentBig,
	ESpriteUV_t_31_effect__NumGDotBig,

	ESpriteUV_t_31_effect__StringNormal,
	ESpriteUV_t_31_effect__StringChallenge,
	// 32 シェイクインフォメーション
	ESpriteUV_t_32_shake_info__Info01,
	/**
	 * The first entry above is 896, so this group ends at 898.
	 */
	ESpriteUV_t_32_shake_info__Info02,
	ESpriteUV_t_32_shake_info__Info03,
	// 各種矢印
	ESpriteUV_arrow_01__ShakeArrowAnime1,
	/**
	 * Although each of these five entries carries its own prefix, they are consecutive: 899 above,
	 * then 900 to 903.
	 */
	ESpriteUV_arrow_02__ShakeArrowAnime2,
	ESpriteUV_arrow_03__ShakeArrowAnime3,
	ESpriteUV_arrow_04__ShakeArrowAnime4,
	ESpriteUV_arrow_05__ShakeArrowAnime5,

	/**
	 * These six take 904 to 909, and the pair after the blank line takes 910 and 911.
	 */
	ESpriteUV_t_00_trial__KonamiLogo,
	ESpriteUV_t_00_trial__BemaniLogo,
	ESpriteUV_t_00_trial__TitleLogo,
	ESpriteUV_t_00_trial__PanelTouchScreenOrange,
	ESpriteUV_t_00_trial__PanelTouchScreenYellow,
	ESpriteUV_t_00_trial__PanelTouchScreenFade,

	ESpriteUV_t_00_trial__PanelNormalGameMode,
	ESpriteUV_t_00_trial__PanelTouchKonami,

	/**
	 * These nine entries take 912 to 920.
	 */
	ESpriteUV_dialog__UpLeft,
	ESpriteUV_dialog__UpRight,
	ESpriteUV_dialog__DownLeft,
	ESpriteUV_dialog__DownRight,
	ESpriteUV_dialog__Up,
	ESpriteUV_dialog__Down,
	ESpriteUV_dialog__Left,
	ESpriteUV_dialog__Right,
	ESpriteUV_dialog__Center,

	/**
	 * This pair takes 921 and 922.
	 */
	ESpriteUV_t_33_icon__Yubi01,
	ESpriteUV_t_33_icon__Yubi02,

	/**
	 * Banner NN is 922 + NN, from 923 for 01 to 934 for 12.
	 */
	ESpriteUV_t_34_course_banner__banner01,
	ESpriteUV_t_34_course_banner__banner02,
	ESpriteUV_t_34_course_banner__banner03,
	ESpriteUV_t_34_course_banner__banner04,
	ESpriteUV_t_34_course_banner__banner05,
	ESpriteUV_t_34_course_banner__banner06,
	ESpriteUV_t_34_course_banner__banner07,
	ESpriteUV_t_34_course_banner__banner08,
	ESpriteUV_t_34_course_banner__banner09,
	ESpriteUV_t_34_course_banner__banner10,
	ESpriteUV_t_34_course_banner__banner11,
	ESpriteUV_t_34_course_banner__banner12,

	/**
	 * Course name NN is 934 + NN, so 01 is 935 and 12 is 946.
	 */
	ESpriteUV_t_35_course_name__CourseName01,
	ESpriteUV_t_35_course_name__CourseName02,
	ESpriteUV_t_35_course_name__CourseName03,
	ESpriteUV_t_35_course_name__CourseName04,
	ESpriteUV_t_35_course_name__CourseName05,
	ESpriteUV_t_35_course_name__CourseName06,
	ESpriteUV_t_35_course_name__CourseName07,
	ESpriteUV_t_35_course_name__CourseName08,
	ESpriteUV_t_35_course_name__CourseName09,
	ESpriteUV_t_35_course_name__CourseName10,
	ESpriteUV_t_35_course_name__CourseName11,
	ESpriteUV_t_35_course_name__CourseName12,

	/**
	 * This pair takes 947 and 948, and the four entries after the blank line take 949 to 952.
	 */
	ESpriteUV_t_35_course_name__LevelNormal,
	ESpriteUV_t_35_course_name__LevelDiffcult,

	ESpriteUV_t_36_mode_icon__Standard,
	ESpriteUV_t_36_mode_icon__Course,
	ESpriteUV_t_36_mode_icon__Endless,
	ESpriteUV_t_36_mode_icon__HiddenEndless,

	/**
	 * This pair takes 953 and 954, the next three take 955 to 957, and the single entry after them
	 * takes 958.
	 */
	ESpriteUV_t_36_mode_icon__Blood,
	ESpriteUV_t_36_mode_icon__DecideBlood,

	ESpriteUV_t_37_mode_icon_shake__ShakeIcon,
	ESpriteUV_t_37_mode_icon_shake__ShakeStr1,
	ESpriteUV_t_37_mode_icon_shake__ShakeStr2,

	ESpriteUV_t_37_mode_icon_shake__ShakeStr2White,

	/**
	 * This entry takes 959, the next pair takes 960 and 961, and the single entry after that takes
	 * 962.
	 */
	ESpriteUV_t_42_retry_info__InformationRetry,

	ESpriteUV_t_43_select_music_2__MusicSelectUpperBase,
	ESpriteUV_t_43_select_music_2__DifficultyBase,

	ESpriteUV_sky__BG,

	/**
	 * These six take 963 to 968.
	 */
	ESpriteUV_cloud__cloud1,
	ESpriteUV_cloud__cloud2,
	ESpriteUV_cloud__cloud3,
	ESpriteUV_cloud__cloud4_1,
	ESpriteUV_cloud__cloud4_2,
	ESpriteUV_cloud__cloud4_3,

	/**
	 * These eleven take 969 to 979, each 605 above the entry with the same suffix at 364 to 374.
	 */
	ESpriteUV_t_DanceGame__Ready,
	ESpriteUV_t_DanceGame__HereWeGo,
	ESpriteUV_t_DanceGame__Cleared,
	ESpriteUV_t_DanceGame__Failed,
	ESpriteUV_t_DanceGame__Blood_1,
	ESpriteUV_t_DanceGame__Blood_2,
	ESpriteUV_t_DanceGame__Blood_3,
	ESpriteUV_t_DanceGame__Blood_4,
	ESpriteUV_t_DanceGame__Blood_5,
	ESpriteUV_t_DanceGame__Wire,
	ESpriteUV_t_DanceGame__WireBottomFrame,

	/**
	 * These 22 take 980 to 1001, 817 above the matching entries at 163 to 184; because that offset
	 * differs from the 605 of the group above, no single offset links the two sets of mirrored
	 * names.
	 */
	ESpriteUV_t_DanceGame__DanceGaugeTop,
	ESpriteUV_t_DanceGame__DanceGaugeBottom,
	ESpriteUV_t_DanceGame__GaugeGreen,
	ESpriteUV_t_DanceGame__GaugeRainbow,
	ESpriteUV_t_DanceGame__GaugeBlue,
	ESpriteUV_t_DanceGame__GaugeRed,
	ESpriteUV_t_DanceGame__StageNumWindow,
	ESpriteUV_t_DanceGame__Marvellous,
	ESpriteUV_t_DanceGame__Marvelous,
	ESpriteUV_t_DanceGame__Perfect,
	ESpriteUV_t_DanceGame__Greate,
	ESpriteUV_t_DanceGame__Good,
	ESpriteUV_t_DanceGame__Almost,
	ESpriteUV_t_DanceGame__Boo,
	ESpriteUV_t_DanceGame__OK,
	ESpriteUV_t_DanceGame__NG,
	ESpriteUV_t_DanceGame__Combo,
	ESpriteUV_t_DanceGame__DangerGreen,
	ESpriteUV_t_DanceGame__DangerRed,
	ESpriteUV_t_DanceGame__NameWindow,
	ESpriteUV_t_DanceGame__DifficultyScoreWindow,
	ESpriteUV_t_DanceGame__DanceGaugeTopChallenge,

	/**
	 * Digit d is 1002 + d.
	 */
	ESpriteUV_t_DanceGame__Combo_0,
	ESpriteUV_t_DanceGame__Combo_1,
	ESpriteUV_t_DanceGame__Combo_2,
	ESpriteUV_t_DanceGame__Combo_3,
	ESpriteUV_t_DanceGame__Combo_4,
	ESpriteUV_t_DanceGame__Combo_5,
	ESpriteUV_t_DanceGame__Combo_6,
	ESpriteUV_t_DanceGame__Combo_7,
	ESpriteUV_t_DanceGame__Combo_8,
	ESpriteUV_t_DanceGame__Combo_9,

	/**
	 * Digit d is 1012 + d, and the shadow entry takes 1022.
	 */
	ESpriteUV_t_DanceGame__NumA_0,
	ESpriteUV_t_DanceGame__NumA_1,
	ESpriteUV_t_DanceGame__NumA_2,
	ESpriteUV_t_DanceGame__NumA_3,
	ESpriteUV_t_DanceGame__NumA_4,
	ESpriteUV_t_DanceGame__NumA_5,
	ESpriteUV_t_DanceGame__NumA_6,
	ESpriteUV_t_DanceGame__NumA_7,
	ESpriteUV_t_DanceGame__NumA_8,
	ESpriteUV_t_DanceGame__NumA_9,
	ESpriteUV_t_DanceGame__NumA_Shadow0,

	/**
	 * These nine take 1023 to 1031.
	 */
	ESpriteUV_t_DanceGame__Final,
	ESpriteUV_t_DanceGame__st,
	ESpriteUV_t_DanceGame__nd,
	ESpriteUV_t_DanceGame__rd,
	ESpriteUV_t_DanceGame__th,
	ESpriteUV_t_DanceGame__Hyphen,
	ESpriteUV_t_DanceGame__Colon,
	ESpriteUV_t_DanceGame__Colon_Shadow,
	ESpriteUV_t_DanceGame__Slash,

	/**
	 * Digit d is 1032 + d, and the shadow entry takes 1042.
	 */
	ESpriteUV_t_DanceGame__NumB_0,
	ESpriteUV_t_DanceGame__NumB_1,
	ESpriteUV_t_DanceGame__NumB_2,
	ESpriteUV_t_DanceGame__NumB_3,
	ESpriteUV_t_DanceGame__NumB_4,
	ESpriteUV_t_DanceGame__NumB_5,
	ESpriteUV_t_DanceGame__NumB_6,
	ESpriteUV_t_DanceGame__NumB_7,
	ESpriteUV_t_DanceGame__NumB_8,
	ESpriteUV_t_DanceGame__NumB_9,
	ESpriteUV_t_DanceGame__NumB_Shadow0,

	/**
	 * These seven take 1043 to 1049, and the five after the blank line take 1050 to 1054.
	 */
	ESpriteUV_t_DanceGame__Comma,
	ESpriteUV_t_DanceGame__CommaShadow,
	ESpriteUV_t_DanceGame__Beginner,
	ESpriteUV_t_DanceGame__Basic,
	ESpriteUV_t_DanceGame__Difficult,
	ESpriteUV_t_DanceGame__Expert,
	ESpriteUV_t_DanceGame__Options,

	ESpriteUV_t_DanceGame__1stStage,
	ESpriteUV_t_DanceGame__2ndStage,
	ESpriteUV_t_DanceGame__3rdStage,
	ESpriteUV_t_DanceGame__4thStage,
	ESpriteUV_t_DanceGame__FInalStage,

	/**
	 * These four take 1055 to 1058, the highest indices of any ordinary entry.
	 */
	ESpriteUV_t_MusicSelect_OrderOfMusic_BG,
	ESpriteUV_t_MusicSelect_OrderOfMusic_Date,
	ESpriteUV_t_MusicSelect_OrderOfMusic_Song,
	ESpriteUV_t_MusicSelect_OrderOfMusic_Artist,

	/**
	 * As the last constant, this takes index 1059, which equals the number of entries declared
	 * before it, while values() holds 1060 items including it. Adding or removing any entry above
	 * changes this number.
	 */
	ESpriteUV_MAX;

	/**
	 * Java runs this constructor once for each constant while the enum class initialises, after
	 * the base Enum constructor has assigned the ordinal, so ordinal() already holds the entry's
	 * final position here.
	 */
	SpriteUV() {
		// The field has no initializer to overwrite it later, so after this assignment each
		// constant's index equals its ordinal, and the 1060 indices are distinct and cover 0 to
		// 1059.
		this.index = this.ordinal();
	}

	// Returns the entry whose index matches, or null if none does.
	public static SpriteUV findByIndex(int index){
		// values() returns the constants in declaration order as a new array on each call, so each
		// lookup costs up to 1060 comparisons; a miss always walks the whole array before giving
		// up.
		for(SpriteUV value : values()){
			// The first entry whose index matches is returned; since each index equals a distinct
			// ordinal, at most one can match. For example, 0 gives the first constant, 4 gives the
			// entry with suffix 0 in the second group, and 1059 gives the final constant rather
			// than null.
			if(value.getIndex() == index){
				return value;
			}
		}
		// Reached for any argument outside 0 to 1059, such as −1 or 1060, so callers must handle
		// null.
		return null;
	}

	/**
	 * The result matches ordinal(), so it follows position: inserting one constant before an entry
	 * raises that entry's result by one, and any number obtained from here earlier would then map
	 * to a different constant through findByIndex.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Set only by the constructor above; its package-level access means code elsewhere in
	 * app.sprite can read it without going through getIndex.
	 */
	int index;
}
