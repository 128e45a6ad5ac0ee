/*
 * Names every sprite in the normal-mode and training item sheets, grouped by screen. The grouping
 * comments mark the gauge, judgement, note, result and preparation screens, with one training play
 * bar at the end. Each constant's position in the list is its index, so inserting or reordering
 * constants shifts the index of every constant after it.
 */
package app.dance;

public enum ItemSpriteId {

	//中央画面系
		//通常モード
		ENormalModeItemSprite_DanceGaugeTop,
		/**
		 * The gauge colour sprites sit next to each other, so their indices run in a row.
		 */
		ENormalModeItemSprite_DanceGaugeBottom,
		ENormalModeItemSprite_GaugeGreen,
		ENormalModeItemSprite_GaugeRainbow,
		ENormalModeItemSprite_GaugeBlue,
		ENormalModeItemSprite_GaugeRed,
		ENormalModeItemSprite_StageNumWindow,
	//判定画面系
		//判定
		ENormalModeItemSprite_Marvellous,
		ENormalModeItemSprite_Marvelous,
		ENormalModeItemSprite_Perfect,
		ENormalModeItemSprite_Greate,
		ENormalModeItemSprite_Good,
		ENormalModeItemSprite_Almost,
		ENormalModeItemSprite_Boo,
		ENormalModeItemSprite_OK,
		ENormalModeItemSprite_NG,
		ENormalModeItemSprite_Combo,
		ENormalModeItemSprite_DangerGreen,
		ENormalModeItemSprite_DangerRed,
		//背景
		ENormalModeItemSprite_NameWindow,
		ENormalModeItemSprite_DifficultyScoreWindow,
	//ノーツ画面系
		//通常モード画面
		ENormalModeItemSprite_DanceGaugeTopChallenge,
		/**
		 * Digits 0 to 9 run in order here, so digit d has index Combo_0 plus d (for example, 7
		 * gives Combo_0 plus 7). NumA and NumB below follow the same rule.
		 */
		ENormalModeItemSprite_Combo_0,
		ENormalModeItemSprite_Combo_1,
		ENormalModeItemSprite_Combo_2,
		ENormalModeItemSprite_Combo_3,
		ENormalModeItemSprite_Combo_4,
		ENormalModeItemSprite_Combo_5,
		ENormalModeItemSprite_Combo_6,
		ENormalModeItemSprite_Combo_7,
		ENormalModeItemSprite_Combo_8,
		ENormalModeItemSprite_Combo_9,
		//通常モード準備画面
		ENormalModeItemSprite_NumA_0,
		ENormalModeItemSprite_NumA_1,
		ENormalModeItemSprite_NumA_2,
		ENormalModeItemSprite_NumA_3,
		ENormalModeItemSprite_NumA_4,
		ENormalModeItemSprite_NumA_5,
		ENormalModeItemSprite_NumA_6,
		ENormalModeItemSprite_NumA_7,
		ENormalModeItemSprite_NumA_8,
		ENormalModeItemSprite_NumA_9,
		/**
		 * The shadow digit comes right after digit 9, so it is not part of the zero-to-nine run.
		 */
		ENormalModeItemSprite_NumA_Shadow0,
		ENormalModeItemSprite_Final,
		ENormalModeItemSprite_st,
		ENormalModeItemSprite_nd,
		ENormalModeItemSprite_rd,
		ENormalModeItemSprite_th,
		ENormalModeItemSprite_Hyphen,
	//結果画面
		//通常モード
		ENormalModeItemSprite_Colon,
		ENormalModeItemSprite_Colon_Shadow,
		ENormalModeItemSprite_Slash,
		ENormalModeItemSprite_NumB_0,
		ENormalModeItemSprite_NumB_1,
		ENormalModeItemSprite_NumB_2,
		ENormalModeItemSprite_NumB_3,
		ENormalModeItemSprite_NumB_4,
		ENormalModeItemSprite_NumB_5,
		ENormalModeItemSprite_NumB_6,
		ENormalModeItemSprite_NumB_7,
		ENormalModeItemSprite_NumB_8,
		ENormalModeItemSprite_NumB_9,
		ENormalModeItemSprite_NumB_Shadow0,
		ENormalModeItemSprite_Comma,
		ENormalModeItemSprite_CommaShadow,
		ENormalModeItemSprite_Beginner,
		ENormalModeItemSprite_Basic,
		ENormalModeItemSprite_Difficult,
		ENormalModeItemSprite_Expert,
		ENormalModeItemSprite_Options,
		//準備画面
		ENormalModeItemSprite_1stStage,
		ENormalModeItemSprite_2ndStage,
		ENormalModeItemSprite_3rdStage,
		ENormalModeItemSprite_4thStage,
		ENormalModeItemSprite_FInalStage,
		ENormalModeItemSprite_MusicName,
		ENormalModeItemSprite_ArtistName,

	//トレーニング画面
	ETrainingModeItemSprite_PlayBar,

    /**
     * Always the last constant, so its index equals the number of sprites before it and can size
     * tables indexed by getIndex.
     */
    ENormalModeItemSprite_Max;

    /**
     * Returns the cached ordinal, which is the zero-based position of the constant in the list
     * above.
     */
    public int getIndex() {
        return _index;
    }

    private int _index = ordinal();
}
