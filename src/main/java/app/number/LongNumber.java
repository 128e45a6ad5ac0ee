/*
 * Draws a number across a fixed row of 16 cells using the E digit glyphs, with the E shadow glyph
 * filling unused cells. rebuild creates the cells, adds each one to sprite, blanks them and
 * positions them. setValue blanks all cells again and writes the number so it ends in the last
 * cell.
 */
package app.number;

import app.render.Vec2;
import app.sprite2.Sprite;
import app.sprite2.Tween;

public class LongNumber extends NumberSpriteBase {

    /**
     * Static, so every instance shares it; cell i sits at the base position plus i times this
     * step.
     */
    public static Vec2 spacing = new Vec2(12, 0);

    private Tween[]    digits;

    @Override
    public void draw() {
        for (int i = 0; i < 16; i++) {
            resetCell(digits[i]);
        }
    }

    public void drawNumber(int number, int start) {
        // Writes from cell 15 - start leftward, least significant digit first, without clearing
        // earlier glyphs. For 305 with start 0, cells 15, 14 and 13 get 5, 0 and 3. The break at
        // index -1 drops digits beyond the first 16 - start, and a number of 0 writes nothing.
        int digitIndex = 16 - start - 1;
        while (number != 0) {
            int digitSelect = number % 10 + NumberSpriteId.ELoadSpriteIdNumberSprite_NumberE_0.ordinal();
            digits[digitIndex--].setHandle(ids[digitSelect]);
            number /= 10;
            if (digitIndex == -1)
                break;
        }
    }

    @Override
    public void setPosition(int x, int y, int z) {
        for (int i = 0; i < 16; i++) {
            digits[i].setPosition((int) (x + spacing.x * i), (int) (y + spacing.y * i), z);
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < 16; i++) {
            applyStyle(digits[i]);
        }
    }

    @Override
    public void setValue(int value) {
        // Blanking first matters because drawNumber only overwrites the cells it reaches, so a
        // shorter value would otherwise keep digits from the previous one.
        setShadows();
        drawNumber(value, 0);
    }

    @Override
    public void show() {
        for (int i = 0; i < 16; i++) {
            styleCell(digits[i]);
        }
    }

    @Override
    public void setColor(int color) {
        for (int i = 0; i < 16; i++) {
            digits[i].state = color;
        }
    }

    @Override
    public void rebuild() {
        digits = new Tween[16];

        for (int i = 0; i < 16; i++) {
            digits[i] = new Tween();
            Sprite s = digits[i];
            sprite.addChild(s);
        }

        setShadows();
        setPosition(0, 0, 0);
    }

    public void setShadows() {
        for (int i = 0; i < 16; i++) {
            digits[i].setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberE_0Shadow.ordinal()]);
        }
    }

}
