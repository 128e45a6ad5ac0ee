package app.highscore;

/** Recent score history */
public class ScoreHistoryData {
    int[] scores = new int[ScoreHistoryData.NUM_SCORE_HISTORY]; // most recent first
    int count; // Number of entries at or below EResultRank_D

    /**
     * Six slots. RecentScoreHistory shifts them and drops the oldest entry when adding a score.
     */
    static final int NUM_SCORE_HISTORY = 6; //< number of score history
}
