/*
 * Runs the music selection step of a mode. run builds a MusicSelectScreen from the scene's play
 * config and settings, starts the shared common menu with its fade-in status and begins the fade
 * overlay. Each isComplete call ticks the screen and turns its state into a case number through
 * selectStateMap: the first two cases handle the back button and the third leaves the step. The
 * fade overlay is updated and drawn at the end of every call, whatever it returns. reset disposes
 * the screen, so run must be called first.
 */
package app.result;

import app.game.CommonMenu;
import app.game.DoorState;
import app.game.MenuStatus;
import app.game.MenuTitle;

class CharaSelectPhase extends ModeState {
    MusicSelectScreen sequence;
    boolean menuOpened;
    final GameManageMode parent3;

    @Override
    public boolean run() {
        menuOpened = false;
        sequence = new MusicSelectScreen();
        sequence.init(scene.playConfig, scene.settings, getOrder());
        scene.commonMenu = CommonMenu.getInstance();
        scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeInAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_SelectMusic, getTitleId());
        scene.commonMenu.setBackButtonEnabled(true);
        scene.commonMenu.moveBackButton(232, 1);
        scene.commonMenu.setGrayFrameLowerVisible(false);
        scene.fadeOverlay.fade(10, 1);
        scene.fadeOverlay.begin();
        return true;
    }

    @Override
    public void reset() {
        sequence.dispose();
        sequence = null;
    }

    @Override
    public boolean isComplete() {
        boolean keepRunning = true;
        // playConfig is read before tick, so it holds the choice as of the previous frame.
        scene.playConfig = sequence.getMusicChoice();
        sequence.tick();
        MusicSelectState state = sequence.getState();
        // A state that the map sends to no listed case does nothing this frame beyond the overlay
        // update.
        switch (GameModeOrdinalMaps.selectStateMap[state.ordinal()]) {
            case 1:
                // Back restarts the menu with its fade-out-back status; in the second case it only
                // shows the back shadow instead.
                if (scene.commonMenu.isBackPressed()) {
                    sequence.onBack();
                    scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeOutBack, 9, MenuTitle.ECommonMenuTitleStrLId_SelectMusic, getTitleId());
                }
                break;
            case 2:
                if (scene.commonMenu.isBackPressed()) {
                    sequence.onBack();
                    scene.commonMenu.showBackShadow();
                }
                break;
            // Exiting takes two frames or more. The first frame reopens the title menu with
            // fade(10, 0). A later frame flags exit and switches to Exit.
            case 3:
                if (sequence.isExiting()) {
                    if (!menuOpened) {
                        scene.fadeOverlay.fade(10, 0);
                        scene.fadeOverlay.begin();
                        menuOpened = true;
                    } else if (!scene.fadeOverlay.isActive()) {
                        scene.isDemo = true;
                        scene.currentMode = GameManageModeType.EGameManageModeType_Exit;
                        keepRunning = false;
                    }
                } else if (!menuOpened) {
                    scene.doorView.startClosing(10);
                    menuOpened = true;
                } else if (scene.doorView.state == DoorState.EDoorState_Close) {
                    keepRunning = false;
                }
                break;
        }
        scene.fadeOverlay.update();
        scene.fadeOverlay.draw();
        return keepRunning;
    }

    CharaSelectPhase(GameManageMode parent) {
        super(parent);
        this.parent3 = parent;
    }
}
