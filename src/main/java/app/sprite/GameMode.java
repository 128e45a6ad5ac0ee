/*
 * Lists the modes the game can be in. getValue returns the constant's ordinal, so reordering the
 * constants changes the integers kept in GameState.gameMode.
 */
package app.sprite;

public enum GameMode {
	EGamemode_Demo,
	EGamemode_Single,
	EGamemode_Shake,
	EGamemode_Training,
	EGamemode_Records,
	EGamemode_Option,
	EGamemode_Information,
	EGamemode_DebugSoundTest,
	EGamemode_DebugDance,
	EGamemode_TrialMain,
	EGamemode_CharaSelect,
	EGamemode_Standard,
	EGamemode_Course,
	EGamemode_Endless,
	EGamemode_SpriteViewer,
	EGamemode_CharaTest,
	EGamemode_MotionTest,
	EGamemode_FontTest,
	EGamemode_BGTest,
	EGamemode_SpriteSample,
	EGamemode_Download,
	EGamemode_SkyViewer;

	private int value;
	
	private GameMode() {
		this.value = this.ordinal();
	}

	public int getValue() {
		return value;
	}
}
