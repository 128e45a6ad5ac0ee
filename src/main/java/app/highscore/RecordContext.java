/*
 * Shared record data: five RecordUtil slots, null until filled, plus a ScoreHistoryData helper.
 */
package app.highscore;

public class RecordContext {
    RecordUtil[] items = new RecordUtil[5];
    ScoreHistoryData helper = new ScoreHistoryData();
}
