package app.result;

/**
 * EResultMove_Count is not a move; it equals the number of moves.
 */
public enum ResultMove {

	/** 基本移動処理 */
	EResultMove_BaseOpen,

	/** banner big */
	EResultMove_BannerBig,

	/** banner little */
	EResultMove_BannerLittle,

	/** COUNT */
	EResultMove_Count
}
