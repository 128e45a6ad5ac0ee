/*
 * Groups the draw inputs: a sprite rectangle, a texture container, a float position, a Stopwatch
 * array and a ResultMoveStatus array.
 */
package app.result;

import app.container.Container;
import app.render.Rect;
import app.util.Stopwatch;

/**
 * DrawParamsは描画に使用する各種パラメータをまとめたクラスである。
 */
public class DrawParams {

	/** スプライト */
	Rect sprite;

	/** テクスチャコンテナ */
	Container texture;

	/** X座標 */
	float posX;

	/** Y座標 */
	float posY;

	Stopwatch[] meshes;

	/** 移動処理ステータス */
	ResultMoveStatus[] frames;
}
