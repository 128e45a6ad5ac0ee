/*
 * Best result on one level. rank starts null, so it must be set, for example by
 * MusicManager.resetResult, before writeRecordData reads its ordinal.
 */
package app.sprite;

import app.game.ResultRank;

public class PlayResult {
	public boolean cleared;
	public ResultRank rank;
	public int combo;
	public int score;
};
