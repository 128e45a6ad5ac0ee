package app.result;

/** 3次元モデル描画種類。 */
public enum MusicSelect3DObjectDraw {

	/** Frame Base. */
	EMusicSelect3DObjectDraw_FrameBase,

	/** Frame 2. */
	EMusicSelect3DObjectDraw_Frame2,

	/** Clear Icon. */
	EMusicSelect3DObjectDraw_ClearIcon,

	/** Rank. */
	EMusicSelect3DObjectDraw_Rank,

	/** Sound Name. */
	EMusicSelect3DObjectDraw_SoundName,

	/** COUNT */
	EMusicSelect3DObjectDraw_Count
}
