package app.option2;

import app.game.CommonMenuTitle;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.stage.SoundManager;

/**
 * Handler 0, the top menu of the Options screen: Game Option, Graphic Option and Credit
 * (optionTexts group 0, no value arrows). A tap on a row opens handler row + 1 once the rows have
 * left; back leaves the screen through exitIndex 4.
 */
public class Crop extends OptionGameScene {
	public Crop() {
		this.group = 0;
	}

	@Override
	public boolean initialize() {
		super.initialize();
		// No row counts as tapped until tryMove confirms one.
		view.confirmed = -1;
		exitTo = 4;
		return true;
	}

	@Override
	public boolean update() {
		if (view.state == 4 && view.input.isBackPressed()) {
			view.input.start(MenuStatus.ECommonMenuStatus_FadeOutBack, 9, MenuTitle.ECommonMenuTitleStrLId_Options, CommonMenuTitle.ECommonMenuTitleStrSId_None);
		}
		return super.update();
	}

	/**
	 * The row tryMove confirmed on the last frame is opened.
	 */
	@Override
	boolean tryConfirm() {
		if (view.confirmed != view.selected) {
			return false;
		}
		SoundManager.getInstance().preload(55);
		exitTo = view.selected + 1;
		layoutRows();
		return true;
	}
}
