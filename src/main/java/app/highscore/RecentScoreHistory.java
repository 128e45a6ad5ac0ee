/*
 * Keeps one shared recent-score record: addScore pushes each score to the front and counts those
 * at or below rank D, and reload replaces the record with the saved statistics.
 */
package app.highscore;

import app.sprite.SaveManager;
import app.game.ResultRank;

/** Class for Recent score history */
public class RecentScoreHistory
{
    private static RecentScoreHistory instance = new RecentScoreHistory();
    public static RecentScoreHistory getInstance() {
    	return instance;
    }
    
    private RecordContext data = new RecordContext();

    /** add the new score */
    public void addScore(int score)
    {
        // Walks backward so each slot copies its older neighbour before being overwritten, and the
        // value in the last slot drops off.
        for(int i = ScoreHistoryData.NUM_SCORE_HISTORY - 1; i > 0; i--)
        {
        	data.helper.scores[i] = data.helper.scores[i-1];
        }
        data.helper.scores[0] = score;
        if(score <= ResultRank.EResultRank_D.getValue()) {
        	data.helper.count += 1;
        }
    }
    
    public void reload() {
    	data = SaveManager.getInstance().getStatistics();
    }
}
