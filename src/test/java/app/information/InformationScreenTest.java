package app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.game.GameUtil;
import app.game.MusicLevel;
import app.game.ResultRank;
import host.Host;

/**
 * The Information screen from the title menu's Information panel: the Introduction category, its
 * entry and the entry's text, the read mark saved in SaveData.txt, and an entry that a result
 * unlocked shown as new.
 */
@RunWith(TextCanvas.Runner.class)
public class InformationScreenTest {

    private final Host host = Host.start();

    /** The new marks are the screen's only sprites from t_03_resident.png. */
    private boolean newMarkShown() {
        return host.texturesDrawn().contains("t_03_resident.png");
    }

    private void openInformation() {
        host.tap(160, 240).frames(40).tap(240, 246).frames(5).tap(240, 246);
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_28_bar.png"), 300));
        host.frames(40);
    }

    private void backToTitle() {
        host.tap(282, 26);
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_00_title.png"), 300));
    }

    @Test
    public void introductionEntryIsReadAndSavedAndAResultUnlockShowsNew() {
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_00b_logo.png"), 800));
        openInformation();
        assertTrue(newMarkShown());

        // Introduction: a tap picks the panel, a second opens its entries; the same on the entry.
        host.tap(166, 97).tap(166, 97).frames(40);
        assertTrue(newMarkShown());
        host.tap(160, 96).tap(160, 96).frames(5);
        InformationEntry intro = InformationEntry.EInformation_Intoroduction_01;
        String text = ResultText.getMessage(intro, GameUtil.isDebugMode());
        assertTrue(TextCanvas.drawn.contains(ResultText.getTitle(intro, GameUtil.isDebugMode())));
        assertTrue(TextCanvas.drawn.contains(text.split("\n")[0]));

        // Back to the entries and the categories: read, so no new mark is left.
        host.tap(282, 26).frames(10);
        assertFalse(newMarkShown());
        host.tap(282, 26).frames(40);
        assertFalse(newMarkShown());
        backToTitle();
        ByteBuffer save = ByteBuffer.wrap(host.savedFiles().get("SaveData.txt")).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(3, save.getInt((10 + intro.ordinal()) * 4));

        // A result with rank E unlocks the GamePlay entry for it, as ResultScene does.
        InformationManager.getInstance().applyResult(0, MusicLevel.EMusicLevel_Basic, 0, ResultRank.EResultRank_E, false);
        host.frames(40);
        openInformation();
        assertTrue(newMarkShown());
        host.tap(166, 172).tap(166, 172).frames(40);
        assertTrue(newMarkShown());
        assertTrue(TextCanvas.drawn.contains(ResultText.getTitle(InformationEntry.EInformation_GamePlay_14, GameUtil.isDebugMode())));
    }
}
