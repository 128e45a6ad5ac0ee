/*
 * Shows a value as two C glyph digits, with ones in cell 0 at x 20 and tens in cell 1 at x 0. The
 * constructor creates the cells and per-instance offsets. rebuild then replaces both cells with
 * new ones and adds those to sprite, so it must run before the digits can appear. setValue picks
 * shadow or lit zeros for both cells and then writes the digits over them.
 */
package app.number;

import app.render.Vec2;
import app.sprite2.Sprite;
import app.sprite2.Tween;

public class TwoDigitNumber extends NumberSpriteBase {

    private Tween[] digits;
    private Vec2[]  positions;

    public TwoDigitNumber() {
        digits = new Tween[2];
        for (int i = 0; i < 2; i++) {
            digits[i] = new Tween();
        }
        positions = new Vec2[2];
        positions[0] = new Vec2(20, 0);
        positions[1] = new Vec2(0, 0);
    }

    @Override
    public void draw() {
        for (int i = 0; i < 2; i++) {
            resetCell(digits[i]);
        }
    }

    @Override
    public void setPosition(int x, int y, int z) {
        for (int i = 0; i < 2; i++) {
            Vec2 v = positions[i];
            digits[i].setPosition((int) (x + v.x), (int) (y + v.y), z);
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < 2; i++) {
            applyStyle(digits[i]);
        }
    }

    @Override
    public void setValue(int value) {
        // Positive values start both cells at the C zero, so 7 shows as 07, while 0 leaves both
        // cells as shadows. Only two digits are written, so 123 shows 23.
        setLit(value > 0);

        int digitIndex = 0;
        while (value != 0 && digitIndex < 2) {
            int id = NumberSpriteId.ELoadSpriteIdNumberSprite_NumberC_0.ordinal() + value % 10;
            digits[digitIndex].setHandle(ids[id]);
            digitIndex++;
            value /= 10;
        }
    }

    @Override
    public void show() {
        for (int i = 0; i < 2; i++) {
            styleCell(digits[i]);
        }
    }

    @Override
    public void setColor(int color) {
        for (int i = 0; i < 2; i++) {
            digits[i].state = color;
        }
    }

    @Override
    public void rebuild() {
        // The Tweens made by the constructor are discarded here; only these new cells become
        // children of sprite.
        for (int i = 0; i < 2; i++) {
            digits[i] = new Tween();
            Sprite s = digits[i];
            sprite.addChild(s);
        }
        setLit(false);
        setPosition(0, 0, 0);
    }

    public void setLit(boolean lit) {
        for (int i = 0; i < 2; i++) {
            int id = lit
                    ? NumberSpriteId.ELoadSpriteIdNumberSprite_NumberC_0.ordinal()
                    : NumberSpriteId.ELoadSpriteIdNumberSprite_NumberC_0Shadow.ordinal();
            digits[i].setHandle(ids[id]);
        }
    }

}
