/*
 * Holds what GameManageMode and its mode handlers share: the running and next mode, the play
 * configuration and result records, the shared views and sound, and the game in progress.
 * changeMode gives the same instance to every handler it builds, so a change made by one handler
 * is seen by the task and by later handlers.
 */
package app.result;

import app.dance.GameSettings;
import app.dance.NormalGameState;
import app.dance.PlayRecord;
import app.dance.PlayResult;
import app.dance.SongInfo;
import app.game.CloudBackground;
import app.game.CommonMenu;
import app.game.DoorView;
import app.stage.SoundManager;
import app.util.FadeOverlay;

public class GameManageState
{
    final GameManageMode mode;
    GameManageActiveMode activeMode;
    GameManageModeType initialMode;
    PlayResult playResult;
    GameManageModeType currentMode;
    SongInfo playConfig;
    PlayRecord[] records;
    
    DoorView doorView;
    FadeOverlay fadeOverlay;
    CommonMenu commonMenu;
    CloudBackground cloudBackground;
    SoundManager soundManager;
    GameSettings settings;
    NormalGameState normalGame;
    int resultCount;
    int maxResults;
    
    boolean isDemo;
    boolean isPaused;
    
    public GameManageState(final GameManageMode gameManageMode) {
            this.mode = gameManageMode;
    }
}
