/*
 * Shows a number of up to seven digits as a row of seven digit cells and two comma cells, each a
 * Tween child of the base class's container. setValue picks a glyph handle for every cell from the
 * shared ids table, and setPosition lays the cells out from fixed offsets. draw, refresh, show and
 * setColor apply one change to all nine cells. rebuild needs init to have run first, since it uses
 * sprite and ids.
 */
package app.number;

import app.render.Vec2;
import app.sprite2.Sprite;
import app.sprite2.Tween;

public class NumberBSprite extends NumberSpriteBase {
    /**
     * Static, so every instance shares these, and each constructor writes the same values again.
     * Index 0 is the rightmost cell at 104, and each step left moves 16, with an extra 4 around
     * each comma (72 to 52, and 20 to 0), where commaOffsets place the commas at 68 and 16.
     */
    public static Vec2[] bigOffsets = new Vec2[7];
    public static Vec2[] commaOffsets = new Vec2[2];
    Tween[] cells = new Tween[7];
    Tween[] commaCells;

    public NumberBSprite() {
        for (int index = 0; index < 7; index++) {
            cells[index] = new Tween();
        }
        commaCells = new Tween[2];
        for (int index = 0; index < 2; index++) {
            commaCells[index] = new Tween();
        }
        bigOffsets[0] = new Vec2(104, 0);
        bigOffsets[1] = new Vec2(88, 0);
        bigOffsets[2] = new Vec2(72, 0);
        bigOffsets[3] = new Vec2(52, 0);
        bigOffsets[4] = new Vec2(36, 0);
        bigOffsets[5] = new Vec2(20, 0);
        bigOffsets[6] = new Vec2(0, 0);
        commaOffsets[0] = new Vec2(68, 0);
        commaOffsets[1] = new Vec2(16, 0);
    }

    @Override
    public void draw() {
        for (int index = 0; index < 7; index++) {
            resetCell(cells[index]);
        }
        for (int index = 0; index < 2; index++) {
            resetCell(commaCells[index]);
        }
    }

    @Override
    public void setPosition(int x, int y, int z) {
        for (int index = 0; index < 7; index++) {
            Vec2 offset = bigOffsets[index];
            cells[index].setPosition((int) (offset.x + x), (int) (offset.y + y), z);
        }
        for (int index = 0; index < 2; index++) {
            Vec2 offset = commaOffsets[index];
            commaCells[index].setPosition((int) (offset.x + x), (int) (offset.y + y), z);
        }
    }

    @Override
    public void refresh() {
        for (int index = 0; index < 7; index++) {
            applyStyle(cells[index]);
        }
        for (int index = 0; index < 2; index++) {
            applyStyle(commaCells[index]);
        }
    }

    @Override
    public void setValue(int value) {
        // Comma 0 sits between cells 2 and 3, so it gets the real glyph once a fourth digit exists
        // (value 1000 or more). Comma 1 sits between cells 5 and 6 and needs 1000000. Otherwise
        // each comma gets the shadow glyph.
        commaCells[0].setHandle(ids[value >= 1000 ? NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_Comma.ordinal() : NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_CommaShadow.ordinal()]);
        commaCells[1].setHandle(ids[value >= 1000000 ? NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_Comma.ordinal() : NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_CommaShadow.ordinal()]);
        // Cells are filled from the lowest digit; cells past the last digit show the shadow glyph
        for (int index = 0; index < 7; index++) {
            Sprite cell = cells[index];
            if (value == 0) {
                if (index == 0) {
                    cell.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_0.ordinal()]);
                } else {
                    cell.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_0Shadow.ordinal()]);
                }
            } else {
                // Adding value % 10 to the ordinal of the 0 glyph relies on the ten digit ids
                // being consecutive. Example 1234: cells 0 to 3 get 4, 3, 2, 1, value then reaches
                // 0, and cells 4 to 6 take the shadow branch. Only the lowest seven digits are
                // shown.
                cell.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_0.ordinal() + value % 10]);
                value /= 10;
            }
        }
    }

    @Override
    public void show() {
        for (int index = 0; index < 7; index++) {
            styleCell(cells[index]);
        }
        for (int index = 0; index < 2; index++) {
            styleCell(commaCells[index]);
        }
    }

    @Override
    public void setColor(int color) {
        for (int index = 0; index < 7; index++) {
            cells[index].state = color;
        }
        for (int index = 0; index < 2; index++) {
            commaCells[index].state = color;
        }
    }

    @Override
    public void rebuild() {
        for (int index = 0; index < 7; index++) {
            cells[index] = new Tween();
        }
        for (int index = 0; index < 2; index++) {
            commaCells[index] = new Tween();
        }
        for (int index = 0; index < 7; index++) {
            Sprite cell = cells[index];
            cell.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_0Shadow.ordinal()]);
            sprite.addChild(cell);
        }
        for (int index = 0; index < 2; index++) {
            Sprite cell = commaCells[index];
            cell.setHandle(ids[NumberSpriteId.ELoadSpriteIdNumberSprite_NumberB_CommaShadow.ordinal()]);
            sprite.addChild(cell);
        }
        setPosition(0, 0, 0);
    }
}
