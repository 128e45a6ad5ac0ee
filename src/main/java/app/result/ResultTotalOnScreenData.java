package app.result;

/** On-screen/UI texture buffers. */
public enum ResultTotalOnScreenData {

	/** Result Score Window. */
	EResultTotalOnScreenData_ResultScoreWindow,

	/** Result Score Window Line Top. */
	EResultTotalOnScreenData_ResultScoreWindowLineTop,

	/** Result Score Window Line Bottom. */
	EResultTotalOnScreenData_ResultScoreWindowLineBottom,

	/** Result Score Window 1. */
	EResultTotalOnScreenData_ResultScoreWindow1,

	/** Result Score Window 2. */
	EResultTotalOnScreenData_ResultScoreWindow2,

	/** Result Score Window 3. */
	EResultTotalOnScreenData_ResultScoreWindow3,

	/** Result Score Window 4. */
	EResultTotalOnScreenData_ResultScoreWindow4,

	/** Result Score Window 5. */
	EResultTotalOnScreenData_ResultScoreWindow5,

	/** Banner Window 1. */
	EResultTotalOnScreenData_BannerWindow1,

	/** Banner Window 2. */
	EResultTotalOnScreenData_BannerWindow2,

	/** Banner Window 3. */
	EResultTotalOnScreenData_BannerWindow3,

	/** Banner Window 4. */
	EResultTotalOnScreenData_BannerWindow4,

	/** Banner Window 5. */
	EResultTotalOnScreenData_BannerWindow5,

	/** Banner 1. */
	EResultTotalOnScreenData_Banner1,

	/** Banner 2. */
	EResultTotalOnScreenData_Banner2,

	/** Banner 3. */
	EResultTotalOnScreenData_Banner3,

	/** Banner 4. */
	EResultTotalOnScreenData_Banner4,

	/** Banner 5. */
	EResultTotalOnScreenData_Banner5,

	/** Difficulty 1. */
	EResultTotalOnScreenData_Difficulty1,

	/** Difficulty 2. */
	EResultTotalOnScreenData_Difficulty2,

	/** Difficulty 3. */
	EResultTotalOnScreenData_Difficulty3,

	/** Difficulty 4. */
	EResultTotalOnScreenData_Difficulty4,

	/** Difficulty 5. */
	EResultTotalOnScreenData_Difficulty5,

	/** Score 1-1. */
	EResultTotalOnScreenData_ScoreNum1_1,

	/** Score 1-2. */
	EResultTotalOnScreenData_ScoreNum1_2,

	/** Score 1-3. */
	EResultTotalOnScreenData_ScoreNum1_3,

	/** Score 1-4. */
	EResultTotalOnScreenData_ScoreNum1_4,

	/** Score 1-5. */
	EResultTotalOnScreenData_ScoreNum1_5,

	/** Score 1-6. */
	EResultTotalOnScreenData_ScoreNum1_6,

	/** Score 1-7. */
	EResultTotalOnScreenData_ScoreNum1_7,

	/** Score coma 1-1. */
	EResultTotalOnScreenData_ScoreComa1_1,

	/** Score coma 1-2. */
	EResultTotalOnScreenData_ScoreComa1_2,

	/** Score 2-1. */
	EResultTotalOnScreenData_ScoreNum2_1,

	/** Score 2-2. */
	EResultTotalOnScreenData_ScoreNum2_2,

	/** Score 2-3. */
	EResultTotalOnScreenData_ScoreNum2_3,

	/** Score 2-4. */
	EResultTotalOnScreenData_ScoreNum2_4,

	/** Score 2-5. */
	EResultTotalOnScreenData_ScoreNum2_5,

	/** Score 2-6. */
	EResultTotalOnScreenData_ScoreNum2_6,

	/** Score 2-7. */
	EResultTotalOnScreenData_ScoreNum2_7,

	/** Score coma 2-1. */
	EResultTotalOnScreenData_ScoreComa2_1,

	/** Score coma 2-2. */
	EResultTotalOnScreenData_ScoreComa2_2,

	/** Score 3-1. */
	EResultTotalOnScreenData_ScoreNum3_1,

	/** Score 3-2. */
	EResultTotalOnScreenData_ScoreNum3_2,

	/** Score 3-3. */
	EResultTotalOnScreenData_ScoreNum3_3,

	/** Score 3-4. */
	EResultTotalOnScreenData_ScoreNum3_4,

	/** Score 3-5. */
	EResultTotalOnScreenData_ScoreNum3_5,

	/** Score 3-6. */
	EResultTotalOnScreenData_ScoreNum3_6,

	/** Score 3-7. */
	EResultTotalOnScreenData_ScoreNum3_7,

	/** Score coma 3-1. */
	EResultTotalOnScreenData_ScoreComa3_1,

	/** Score coma 3-2. */
	EResultTotalOnScreenData_ScoreComa3_2,

	/** Score 4-1. */
	EResultTotalOnScreenData_ScoreNum4_1,

	/** Score 4-2. */
	EResultTotalOnScreenData_ScoreNum4_2,

