/*
 * Runs a singleton scene in which a grid of wire sprites and a frame sprite sit in one container
 * that the player drags down by touch. build must run after getInstance and before update, draw or
 * any wire-moving method, because those all use the container and sprites that build creates. Each
 * update advances the container, collects touches and steps a state machine through Wait, Active,
 * Back and Failed. Once Failed, it sets finished and returns false. release disposes the sprites
 * and clears the singleton, so the next getInstance starts again in Wait.
 */
package app.dance;

import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.util.TouchInput;
import app.util.TouchState;
import app.util.Vec2;
import app.container.Container;
import app.sprite2.Tween;

public class WireScene {

    /**
     * Lazily created by getInstance and cleared by release.
     */
    private static WireScene instance = null;

    PlayState state;
    Container wire;
    Tween [] sprites;
    boolean finished;

    /**
     * Shared scratch vector, reset to (0, 0) at the start of every update so a frame with no touch
     * reads the origin.
     */
    private static Vec2 scratch = new Vec2();

    private WireScene() {
        // Slot 0 holds the frame and slots 1 to 64 hold the wires, which is 65 in all.
        sprites = new Tween[WireScene.Rchr.WireMax];
    }

    public static WireScene getInstance() {
        if (instance == null) {
            instance = new WireScene();
            // The initial state is set only when the instance is created. A later getInstance
            // returns the existing instance with its current state.
            instance.state = PlayState.Wait;
            instance.finished = false;
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            // Sprites are disposed before the reference is dropped, so the next getInstance builds
            // a new, empty scene.
            instance.disposeSprites();
            instance = null;
        }
    }

