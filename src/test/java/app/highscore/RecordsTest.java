package app.highscore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import host.HostRunner;

/**
 * The Records screen from the title menu's Records panel, over a saved record of one cleared song.
 */
@RunWith(HostRunner.class)
public class RecordsTest {

    private Host host;

    private boolean drawn(String texture) {
        return host.texturesDrawn().contains(texture);
    }

    private void until(String texture) {
        assertTrue(texture, host.runUntil(() -> drawn(texture), 1500));
    }

    @Test
    public void recordsShowTheClearedSongsRankAndOnATapItsScoreAndComboThenBackLeadsToTheTitle() throws Exception {
        // RecordData.txt: per song and difficulty cleared, rank, combo, score. Song 3 is cleared
        // on Difficult (column 2) with rank AA.
        ByteBuffer record = ByteBuffer.allocate(8 * 4 * 16).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8 * 4; i++)
            record.putInt(i == 3 * 4 + 2 ? 1 : 0).putInt(i == 3 * 4 + 2 ? 1 : 6).putInt(i == 3 * 4 + 2 ? 123 : 0)
                    .putInt(i == 3 * 4 + 2 ? 876543 : 0);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "RecordData.txt"))) {
            out.write(record.array());
        }
        host = Host.start();

        until("t_00b_logo.png");
        host.frames(30).tap(160, 380).frames(60).tap(260, 195).frames(20).tap(260, 195);
        until("t_06b_records.png");
        host.frames(80);
        // The song's name and rank stand in the first row; the first cell (Beginner) holds no
        // record, so no score or combo numbers are drawn.
        assertTrue(drawn("sky.png") && drawn("cloud.png"));
        assertTrue(drawn("sound_name01_27.png"));
        assertTrue(drawn("t_08_rank.png"));
        assertFalse(drawn("t_03_resident.png"));

        // A tap on the cleared cell shows its score and combo; a tap on an empty one hides them.
        host.tap(267, 110).frames(5);
        assertTrue(drawn("t_03_resident.png"));
        host.tap(199, 110).frames(5);
        assertFalse(drawn("t_03_resident.png"));

        host.tap(278, 27);
        until("t_00_title.png");
        assertFalse(drawn("t_06b_records.png"));
    }
}
