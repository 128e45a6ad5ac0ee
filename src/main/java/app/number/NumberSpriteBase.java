/*
 * Base for the number displays: init binds a new Container and the shared handle table, most hooks
 * are empty for subclasses to override, and the helpers start a tween on one cell.
 */
package app.number;

import app.container.Container;
import app.sprite2.Tween;

public class NumberSpriteBase {
    Container sprite;
    int[] ids;

    public NumberSpriteBase init(int[] handles) {
        sprite = new Container();
        ids = handles;
        return this;
    }

    public void draw() {
    }

    public void setPosition(int x, int y, int z) {
    }

    public void resetCell(Tween cell) {
        cell.scaleX = 1.0f;
        cell.scaleY = 1.0f;
        cell.rotation = 0.0f;
    }

    public void refresh() {
    }

    public void setValue(int value) {
    }

    /**
     * applyStyle and styleCell differ only in the eighth and ninth arguments to start, which are
     * swapped.
     */
    public void applyStyle(Tween cell) {
        cell.start(true, true, 4.0, -1, -1, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    }

    public void show() {
    }

    public void setColor(int color) {
    }

    public void styleCell(Tween cell) {
        cell.start(true, true, 4.0, -1, -1, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
    }

    public void rebuild() {
    }

    public void release() {
        sprite.update();
    }
}
