package app.option2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.option.Difficulty;
import app.sprite.SaveManager;
import host.Host;
import host.HostRunner;

/**
 * The Options screen from the title menu's Options panel: Game Option, one level up and the stage
 * count down to one, Back twice out to the title; SaveData.txt holds both, and the next game
 * plays with them.
 */
@RunWith(HostRunner.class)
public class OptionsScreenTest {

    private final Host host = Host.start();

    private boolean drawn(String texture) {
        return host.texturesDrawn().contains(texture);
    }

    private void until(String texture, int frames) {
        assertTrue(texture, host.runUntil(() -> drawn(texture), frames));
    }

    @Test
    public void gameLevelAndStageCountAreSavedAndUsedByTheNextGame() {
        until("t_00b_logo.png", 800);
        host.tap(160, 240).frames(40).tap(80, 246).frames(5).tap(80, 246);
        until("t_12_soundframe.png", 300);
        // Game Option; on its page Game Level is the selected row, its right arrow raises it.
        host.frames(40).tap(160, 90).frames(40).tap(312, 92);
        // Stage Num: the row, then its left arrow twice (3 stages to 1).
        host.tap(160, 191).tap(155, 190).tap(155, 190);
        host.tap(282, 26).frames(40).tap(282, 26);
        until("t_00_title.png", 300);

        ByteBuffer save = ByteBuffer.wrap(host.savedFiles().get("SaveData.txt")).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(Difficulty.Normal.next().ordinal(), save.getInt(0));
        assertEquals(0, save.getInt(8));
        // The next game reads its level from this config.
        assertEquals(Difficulty.Normal.next(), SaveManager.getInstance().getConfig().difficulty);

        // Game panel, a character, the first song; with one stage its result leads to the total result.
        host.frames(40).tap(160, 240).frames(40).tap(60, 150).frames(5).tap(60, 150);
        until("t_10_kao.png", 300);
        host.frames(40).tap(160, 200);
        until("t_17_select_music.png", 300);
        host.frames(40).tap(260, 395);
        assertTrue(host.runUntil(() -> drawn("t_13_results.png") && drawn("t_12_soundframe.png"), 3000));
        host.frames(60).tap(160, 300);
        assertTrue(host.runUntil(() -> drawn("t_13_results.png") && !drawn("t_12_soundframe.png"), 300));
    }
}
