/*
 * Song entry data: a fixed title buffer, play type, difficulty, level, size and flags.
 */
package app.dance;

import app.game.GamePlayType;
import app.game.MusicLevel;
import app.option.Difficulty;

public class SongInfo {
    /**
     * Each instance allocates its own 256-character buffer, and the title length is bounded by
     * that size.
     */
    public char titleChars[] = new char[256];
    public GamePlayType playerState;
    public Difficulty preview;
    public MusicLevel noteStyle;
    public int width;
    public int height;
    public int level;
    public boolean locked;
    public boolean hidden;
}
