package app.option;

import app.sprite.SaveManager;

/**
 * Options screen settings. The shared instance reads and writes them in the saved GameConfig,
 * in order: gameLevel = difficulty, gameOver = defaultLevel, stageNum = visibility,
 * dancer = jump, backgroundLevel = ns, index = color, primaryOffset = ranking,
 * secondaryOffset = order. Other instances are working copies for the Options screen.
 */
public class OptionSettings {

    private static OptionSettings instance = new OptionSettings();

    public Difficulty gameLevel;
    /** 1 = game over on. */
    public int gameOver;
    /** Stage count minus one, 0..4. */
    public int stageNum;
    /** 1 = dancer shown. */
    public int dancer;
    /** 0..20, in steps of 5 %. */
    public int backgroundLevel;
    /** Arrow colour (app.dance.NoteStyle ordinal). */
    public int index;
    /** 0..30, shown as -6.00..+6.00. */
    public int primaryOffset;
    public int secondaryOffset;

    public static OptionSettings getInstance() {
        return instance;
    }

    private static GameConfig config() {
        return SaveManager.getInstance().getConfig();
    }

    public int getColorStyle() {
        return config().color;
    }

    /** Opacity of the background effects and the dancer. */
    public float getScale() {
        return config().ns / 20.0f;
    }

    /** Number of stages. */
    public int getCountPlusOne() {
        return config().visibility + 1;
    }

    /** Game over: play fails when life runs out. */
    public boolean isOptionOneOn() {
        return config().defaultLevel != 0;
    }

    /** Dancer shown. */
    public boolean isOptionTwoOn() {
        return config().jump != 0;
    }

    public void copyTo(OptionSettings dst) {
        GameConfig c = config();
        dst.gameLevel = c.difficulty;
        dst.gameOver = c.defaultLevel;
        dst.stageNum = c.visibility;
        dst.dancer = c.jump;
        dst.backgroundLevel = c.ns;
        dst.index = c.color;
        dst.primaryOffset = c.ranking;
        dst.secondaryOffset = c.order;
    }

    /**
     * Takes the settings of src; save also writes them to SaveData.txt.
     */
    public void applyTo(OptionSettings src, boolean save) {
        GameConfig c = config();
        c.difficulty = src.gameLevel;
        c.defaultLevel = src.gameOver;
        c.visibility = src.stageNum;
        c.jump = src.dancer;
        c.ns = src.backgroundLevel;
        c.color = src.index;
        c.ranking = src.primaryOffset;
        c.order = src.secondaryOffset;
        if (save)
            SaveManager.getInstance().saveSaveFile();
    }
}
