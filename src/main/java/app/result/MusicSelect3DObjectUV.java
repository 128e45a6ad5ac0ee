/*
 * Names the UV entries of 3D objects: two frames, the clear icon, seven rank entries, roulette and
 * random.
 */
package app.result;

/**
 * 3次元モデルUV番号。
 */
public enum MusicSelect3DObjectUV {

	EMusicSelect3DObjectUV_t_17_select_music__MusicChoiceFrameBase,

	EMusicSelect3DObjectUV_t_17_select_music__MusicChoiceFrame2,

	EMusicSelect3DObjectUV_t_17_select_music__ClearIcon,

	/**
	 * The rank entries run from AAA down to E at ordinals 3 to 9, so Count sits at ordinal 12.
	 */
	EMusicSelect3DObjectUV_t_08_rank__Rank_2_AAA,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_AA,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_A,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_B,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_C,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_D,

	EMusicSelect3DObjectUV_t_08_rank__Rank_2_E,

	EMusicSelect3DObjectUV_t_17_select_music__Roulette,

	EMusicSelect3DObjectUV_t_17_select_music__Random,

	/** COUNT */
	EMusicSelect3DObjectUV_Count
}
