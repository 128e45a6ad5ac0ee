package app.dance;

import engine.render.Rect;

// スプライト情報
public class SpriteInfo {

    final ArrowPlayField owner;

    public float left;              // 左
	public float top;               // 上
	public float zoom;              // 拡大率
	public float alpha;             // 透明度
	public int layer;               // 優先度
    public int tint;                // 色合い
	public Rect cell;               // 表示領域
	public float rotation;          // 回転量
	public int height;              // 領域縦幅
	public int width;               // 領域横幅

    public SpriteInfo(ArrowPlayField owner) {
        this.owner = owner;
        // Only cell is allocated here; every numeric field, alpha and zoom included, starts at
        // zero until set.
        this.cell = new Rect();
    }
};
