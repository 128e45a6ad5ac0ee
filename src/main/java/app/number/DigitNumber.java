/*
 * Draws a number of up to six digits as a row of cells 12 pixels apart, using the F digit glyphs
 * and the F shadow glyph as the blank. setType must run first, because it creates the cells,
 * clamps the visible count and adds only the visible cells to sprite. setValue then blanks every
 * cell and writes the digits so they end at the last visible cell.
 */
package app.number;

import app.sprite2.Sprite;
import app.sprite2.Tween;

public class DigitNumber extends NumberSpriteBase {

    /**
     * Holds six cells once setType has run and is null before that, so every other method depends
     * on setType being called first.
     */
    private Tween[] digits;
    private int visibleCount;

    @Override
    public void draw() {
        for (int i = 0; i < 6; i++) {
            resetCell(digits[i]);
        }
    }

    @Override
    public void setPosition(int x, int y, int z) {
        for (int i = 0; i < 6; i++) {
            digits[i].setPosition(x + i * 12, y, z);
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
        setLit(false);
        // shift the value left so its digits end at the last visible cell
        for (int shift = 0; shift < 6 - visibleCount; shift++) {
            value *= 10;
        }

        // Digits go from cell 5 leftward, least significant first. For visibleCount 4 and value
        // 37, the shifted 3700 puts 0 in cells 5 and 4 (which were never added to sprite), 7 in
        // cell 3 and 3 in cell 2, while cells 0 and 1 keep the shadow. A value of 0 writes nothing
        // and leaves every cell as a shadow.
        int digitIndex = 5;
        while (value != 0 && digitIndex >= 0) {
            int id = NumberSpriteId.ELoadSpriteIdNumberSprite_NumberF_0.ordinal() + value % 10;
            digits[digitIndex].setHandle(ids[id]);
            value /= 10;
            digitIndex--;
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

    /**
     * With lit true every cell shows the F zero glyph; with lit false every cell shows the F
     * shadow glyph.
     */
    public void setLit(boolean lit) {
        for (int i = 0; i < 6; i++) {
            int id = lit
                    ? NumberSpriteId.ELoadSpriteIdNumberSprite_NumberF_0.ordinal()
                    : NumberSpriteId.ELoadSpriteIdNumberSprite_NumberF_0Shadow.ordinal();
            digits[i].setHandle(ids[id]);
        }
    }

    public void setType(int count) {
        // Counts above 6 clamp to 6. A count of 0 or less disables every cell and adds none to
        // sprite.
        visibleCount = count <= 6 ? count : 6;
        digits = new Tween[6];
        for (int i = 0; i < 6; i++) {
            digits[i] = new Tween();
        }

        for (int i = 0; i < 6; i++) {
            if (i < visibleCount) {
                Sprite digit = digits[i];
                digit.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberF_0Shadow.ordinal()]);
                // Repositions all six cells each pass, which works because the loop above has
                // already created every cell.
                setPosition(0, 0, 0);
                sprite.addChild(digit);
            }
            else {
                digits[i].enabled = false;
            }
        }
    }
}
