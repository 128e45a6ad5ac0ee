package app.demo;

/**
 * Sprites shown by the tutorial, in the order of DemoTutorialMode.spriteDefs. The ranges that loops
 * run over (ArrowTopBaseFreeze, ArrowTopWhite, Panel, WhitePanel, HowToPlay..FingerRight,
 * JudgeEffect01..JudgeFreezeEffect04) stay contiguous and in Left, Down, Up, Right order.
 */
public enum EActiveSpriteIdTutorial {
    EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Left,
    EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Down,
    EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Up,
    EActiveSpriteIdTutorial_ArrowTopBaseFreeze_Right,
    EActiveSpriteIdTutorial_ArrowTopBase_Left,
    EActiveSpriteIdTutorial_ArrowTopBase_Down,
    EActiveSpriteIdTutorial_ArrowTopBase_Up,
    EActiveSpriteIdTutorial_ArrowTopBase_Right,
    EActiveSpriteIdTutorial_ArrowTopWhite_Left,
    EActiveSpriteIdTutorial_ArrowTopWhite_Down,
    EActiveSpriteIdTutorial_ArrowTopWhite_Up,
    EActiveSpriteIdTutorial_ArrowTopWhite_Right,
    EActiveSpriteIdTutorial_PanelLeft,
    EActiveSpriteIdTutorial_PanelDown,
    EActiveSpriteIdTutorial_PanelUp,
    EActiveSpriteIdTutorial_PanelRight,
    EActiveSpriteIdTutorial_WhitePanelLeft,
    EActiveSpriteIdTutorial_WhitePanelDown,
    EActiveSpriteIdTutorial_WhitePanelUp,
    EActiveSpriteIdTutorial_WhitePanelRight,
    EActiveSpriteIdTutorial_DanceGaugeBottom,
    EActiveSpriteIdTutorial_Gauge01,
    EActiveSpriteIdTutorial_Gauge02,
    EActiveSpriteIdTutorial_DanceGaugeTop,
    EActiveSpriteIdTutorial_HowToPlay,
    EActiveSpriteIdTutorial_Tutorial01,
    EActiveSpriteIdTutorial_Tutorial02,
    EActiveSpriteIdTutorial_Tutorial03,
    EActiveSpriteIdTutorial_Tutorial04,
    EActiveSpriteIdTutorial_Tutorial05,
    EActiveSpriteIdTutorial_Tutorial06,
    EActiveSpriteIdTutorial_Tutorial07,
    EActiveSpriteIdTutorial_Tutorial08,
    EActiveSpriteIdTutorial_ArrowBlue01,
    EActiveSpriteIdTutorial_ArrowBlue02,
    EActiveSpriteIdTutorial_ArrowRed01,
    EActiveSpriteIdTutorial_ArrowRed02,
    EActiveSpriteIdTutorial_ArrowGreen,
    EActiveSpriteIdTutorial_FingerLeft,
    EActiveSpriteIdTutorial_FingerRight,
    EActiveSpriteIdTutorial_Arrow01Up,
    EActiveSpriteIdTutorial_Arrow02Left,
    EActiveSpriteIdTutorial_Arrow02Right,
    EActiveSpriteIdTutorial_Arrow03FreezeUp,
    EActiveSpriteIdTutorial_Arrow04FreezeLeft,
    EActiveSpriteIdTutorial_Arrow04FreezeRight,
    EActiveSpriteIdTutorial_Arrow05FreezeUpFailed,
    EActiveSpriteIdTutorial_Arrow05FreezeUp,
    EActiveSpriteIdTutorial_Arrow06Left,
    EActiveSpriteIdTutorial_Arrow07Right,
    EActiveSpriteIdTutorial_Arrow01AnimUp,
    EActiveSpriteIdTutorial_Arrow02AnimLeft,
    EActiveSpriteIdTutorial_Arrow02AnimRight,
    EActiveSpriteIdTutorial_Arrow06AnimLeft,
    EActiveSpriteIdTutorial_Arrow07AnimRight,
    EActiveSpriteIdTutorial_JudgeEffect01,
    EActiveSpriteIdTutorial_JudgeEffect02,
    EActiveSpriteIdTutorial_JudgeEffect03,
    EActiveSpriteIdTutorial_JudgeEffect04,
    EActiveSpriteIdTutorial_JudgeFreezeEffect01,
    EActiveSpriteIdTutorial_JudgeFreezeEffect02,
    EActiveSpriteIdTutorial_JudgeFreezeEffect03,
    EActiveSpriteIdTutorial_JudgeFreezeEffect04,
    EActiveSpriteIdTutorial_OK,
    EActiveSpriteIdTutorial_FadeOutAlpha01,
    EActiveSpriteIdTutorial_FadeOutAlpha02,
    EActiveSpriteIdTutorial_Count;

    /**
     * Returns null for an ordinal that no entry has.
     */
    public static EActiveSpriteIdTutorial fromOrdinal(int ordinal) {
        for (EActiveSpriteIdTutorial value : values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return null;
    }
}
