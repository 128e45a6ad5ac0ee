package app.result;

/**
 * Pre-start phases; EBeforeStart_End is the last one.
 */
public enum BeforeStart {

	/** 文字演出のアニメーション */
	EBeforeStart_Animation,

	/** 待機 */
	EBeforeStart_Wait,

	/** 終了演出 */
	EBeforeStart_EndDirection,

	/** 終了 */
	EBeforeStart_End
}
