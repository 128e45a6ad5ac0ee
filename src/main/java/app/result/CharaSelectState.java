/*
 * Names the four character-select states in order: opening direction, selection, closing direction
 * and end.
 */
package app.result;

public enum CharaSelectState {

	/** 開始演出 */
	ECharaSelectState_StartDirection,

	/** キャラ選択 */
	ECharaSelectState_CharaSelect,

	/** 終了演出 */
	ECharaSelectState_EndDirection,

	/** 終了 */
	ECharaSelectState_End
}