    public void build(int info) {
        // Replaces any previous container. Every sprite slot is refilled below.
        wire = new Container();

        int x, y;
        int i, j;
        int offset, width_offset;
        String texture_name = "GameWire";

        {
            Rect r = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_t_DanceGame__WireBottomFrame);
            sprites[0] = new Tween();
            sprites[0].state = 9;
            sprites[0].load(info, r.left, r.top, r.right, r.bottom, 2, texture_name);

            // The frame is placed at (0, 450) inside the container.
            sprites[0].setPosition(Rchr.WireBottomX, Rchr.WireBottomY, 0);


            // ワイヤー
            {
                Rect r2 = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_t_DanceGame__Wire);

                // Every wire uses the same sprite rectangle and texture. Only the positions
                // differ.
                for (i = 1; i < Rchr.WireMax; i++) {
                    sprites[i] = new Tween();
                    sprites[i].state = 9;
                    sprites[i].load(info, r2.left, r2.top, r2.right, r2.bottom, 2, texture_name);
                }

                // 座標の設定
                offset = -38;
                // Offsets shift the grid origin to (-48, -38), so the last cell (i = 7, j = 7)
                // sits at x = 7*52 - 48 = 316 and y = 7*61 - 38 = 389.
                width_offset = -48;

                for (j = 0; j < Rchr.WireHCount; j++) {
                    y = j * Rchr.WireIntervalY + offset;
                    for (i = 0; i < Rchr.WireWCount; i++) {
                        x = i * Rchr.WireIntervalX + width_offset;

                        // The literal 8 is the row width and must stay equal to WireWCount. Cell
                        // (i, j) maps to slot i + 8j + 1, so (0, 0) is slot 1 and (7, 7) is slot
                        // 64.
                        sprites[i + j * 8 + 1].setPosition(x, y, 0);
                    }
                }

                // ワイヤーの表示
                {
                    final int WIRE_TOP_POS_Y = -480;

                    // The container starts 480 above its resting place. Dragging in update moves
                    // it from there toward 0.
                    wire.setPosition(0, WIRE_TOP_POS_Y);
                    for (i = 1; i < Rchr.WireMax; i++) {
                        wire.addChild(sprites[i]);
                    }
                    // The frame is added after all the wires, making it the container's last
                    // child.
                    wire.addChild(sprites[0]);
                }
            }
        }
    }

    public boolean update(boolean com) {
        // Runs on every call, even when input is off, so any move started by moveTo keeps
        // advancing.
        wire.update();
        
        // With input off, no state changes happen and drawing is left as it was.
        if (!com) {
            return true;
        }

        int fingers = 0;
        int click_cnt;

        Vec2 click = scratch;
        click.set(0, 0);

        // タッチの整理
        TouchInput instance = TouchInput.getInstance();
        // Counts touches in slots 0 to 4 whose phase passes isUpOrMove. Only the first such
        // touch's position is used as click.
        for (int i = 0; i < 5; ++i) {
            TouchState tount = instance.getTouch(i);
            if (TouchInput.isUpOrMove(tount.phase)) {
                if (++fingers == 1) {
                    click = tount.position;
                }
            }
        }

        if (state == PlayState.Wait) { // 待機中
            // Grabbing needs exactly one finger inside the top band, where x is in [0, 320) and y
            // is in [0, 80).
            if (fingers == 1 && 0 <= click.x && click.x < 320 && 0 <= click.y && click.y < 80) {
                state = PlayState.Active;
            }
        } else if (state == PlayState.Active) { // ワイヤーつかみ中
            // The wire's bottom follows the finger with a 40-pixel offset. For example, a touch at
            // y = 200 gives 240, which places the container at 240 - 480 = -240.
            click_cnt = (int)(click.y + 40);
            // Pulling to a finger y of 440 or more pins the container at 0 and fails the game.
            if (480 <= click_cnt) {
                wire.setPosition(0, 0);
                state = PlayState.Failed;
            } else if (fingers == 1) { // 引っ張りタッチ
                wire.setPosition(0, click_cnt - 480);
            } else { // 指が1本でなければワイヤーを戻す
                // With zero or several fingers, click stays at the origin or the first touch. The
                // wire is sent back up, and state waits in Back for the move to end.
                bounceWire();
                state = PlayState.Back;
            }
        } else if (state == PlayState.Back) { // ワイヤー戻し中
            // Only when the container's move has stopped does state return to Wait, so a new grab
            // cannot begin during the return.
            if (!wire.moving) {
                state = PlayState.Wait;
            }
        } else if (state == PlayState.Failed) { // ゲーム終了中
            // update reaches this branch only on the call after the one that entered Failed. The
            // earlier call still returns true.
            finished = true;
            return false;
        }
        // The wire is hidden only while waiting, and shown during grab, return and failure.
        wire.drawing = (state != PlayState.Wait) ? true : false;

        return true;
    }

    public void disposeSprites() {
        // Expects build to have filled every slot. Each sprite is reset, and then the slot is
        // cleared.
        for (int i = 0; i < WireScene.Rchr.WireMax; i++) {
            sprites[i].reset();
            sprites[i] = null;
        }
        wire = null;
    }

    // ワイヤーを戻す
    public boolean scrollWire() {
        wire.drawing = true;
        // Converts the current offset into a fraction of the full 480 drop. For example, y = -240
        // gives 0.5.
        float rate = -wire.y / 480.0f;
        int steps;
        // Gives 18 steps for a full drop, truncated down, so 0.5 gives 9. When the wire is within
        // 1/18 of the top, the result is 0 steps.
        steps = (int)(rate * 18.0f);
        // Returns false with no move when there is nothing left to scroll, so callers can stop
        // repeating the call.
        if (steps > 0) {
            wire.moveTo(steps, wire.x, wire.y, 0, 0);
            return true;
        } else {
            return false;
        }
    }

    // ワイヤー戻し中にタッチしても位置がおかしくならないようにする
    public void bounceWire() {
        // A fixed 5-step move that passes 0 and -480 as its last two values, the same position
        // that build gives the container at rest.
        wire.moveTo(5, wire.x, wire.y, 0, -480);
    }

    public void draw() {
        wire.draw();
    }

    // ワイヤー関連の変数定義
    class Rchr {
        // フレームのx座標,y座標
        public static final int WireBottomX = 0;
        public static final int WireBottomY = 450;

        // ワイヤーのx間隔,y間隔,x個数,y個数
        public static final int WireIntervalX = 52;
        public static final int WireIntervalY = 61;
        public static final int WireWCount = 8;
        public static final int WireHCount = 8;
        /**
         * The 8 by 8 wire grid gives 64 wires, plus one slot for the frame.
         */
        public static final int WireMax = WireWCount * WireHCount + 1;
    }

};
