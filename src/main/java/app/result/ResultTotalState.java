/*
 * Runs the total-results view as a ModeState. run builds and starts the view, isComplete polls it
 * on each call, and reset disposes of it. scene must be set before any of these calls, and run
 * must come first, because both other methods use view.
 */
package app.result;

import app.game.MenuStatus;
import app.game.MenuTitle;
import app.stage.SoundManager;
import app.util.TouchInput;

/**
 * Total result — shows the total results, waits for touch,
 * then fades out.
 */
class ResultTotalState extends ModeState {

	final GameManageMode owner;
	ResultTotalScene view;

	ResultTotalState(GameManageMode owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public boolean run() {
		view = new ResultTotalScene();
		view.setUp(scene.records, scene.maxResults, false);
		scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeInAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_TotalResults, getTitleId());
		scene.commonMenu.setBackButtonEnabled(false);
		view.onEnter();
		return true;
	}

	@Override
	public void reset() {
		// Sets playConfig.width to 1 before the view's last update and disposal.
		scene.playConfig.width = 1;
		// view must still be set here. A reset before run, or a second reset, dereferences null.
		view.onUpdate();
		view.dispose();
		view = null;
	}

	@Override
	public boolean isComplete() {
		view.onResume();

		final TouchInput touch = TouchInput.getInstance();
		// A fade-out starts only when there is at least one touch, the first touch's phase is 4
		// and the view reports that it is blocking.
		if (touch.touchCount != 0 && touch.getTouch(0).phase == 4 && view.isBlocking()) {
			SoundManager.getInstance().preload(67);
			scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeOutAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_TotalResults, getTitleId());
		}

		// Returns the negation of view.isActive, so the result turns true once the view stops
		// being active.
		return !view.isActive;
	}
}
