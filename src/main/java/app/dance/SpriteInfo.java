package app.dance;

import app.render.Rect;

// スプライト情報
public class SpriteInfo {

    final ArrowPlayField owner;

    public float life;
	public float displayLife;
	public float scroll;
	public float wobblePhase;
	public int wobble;
    public int missCount;
	public Rect clipRect;
	public float dangerPhase;
	public int timingDiff;
	public int sprite;

    public SpriteInfo(ArrowPlayField owner) {
        this.owner = owner;
        // Only clipRect is allocated here; every numeric field, life included, starts at
        // zero until set.
        this.clipRect = new Rect();
    }
};
