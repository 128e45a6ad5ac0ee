package app.result;

import app.game.CommonMenuTitle;
import app.game.GamePlayType;

/**
 * Base of the states run by a GameManageMode.
 */
abstract class ModeState {

	final GameManageMode parent;
	/**
	 * Not set by the constructor; subclasses read it in run() and isComplete(), so it must be
	 * assigned before either is called.
	 */
	protected GameManageState scene;

	ModeState(GameManageMode parent) {
		this.parent = parent;
	}

	/** Sets up this state. */
	abstract boolean run();

	/** Cleans up this state. */
	abstract void reset();

	/** Returns true while this state keeps running. */
	abstract boolean isComplete();

	/** Get play type for this mode */
	public GamePlayType getPlayType() { return GamePlayType.EGamePlayType_Standard; }

	/** Get title string ID for this mode */
	public CommonMenuTitle getTitleId() { return CommonMenuTitle.ECommonMenuTitleStrSId_StandardMode; }

	/** Get order value for this mode */
	public int getOrder() { return 0; }
}
