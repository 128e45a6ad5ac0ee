package app.option2;

/**
 * Texts of the Options screen: row labels with their descriptions, then the values. Values are
 * reached as an offset from the first of their run (GameLevel1 + level, GameOverOn + 1 for off,
 * StageNum1 + stages - 1, DancerOn + 1 for off, ArrowVivid + style), so each run keeps its order.
 */
public enum OptionString {
	EOptionString_GameOption("ゲームオプション", "Game Option", "ゲームの設定を変えます。", "Changes the game settings."),
	EOptionString_GraphicOption("グラフィックオプション", "Graphic Option", "画面の表示を変えます。", "Changes what the screen shows."),
	EOptionString_Credit("クレジット", "Credit", "オフセットを調整します。", "Adjusts the offsets."),
	EOptionString_GameLevel("ゲームレベル", "Game Level", "判定の厳しさを選びます。", "Sets how strict the step judgement is."),
	EOptionString_GameOver("ゲームオーバー", "Game Over", "ONでは、ライフがなくなると\nゲームオーバーになります。", "With ON, play ends when\nthe life gauge runs out."),
	EOptionString_StageNum("ステージ数", "Stages", "１回のプレーで遊ぶ曲数です。", "Songs in one play."),
	EOptionString_Dancer("ダンサー", "Dancer", "ダンサーを表示するかを選びます。", "Shows or hides the dancer."),
	EOptionString_BackGround("背景", "Background", "背景の明るさを選びます。", "Sets the background brightness."),
	EOptionString_Arrow("矢印", "Arrow", "矢印の色分けを選びます。", "Sets the arrow colours."),
	EOptionString_PrimaryOffset("オフセット１", "Offset 1", "-6.00から+6.00まで調整します。", "Adjusts from -6.00 to +6.00."),
	EOptionString_SecondaryOffset("オフセット２", "Offset 2", "-6.00から+6.00まで調整します。", "Adjusts from -6.00 to +6.00."),
	EOptionString_GameLevel1("LEVEL 1", "LEVEL 1"),
	EOptionString_GameLevel2("LEVEL 2", "LEVEL 2"),
	EOptionString_GameLevel3("LEVEL 3", "LEVEL 3"),
	EOptionString_GameLevel4("LEVEL 4", "LEVEL 4"),
	EOptionString_GameLevel5("LEVEL 5", "LEVEL 5"),
	EOptionString_GameLevel6("LEVEL 6", "LEVEL 6"),
	EOptionString_GameLevel7("LEVEL 7", "LEVEL 7"),
	EOptionString_GameLevel8("LEVEL 8", "LEVEL 8"),
	EOptionString_GameOverOn("ON", "ON"),
	EOptionString_GameOverOff("OFF", "OFF"),
	EOptionString_StageNum1("１曲", "1 STAGE"),
	EOptionString_StageNum2("２曲", "2 STAGES"),
	EOptionString_StageNum3("３曲", "3 STAGES"),
	EOptionString_StageNum4("４曲", "4 STAGES"),
	EOptionString_StageNum5("５曲", "5 STAGES"),
	EOptionString_DancerOn("ON", "ON"),
	EOptionString_DancerOff("OFF", "OFF"),
	EOptionString_ArrowVivid("VIVID", "VIVID"),
	EOptionString_ArrowFlat("FLAT", "FLAT"),
	EOptionString_ArrowRainbow("RAINBOW", "RAINBOW"),
	EOptionString_ArrowNote("NOTE", "NOTE");

	private final String label;
	private final String englishLabel;
	private final String description;
	private final String englishDescription;

	OptionString(String label, String englishLabel) {
		this(label, englishLabel, null, null);
	}

	OptionString(String label, String englishLabel, String description, String englishDescription) {
		this.label = label;
		this.englishLabel = englishLabel;
		this.description = description;
		this.englishDescription = englishDescription;
	}

	/**
	 * localized picks the English text, as GameUtil.isDebugMode() reports it.
	 */
	public static String getLabel(OptionString string, boolean localized) {
		return localized ? string.englishLabel : string.label;
	}

	public static String getLabel(int ordinal, boolean localized) {
		return getLabel(values()[ordinal], localized);
	}

	/**
	 * Only the row labels have a description; the values give null.
	 */
	public static String getDescription(OptionString string, boolean localized) {
		return localized ? string.englishDescription : string.description;
	}
}