	/** Score 4-3. */
	EResultTotalOnScreenData_ScoreNum4_3,

	/** Score 4-4. */
	EResultTotalOnScreenData_ScoreNum4_4,

	/** Score 4-5. */
	EResultTotalOnScreenData_ScoreNum4_5,

	/** Score 4-6. */
	EResultTotalOnScreenData_ScoreNum4_6,

	/** Score 4-7. */
	EResultTotalOnScreenData_ScoreNum4_7,

	/** Score coma 4-1. */
	EResultTotalOnScreenData_ScoreComa4_1,

	/** Score coma 4-2. */
	EResultTotalOnScreenData_ScoreComa4_2,

	/** Score 5-1. */
	EResultTotalOnScreenData_ScoreNum5_1,

	/** Score 5-2. */
	EResultTotalOnScreenData_ScoreNum5_2,

	/** Score 5-3. */
	EResultTotalOnScreenData_ScoreNum5_3,

	/** Score 5-4. */
	EResultTotalOnScreenData_ScoreNum5_4,

	/** Score 5-5. */
	EResultTotalOnScreenData_ScoreNum5_5,

	/** Score 5-6. */
	EResultTotalOnScreenData_ScoreNum5_6,

	/** Score 5-7. */
	EResultTotalOnScreenData_ScoreNum5_7,

	/** Score coma 5-1. */
	EResultTotalOnScreenData_ScoreComa5_1,

	/** Score coma 5-2. */
	EResultTotalOnScreenData_ScoreComa5_2,

	/** 1st Stage 1. */
	EResultTotalOnScreenData_1stStage1,

	/** 2nd Stage 1. */
	EResultTotalOnScreenData_2ndStage1,

	/** 3rd Stage 1. */
	EResultTotalOnScreenData_3rdStage1,

	/** 4th Stage 1. */
	EResultTotalOnScreenData_4thStage1,

	/** Final Stage 1. */
	EResultTotalOnScreenData_FinalStage1,

	/** 1st Stage 2. */
	EResultTotalOnScreenData_1stStage2,

	/** 2nd Stage 2. */
	EResultTotalOnScreenData_2ndStage2,

	/** 3rd Stage 2. */
	EResultTotalOnScreenData_3rdStage2,

	/** 4th Stage 2. */
	EResultTotalOnScreenData_4thStage2,

	/** Final Stage 2. */
	EResultTotalOnScreenData_FinalStage2,

	/** 1st Stage 3. */
	EResultTotalOnScreenData_1stStage3,

	/** 2nd Stage 3. */
	EResultTotalOnScreenData_2ndStage3,

	/** 3rd Stage 3. */
	EResultTotalOnScreenData_3rdStage3,

	/** 4th Stage 3. */
	EResultTotalOnScreenData_4thStage3,

	/** Final Stage 3. */
	EResultTotalOnScreenData_FinalStage3,

	/** 1st Stage 4. */
	EResultTotalOnScreenData_1stStage4,

	/** 2nd Stage 4. */
	EResultTotalOnScreenData_2ndStage4,

	/** 3rd Stage 4. */
	EResultTotalOnScreenData_3rdStage4,

	/** 4th Stage 4. */
	EResultTotalOnScreenData_4thStage4,

	/** Final Stage 4. */
	EResultTotalOnScreenData_FinalStage4,

	/** 1st Stage 5. */
	EResultTotalOnScreenData_1stStage5,

	/** 2nd Stage 5. */
	EResultTotalOnScreenData_2ndStage5,

	/** 3rd Stage 5. */
	EResultTotalOnScreenData_3rdStage5,

	/** 4th Stage 5. */
	EResultTotalOnScreenData_4thStage5,

	/** Final Stage 5. */
	EResultTotalOnScreenData_FinalStage5,

	/** New 1. */
	EResultTotalOnScreenData_New1,

	/** New 2. */
	EResultTotalOnScreenData_New2,

	/** New 3. */
	EResultTotalOnScreenData_New3,

	/** New 4. */
	EResultTotalOnScreenData_New4,

	/** New 5. */
	EResultTotalOnScreenData_New5,

	/** Rank 1. */
	EResultTotalOnScreenData_Rank1,

	/** Rank 2. */
	EResultTotalOnScreenData_Rank2,

	/** Rank 3. */
	EResultTotalOnScreenData_Rank3,

	/** Rank 4. */
	EResultTotalOnScreenData_Rank4,

	/** Rank 5. */
	EResultTotalOnScreenData_Rank5,

	/** Rank 1 alpha. */
	EResultTotalOnScreenData_Rank1Alpha,

	/** Rank 2 alpha. */
	EResultTotalOnScreenData_Rank2Alpha,

	/** Rank 3 alpha. */
	EResultTotalOnScreenData_Rank3Alpha,

	/** Rank 4 alpha. */
	EResultTotalOnScreenData_Rank4Alpha,

	/** Rank 5 alpha. */
	EResultTotalOnScreenData_Rank5Alpha,

	/** Count. */
	EResultTotalOnScreenData_Count
}
