/*
 * Loads the resident number texture, registers one sprite handle per glyph, and builds number
 * displays on request, keeping each under an integer id in a map. reset must run before
 * createSlot, because it fills spriteHandles and creates the map. Every display receives the same
 * spriteHandles array through init, so all of them read the handles written by the latest
 * loadTexture. The per-slot methods look up the id and forward the call to that display.
 */
package app.number;

import app.container.Container;
import app.render.TextureManager;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;

import com.obririx.android.ddrs_android.DDRS_Android;

import java.util.HashMap;

public class NumberSpriteManager {
    /**
     * Read by position in loadTexture: entry i is drawn into spriteHandles[i], which the displays
     * index by NumberSpriteId ordinal, so the two orders must match. The array has 74 entries, and
     * the loop reads only as many as that enum's Count.
     */
    public static SpriteUV[] spriteNames = new SpriteUV[]{
        SpriteUV.ESpriteUV_t_03_resident__Colon,
        SpriteUV.ESpriteUV_t_03_resident__Colon_Shadow,
        SpriteUV.ESpriteUV_t_03_resident__NumB_0,
        SpriteUV.ESpriteUV_t_03_resident__NumB_1,
        SpriteUV.ESpriteUV_t_03_resident__NumB_2,
        SpriteUV.ESpriteUV_t_03_resident__NumB_3,
        SpriteUV.ESpriteUV_t_03_resident__NumB_4,
        SpriteUV.ESpriteUV_t_03_resident__NumB_5,
        SpriteUV.ESpriteUV_t_03_resident__NumB_6,
        SpriteUV.ESpriteUV_t_03_resident__NumB_7,
        SpriteUV.ESpriteUV_t_03_resident__NumB_8,
        SpriteUV.ESpriteUV_t_03_resident__NumB_9,
        SpriteUV.ESpriteUV_t_03_resident__NumB_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__Comma,
        SpriteUV.ESpriteUV_t_03_resident__CommaShadow,
        SpriteUV.ESpriteUV_t_03_resident__NumC_0,
        SpriteUV.ESpriteUV_t_03_resident__NumC_1,
        SpriteUV.ESpriteUV_t_03_resident__NumC_2,
        SpriteUV.ESpriteUV_t_03_resident__NumC_3,
        SpriteUV.ESpriteUV_t_03_resident__NumC_4,
        SpriteUV.ESpriteUV_t_03_resident__NumC_5,
        SpriteUV.ESpriteUV_t_03_resident__NumC_6,
        SpriteUV.ESpriteUV_t_03_resident__NumC_7,
        SpriteUV.ESpriteUV_t_03_resident__NumC_8,
        SpriteUV.ESpriteUV_t_03_resident__NumC_9,
        SpriteUV.ESpriteUV_t_03_resident__NumC_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumD_0,
        SpriteUV.ESpriteUV_t_03_resident__NumD_1,
        SpriteUV.ESpriteUV_t_03_resident__NumD_2,
        SpriteUV.ESpriteUV_t_03_resident__NumD_3,
        SpriteUV.ESpriteUV_t_03_resident__NumD_4,
        SpriteUV.ESpriteUV_t_03_resident__NumD_5,
        SpriteUV.ESpriteUV_t_03_resident__NumD_6,
        SpriteUV.ESpriteUV_t_03_resident__NumD_7,
        SpriteUV.ESpriteUV_t_03_resident__NumD_8,
        SpriteUV.ESpriteUV_t_03_resident__NumD_9,
        SpriteUV.ESpriteUV_t_03_resident__NumD_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumE_0,
        SpriteUV.ESpriteUV_t_03_resident__NumE_1,
        SpriteUV.ESpriteUV_t_03_resident__NumE_2,
        SpriteUV.ESpriteUV_t_03_resident__NumE_3,
        SpriteUV.ESpriteUV_t_03_resident__NumE_4,
        SpriteUV.ESpriteUV_t_03_resident__NumE_5,
        SpriteUV.ESpriteUV_t_03_resident__NumE_6,
        SpriteUV.ESpriteUV_t_03_resident__NumE_7,
        SpriteUV.ESpriteUV_t_03_resident__NumE_8,
        SpriteUV.ESpriteUV_t_03_resident__NumE_9,
        SpriteUV.ESpriteUV_t_03_resident__NumE_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_1,
        SpriteUV.ESpriteUV_t_03_resident__NumF_2,
        SpriteUV.ESpriteUV_t_03_resident__NumF_3,
        SpriteUV.ESpriteUV_t_03_resident__NumF_4,
        SpriteUV.ESpriteUV_t_03_resident__NumF_5,
        SpriteUV.ESpriteUV_t_03_resident__NumF_6,
        SpriteUV.ESpriteUV_t_03_resident__NumF_7,
        SpriteUV.ESpriteUV_t_03_resident__NumF_8,
        SpriteUV.ESpriteUV_t_03_resident__NumF_9,
        SpriteUV.ESpriteUV_t_03_resident__NumF_Shadow0,
        SpriteUV.ESpriteUV_t_03_resident__NumF_Slash,
        SpriteUV.ESpriteUV_t_03_resident__NumG_0,
        SpriteUV.ESpriteUV_t_03_resident__NumG_1,
        SpriteUV.ESpriteUV_t_03_resident__NumG_2,
        SpriteUV.ESpriteUV_t_03_resident__NumG_3,
        SpriteUV.ESpriteUV_t_03_resident__NumG_4,
        SpriteUV.ESpriteUV_t_03_resident__NumG_5,
        SpriteUV.ESpriteUV_t_03_resident__NumG_6,
        SpriteUV.ESpriteUV_t_03_resident__NumG_7,
        SpriteUV.ESpriteUV_t_03_resident__NumG_8,
        SpriteUV.ESpriteUV_t_03_resident__NumG_9,
        SpriteUV.ESpriteUV_t_03_resident__NumG_DotSmall,
        SpriteUV.ESpriteUV_t_03_resident__NumG_DotBig,
        SpriteUV.ESpriteUV_t_03_resident__NumG_PercentSmall,
        SpriteUV.ESpriteUV_t_03_resident__NumG_PercentBig
    };
    int textureId;
    /**
     * Raw map from boxed Integer id to NumberSpriteBase, null until reset runs.
     */
    HashMap slots;
    /**
     * Next id to hand out. Ids start at 0 and grow by one, which updateAll relies on to reach
     * every slot by counting.
     */
    int nextId;
    int[] spriteHandles = new int[NumberSpriteId.ELoadSpriteIdNumberSprite_Count.ordinal()];

