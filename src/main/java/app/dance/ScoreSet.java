package app.dance;

import engine.render.Point;

// スコア表示クラス
public class ScoreSet {
	Point lower;
	Point middle;
	Point upper;

    /**
     * All three points are created here, so none of them starts as null.
     */
    public ScoreSet() {
        upper = new Point();
        middle = new Point();
        lower = new Point();
    }
};
