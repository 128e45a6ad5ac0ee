/*
 * Holds a focus rectangle (left, top, width, height) and separate X and Y scale factors.
 */
package app.character;

public class Geometry {
    /**
     * フォーカス範囲(左上X)
     */
    int left;
    /**
     * フォーカス範囲(左上Y)
     */
    int top;
    /**
     * フォーカス範囲(幅)
     */
    int width;
    /**
     * フォーカス範囲(高さ)
     */
    int height;
    /**
     * X方向の拡大率
     */
    float scaleX;
    /**
     * Y方向の拡大率
     */
    float scaleY;
}
