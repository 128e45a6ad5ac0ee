package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.dance.SpeedRate;
import app.sprite.GameState;
import app.sprite.SaveManager;
import host.Host;
import host.HostRunner;

/**
 * The game from the title menu's Game panel: character, song and difficulty, play, result, the
 * saved record, the total result after the last stage, and Back out to the title.
 */
@RunWith(HostRunner.class)
public class GameFlowTest {

    private final Host host = Host.start();

    private boolean drawn(String texture) {
        return host.texturesDrawn().contains(texture);
    }

    private void until(String texture) {
        assertTrue(texture, host.runUntil(() -> drawn(texture), 1500));
    }

    /** The record file's int for a song and difficulty: 0 cleared, 1 rank, 2 combo, 3 score. */
    private int record(int song, int difficulty, int field) {
        ByteBuffer file = ByteBuffer.wrap(host.savedFiles().get("RecordData.txt")).order(ByteOrder.LITTLE_ENDIAN);
        return file.getInt(((song * 4 + difficulty) * 4 + field) * 4);
    }

    /** Plays the chosen song to its end without touching, then waits for the result screen. */
    private void playToResult() {
        until("t_05b_start_stage.png");
        until("t_02_play.png");
        assertTrue(host.runUntil(() -> drawn("t_13_results.png") && drawn("t_12_soundframe.png"), 3000));
    }

    @Test
    public void gamePanelPlaysTwoStagesThenTotalResultAndBackLeadsToTheTitle() {
        until("t_00b_logo.png");
        host.frames(30).tap(160, 380).frames(60).tap(60, 150).frames(20).tap(60, 150);
        // Two stages per credit (the Options screen's stage count).
        SaveManager.getInstance().getConfig().visibility = 1;
        until("t_10_kao.png");
        host.frames(40).tap(160, 200);
        until("t_17_select_music.png");
        host.frames(40);

        // The banner changes the sort order, the difficulty label opens the option panel.
        host.tap(160, 100).frames(10);
        assertTrue(host.sounds().contains("slm_pl2"));
        host.tap(80, 262).frames(20).tap(100, 340).frames(5);
        assertEquals(SpeedRate._1_5, GameState.getInstance().getDisplayInfo().faceType);
        host.tap(80, 262).frames(20);
        // Back to the order by id, the down arrow to the second song, Difficult, then take it.
        host.tap(160, 100).tap(160, 100).frames(40);
        host.tap(307, 452).frames(10).tap(143, 262).frames(5).tap(260, 395);
        playToResult();
        assertEquals(1, record(1, 2, 0));
        assertEquals(0, record(1, 1, 0));

        // The result stays until a touch, which leads to the next stage's music select; the song
        // on the centre panel is taken again.
        host.frames(60);
        assertTrue(drawn("t_13_results.png"));
        host.tap(160, 300);
        until("t_17_select_music.png");
        host.frames(40).tap(160, 377);
        playToResult();
        host.frames(60).tap(160, 300);
        // The total result has no sound frame.
        assertTrue(host.runUntil(() -> drawn("t_13_results.png") && !drawn("t_12_soundframe.png"), 300));
        host.frames(60).tap(160, 300);
        until("t_17_select_music.png");

        // Back: the character select, Back again: the title.
        host.frames(40).tap(278, 27);
        until("t_10_kao.png");
        host.frames(40).tap(278, 27);
        until("t_00_title.png");
        assertFalse(drawn("t_10_kao.png"));
    }
}
