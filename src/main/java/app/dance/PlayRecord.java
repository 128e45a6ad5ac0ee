/*
 * Per-play results: play type, level, difficulty, score, max combo, clear flag, rank, and eight
 * judgement counters allocated by the constructor.
 */
package app.dance;

import app.game.GamePlayType;
import app.game.MusicLevel;
import app.game.ResultRank;

public class PlayRecord
{

    public PlayRecord()
    {
        judgeCounts = new int[8];
    }

    public GamePlayType playType;
    public int level;
    public MusicLevel difficulty;
    public double score;
    public int maxCombo;
    public int judgeCounts[];
    public boolean cleared;
    public ResultRank resultRank;
}