    public int createSlot(int type) {
        NumberSpriteBase slot = null;
        DigitNumber digitNumber;
        // Types 2 to 6 all build a DigitNumber and pass the type on through setType. The other
        // types call rebuild after init, because rebuild uses the container and handles that init
        // sets.
        switch (type) {
            case 0:
                NumberBSprite bigNumber = new NumberBSprite();
                slot = bigNumber;
                bigNumber.init(spriteHandles);
                bigNumber.rebuild();
                break;
            case 1:
                TwoDigitNumber twoDigit = new TwoDigitNumber();
                slot = twoDigit;
                twoDigit.init(spriteHandles);
                twoDigit.rebuild();
                break;
            case 2:
                digitNumber = new DigitNumber();
                slot = digitNumber;
                digitNumber.init(spriteHandles);
                digitNumber.setType(2);
                break;
            case 3:
                digitNumber = new DigitNumber();
                slot = digitNumber;
                digitNumber.init(spriteHandles);
                digitNumber.setType(3);
                break;
            case 4:
                digitNumber = new DigitNumber();
                slot = digitNumber;
                digitNumber.init(spriteHandles);
                digitNumber.setType(4);
                break;
            case 5:
                digitNumber = new DigitNumber();
                slot = digitNumber;
                digitNumber.init(spriteHandles);
                digitNumber.setType(5);
                break;
            case 6:
                digitNumber = new DigitNumber();
                slot = digitNumber;
                digitNumber.init(spriteHandles);
                digitNumber.setType(6);
                break;
            case 7:
                LongNumber longNumber = new LongNumber();
                slot = longNumber;
                longNumber.init(spriteHandles);
                longNumber.rebuild();
                break;
            case 8:
                PrefixedNumber prefixed = new PrefixedNumber();
                slot = prefixed;
                prefixed.init(spriteHandles);
                prefixed.rebuild();
                break;
            case 9:
                ValueNumber valueNumber = new ValueNumber();
                slot = valueNumber;
                valueNumber.init(spriteHandles);
                valueNumber.rebuild();
                break;
        }
        // put uses nextId before the increment, so nextId - 1 is the id just stored: the first
        // call after reset stores at 0 and returns 0. A type outside 0 to 9 leaves slot null but
        // still takes an id, and later calls on that id then throw NullPointerException.
        slots.put(nextId++, slot);
        return nextId - 1;
    }

    public void loadTexture() {
        textureId = TextureManager.load("t_03_resident.png");
        DDRS_Android.setUpdateEnabled(true);
        for (int index = 0; index < NumberSpriteId.ELoadSpriteIdNumberSprite_Count.ordinal(); index++) {
            // Each handle lands at the index of its NumberSpriteId ordinal, matching how the
            // displays index ids.
            spriteHandles[index] = SpriteTable.drawSprite(textureId, spriteNames[index], "NumberSprite");
        }
    }

    public void setValue(int slot, int value) {
        // Each forwarder goes through getSlot, so the id must come from createSlot since the last
        // reset or clearAll.
        getSlot(slot).setValue(value);
    }

    public void setPosition(int slot, int x, int y, int z) {
        getSlot(slot).setPosition(x, y, z);
    }

    public Container getSprite(int slot) {
        // Returns the display's root Container, created by init.
        return getSlot(slot).sprite;
    }

    public void reset() {
        // The texture and handles are reloaded before the map is replaced, and slots from before
        // are dropped from the map without release being called.
        loadTexture();
        nextId = 0;
        slots = new HashMap();
    }

    public void setColor(int slot, int color) {
        getSlot(slot).setColor(color);
    }

    public NumberSpriteBase getSlot(int slot) {
        // The int is boxed to an Integer key. An unknown id returns null, so every forwarding
        // method would then throw NullPointerException.
        return (NumberSpriteBase)slots.get(slot);
    }

    /**
     * Empties the map without calling release on any display.
     */
    public void clearAll() {
        int size = slots.size();
        for (int index = 0; index < size; index++) {
            getSlot(index);
        }
        // Ids restart at 0, so ids created after this match the ones updateAll walks.
        slots.clear();
        nextId = 0;
    }

    public void updateAll() {
        // Walks ids 0 to size-1 rather than the map's keys, so it reaches every slot only while
        // ids are dense from 0. release on each display calls update on its container.
        int size = slots.size();
        for (int index = 0; index < size; index++) {
            getSlot(index).release();
        }
    }

    public void draw(int slot) {
        getSlot(slot).draw();
    }

    public void refresh(int slot) {
        getSlot(slot).refresh();
    }

    public void show(int slot) {
        getSlot(slot).show();
    }
}
