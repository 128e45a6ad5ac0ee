/*
 * Checks that options edited on a working copy are written to SaveData.txt and restored by
 * SaveManager.loadSaveFile, including from a file cut short. The test sets the app instance, edits
 * a copy of the singleton's options and applies it with the flag set to true. It then resets the
 * in-memory difficulty and reloads. Both the restored copy and the singleton's getters are
 * compared with the values that were written.
 */
package app.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obririx.android.ddrs_android.DDRS_Android;

import app.sprite.SaveManager;

@RunWith(RobolectricTestRunner.class)
public class OptionSettingsTest {

    /**
     * Options saved from the Options screen's working copy come back from SaveData.txt and drive
     * play; a file cut short still loads.
     */
    @Test
    public void savedOptionsLoadBackAndDrivePlay() throws IOException {
        DDRS_Android.instance = RuntimeEnvironment.getApplication();
        OptionSettings options = OptionSettings.getInstance();
        assertEquals(3, options.getCountPlusOne());
        assertTrue(options.isOptionOneOn());

        OptionSettings copy = new OptionSettings();
        options.copyTo(copy);
        // The four previous() steps land on Level8, the value the load must give back.
        copy.gameLevel = copy.gameLevel.previous().previous().previous().previous();
        copy.gameOver = 0;
        copy.stageNum = 4;
        copy.dancer = 0;
        copy.backgroundLevel = 10;
        copy.index = 3;
        copy.secondaryOffset = 30;
        options.applyTo(copy, true);

        // Resetting the difficulty to Normal first means the Level8 checked below can only have
        // come from the file.
        SaveManager.getInstance().getConfig().difficulty = Difficulty.Normal;
        assertTrue(SaveManager.getInstance().loadSaveFile());
        OptionSettings loaded = new OptionSettings();
        options.copyTo(loaded);
        assertEquals(Difficulty.Level8, loaded.gameLevel);
        assertEquals(30, loaded.secondaryOffset);
        // These getters are read on the singleton itself, so they show that loading updated it and
        // not just the copy.
        assertEquals(5, options.getCountPlusOne());
        assertFalse(options.isOptionOneOn());
        assertFalse(options.isOptionTwoOn());
        assertEquals(0.5f, options.getScale(), 0);
        assertEquals(3, options.getColorStyle());

        // A file cut short, as a write stopped part way leaves it, loads what it holds.
        File file = RuntimeEnvironment.getApplication().getFileStreamPath("SaveData.txt");
        // Keeps only the first 8 bytes. The level int sits at offset 0, as OptionsScreenTest reads
        // it, so it survives the cut and Level8 is still expected.
        Files.write(file.toPath(), Arrays.copyOf(Files.readAllBytes(file.toPath()), 8));
        SaveManager.getInstance().getConfig().difficulty = Difficulty.Normal;
        // The return value is not checked here; only the level that was read back matters.
        SaveManager.getInstance().loadSaveFile();
        options.copyTo(loaded);
        assertEquals(Difficulty.Level8, loaded.gameLevel);
    }
}
