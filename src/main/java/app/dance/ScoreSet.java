/*
 * Holds the lower, middle and upper display positions for a score.
 */
package app.dance;

import app.render.Vec2;

// スコア表示クラス
public class ScoreSet {
	Vec2 lower;
	Vec2 middle;
	Vec2 upper;

    public ScoreSet() {
        upper = new Vec2();
        middle = new Vec2();
        // All three vectors are allocated here, so none is null after construction.
        lower = new Vec2();
    }
};
