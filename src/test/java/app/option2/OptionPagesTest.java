package app.option2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.sprite.GameState;
import host.Host;
import host.HostRunner;

/**
 * The Graphic Option and Credit pages: each arrow changes its row's option, values wrap at their
 * ends, the Credit page's unused third row takes no tap, and leaving saves them all and hands the
 * arrow colour to the session.
 */
@RunWith(HostRunner.class)
public class OptionPagesTest {

    private final Host host = Host.start();

    private void until(String texture) {
        assertTrue(texture, host.runUntil(() -> host.texturesDrawn().contains(texture), 800));
    }

    @Test
    public void graphicAndCreditPagesChangeTheirOptionsWrapAndSave() {
        until("t_00b_logo.png");
        host.tap(160, 240).frames(40).tap(80, 246).frames(5).tap(80, 246);
        until("t_12_soundframe.png");
        // Graphic Option: Dancer on to off, Background 100 % on to 0 %, Arrow back from Vivid to Note.
        host.frames(40).tap(160, 142).frames(40).tap(312, 92);
        host.tap(160, 142).tap(312, 141);
        host.tap(160, 191).tap(205, 190);
        // Credit: Offset 1 up, Offset 2 down; a tap where a third row would be changes nothing.
        host.tap(282, 26).frames(40).tap(160, 191).frames(40).tap(312, 92);
        host.tap(160, 142).tap(205, 141);
        host.tap(160, 191).tap(205, 190);
        host.tap(282, 26).frames(40).tap(282, 26);
        until("t_00_title.png");

        ByteBuffer save = ByteBuffer.wrap(host.savedFiles().get("SaveData.txt")).order(ByteOrder.LITTLE_ENDIAN);
        int[] options = new int[5];
        save.position(12);
        save.asIntBuffer().get(options);
        // jump (dancer), ns (background), color (arrow), ranking and order (the offsets).
        assertArrayEquals(new int[]{0, 0, 3, 16, 14}, options);
        assertEquals(3, GameState.getInstance().getDisplayInfo().rate);
    }
}
