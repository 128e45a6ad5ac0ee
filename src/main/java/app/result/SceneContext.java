/*
 * Holds the shared scene state for a CharaSelectMode: a frame counter, a fade overlay, two
 * mode-state layers, active and paused flags, and stage and menu data.
 */
package app.result;

import app.character.CharaId;
import app.game.CommonMenu;
import app.util.FadeOverlay;

public class SceneContext {

	int frameCounter;

	/** フェードオーバーレイグラフィック */
	FadeOverlay graphic;

	CharaSelectModeState primaryLayer;
	CharaSelectModeState secondaryLayer;

	boolean isActive;
	boolean isPaused;

	int stageIndex;
	CommonMenu musicInfo;
	CharaId sceneData;
	final CharaSelectMode settings;

	public SceneContext(final CharaSelectMode settings) {
		this.settings = settings;
	}

}
