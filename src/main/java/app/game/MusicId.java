/*
 * Music identifiers whose getIndex value can differ from the ordinal: plain constants index their
 * own position, while the last four reuse an earlier constant's index as aliases.
 */
package app.game;

public enum MusicId {

        EMusicId_gher,
        EMusicId_summ,
        EMusicId_secr,
        EMusicId_unit,
        EMusicId_noma,
        EMusicId_iyhr,
        EMusicId_bril4,
        EMusicId_keep3,
        EMusic_Count,
        EMusicId_orig_en,
        EMusic_CountAddShake,
        EMusicId_gher_s,
        EMusicId_summ_s,
        EMusicId_secr_s,
        EMusicId_unit_s,
        EMusicId_noma_s,
        EMusicId_iyhr_s,
        EMusicId_bril4_s,
        EMusicId_keep3_s,
        EMusic_CountThumbnail,
        EMusicId_XAC_ENDING_01_SHRT_MSTR,
        EMusicId_XAC_ENDING_02_LONG_MSTR,
        EMusicId_XAC_MODE_MSTR,
        EMusicId_XAC_RANDOM_MSTR,
        EMusicId_XAC_RESULTS_MSTR,
        EMusicId_XAC_SELECT_MSTR,
        EMusicId_XAC_SUB_MENU_MSTR,
        EMusicId_XAC_TITLE_MSTR,
        EMusicId_XAC_TUTORIAL_MSTR,
        EMusicId_XAC_WORKOUT_MSTR,
        EMusic_AllCount,
        EMusicId_orig_jp(EMusic_Count),
        EMusicId_ThumbnailStart(EMusic_CountAddShake),
        EMusicId_theg_s(EMusicId_ThumbnailStart),
        EMusicId_XAC_ADVANCED_MSTR(EMusic_CountThumbnail);
    
    private int index;

    /**
     * Enum's constructor has already assigned ordinal(), so each plain constant's index equals its
     * position; EMusic_Count, for example, gets 8.
     */
    private MusicId() {
        index = ordinal();
    }

    /**
     * Copies the base's index, so EMusicId_orig_jp gets 8 like EMusic_Count, ThumbnailStart and
     * theg_s both get 10, and XAC_ADVANCED_MSTR gets 19; the base must be declared earlier in the
     * list.
     */
    private MusicId(MusicId baseId) {
        index = baseId.getIndex();
    }
    
    public int getIndex(){
        return index;
    }
}
