/*
 * Runs a character select scene inside CharaSelectMode. enter creates and initialises the scene,
 * update ticks it once per frame and returns false to stop, and exit releases it, so exit must
 * follow an enter. When the scene reaches its end state, update copies whether a character was
 * decided into stage.isActive and switches the secondary layer to exit.
 */
package app.result;

import app.game.MenuStatus;
import app.game.MenuTitle;
import app.game.CommonMenuTitle;

class CharaSelectHandler extends SceneState
{
    CharaSelectScene charaSelect;
    boolean selectStarted;
    final CharaSelectMode owner;

    CharaSelectHandler(final CharaSelectMode charaSelectMode) {
        super(charaSelectMode);
        this.owner = charaSelectMode;
    }

    @Override
    public boolean enter() {
        this.charaSelect = new CharaSelectScene();
        this.selectStarted = false;
        this.charaSelect.init();
        return true;
    }

    @Override
    public void exit() {
        this.charaSelect.release();
        this.charaSelect = null;
    }

    @Override
    public boolean update() {
        this.charaSelect.tick();
        final CharaSelectState charaSelectState = this.charaSelect.getState();
        boolean keepRunning = true;
        if (charaSelectState == CharaSelectState.ECharaSelectState_End) {
            this.stage.isActive = this.charaSelect.decided;
            if (this.charaSelect.decided) {
                this.stage.isActive = true;
            }
            this.stage.secondaryLayer = CharaSelectModeState.ECharaSelectModeState_Exit;
            keepRunning = false;
        }
        else if (charaSelectState == CharaSelectState.ECharaSelectState_CharaSelect && !this.selectStarted && this.stage.musicInfo.isBackPressed()) {
            this.charaSelect.requestDecide();
            this.stage.musicInfo.start(MenuStatus.ECommonMenuStatus_FadeOutBack, 8, MenuTitle.ECommonMenuTitleStrLId_SelectCharacter, CommonMenuTitle.ECommonMenuTitleStrSId_None);
            this.stage.isPaused = false;
            this.selectStarted = true;
        }
        return keepRunning;
    }
}
