/*
 * Shows a value as up to three E glyph digits, a DotSmall glyph, one G glyph digit and a
 * PercentSmall glyph, in six cells at fixed offsets. rebuild creates the cells, adds them to
 * sprite, sets the default labels and positions them. setValue then puts the last digit of the
 * value in cell 0 and the rest in cells 1 to 3, switching their enabled flags.
 */
package app.number;

import app.render.Vec2;
import app.sprite2.Sprite;
import app.sprite2.Tween;

public class PrefixedNumber extends NumberSpriteBase {

    /**
     * Static and filled once, by the first constructor call, then shared by every instance. Left
     * to right, cells land at x 0 (cell 3), 12 (cell 2), 24 (cell 1), 36 (cell 4), 39 (cell 0) and
     * 48 (cell 5). So 1234 reads 123, DotSmall, 4, PercentSmall.
     */
    public static Vec2[] positions = null;
    private Tween[]       digits;

    public PrefixedNumber() {
        if (positions == null) {
            positions = new Vec2[6];
            positions[0] = new Vec2(0x27, 5);
            positions[1] = new Vec2(0x18, 0);
            positions[2] = new Vec2(12, 0);
            positions[3] = new Vec2(0, 0);
            positions[4] = new Vec2(0x24, 5);
            positions[5] = new Vec2(0x30, 1);
        }
    }

    @Override
    public void draw() {
        for (int i = 0; i < 6; i++) {
            resetCell(digits[i]);
        }
    }

    @Override
    public void setPosition(int x, int y, int z) {
        for (int i = 0; i < 6; i++) {
            Vec2 v = positions[i];
            digits[i].setPosition((int) (x + v.x), (int) (y + v.y), z);
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < 6; i++) {
            applyStyle(digits[i]);
        }
    }

    @Override
    public void setValue(int value) {
        digits[0].setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberG_0.ordinal() + value % 10]);
        int v = value / 10;
        // A value under 10 still shows an E zero in cell 1 and hides cells 2 and 3, so 7 reads 0,
        // dot, 7.
        if (v <= 0) {
            digits[1].enabled = true;
            digits[1].setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberE_0.ordinal()]);
            digits[2].enabled = false;
            digits[3].enabled = false;
        }
        else {
            // Fills cells 1 to 3 least significant digit first and hides the cells left once v
            // runs out. For 52, cell 1 gets 5 and cells 2 and 3 are hidden; from 10000 up, the
            // highest digits are not shown.
            for (int i = 1; i <= 3; i++) {
                Sprite s = digits[i];
                if (v != 0) {
                    s.enabled = true;
                    s.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberE_0.ordinal() + v % 10]);
                    v /= 10;
                }
                else {
                    s.enabled = false;
                }
            }
        }
    }

    @Override
    public void show() {
        for (int i = 0; i < 6; i++) {
            styleCell(digits[i]);
        }
    }

    @Override
    public void setColor(int color) {
        for (int i = 0; i < 6; i++) {
            digits[i].state = color;
        }
    }

    @Override
    public void rebuild() {
        digits = new Tween[6];

        for (int i = 0; i < 6; i++) {
            digits[i] = new Tween();
            Sprite s = digits[i];
            sprite.addChild(s);
        }

        setLabels();
        setPosition(0, 0, 0);
    }

    /**
     * Cells 0 and 1 start as the G zero and cells 2 and 3 start hidden. The dot and percent cells
     * are enabled here, and setValue never changes them.
     */
    public void setLabels() {
        for (int i = 0; i <= 3; i++) {
            Sprite s = digits[i];
            s.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberG_0.ordinal()]);
            s.enabled = i != 2 && i != 3;
        }

        Sprite s4 = digits[4];
        s4.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumG_DotSmall.ordinal()]);
        s4.enabled = true;

        Sprite s5 = digits[5];
        s5.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumG_PercentSmall.ordinal()]);
        s5.enabled = true;
    }

}
