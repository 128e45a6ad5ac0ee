package app.result;

import app.character.CharaId;
import app.game.CommonMenu;
import app.util.FadeOverlay;

public class SceneContext {

	int frameCounter;

	/** フェードオーバーレイグラフィック */
	FadeOverlay graphic;

	Vertex primaryLayer;
	Vertex secondaryLayer;

	boolean isActive;
	boolean isPaused;

	int stageIndex;
	CommonMenu musicInfo;
	CharaId sceneData;
	/**
	 * The only field set at construction; all others start as zero, false or null.
	 */
	final SpriteData settings;

	public SceneContext(final SpriteData settings) {
		this.settings = settings;
	}

}
