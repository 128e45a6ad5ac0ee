/*
 * Plays a sequence of three images, each fading in, holding for a timed interval and fading out,
 * then stores a next-mode code in counter and stops. initialize loads two textures, cuts three
 * sprite handles from them and places a single Tween inside a Container. update then runs the
 * per-image state machine every frame and lateUpdate draws the container. onFinish releases the
 * sprite handles first and then the textures they came from.
 */
package app.demo;

import app.sprite.GameState;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.sprite.Task;
import app.util.Stopwatch;
import app.util.TouchInput;
import app.container.Container;
import app.sprite2.Tween;
import app.render.Rect2;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.render.Vec2;
import com.obririx.android.ddrs_android.DDRS_Android;

/**
 * State machine: 0=show next image and fade in, 1=wait, 2=fade out, then the next image.
 * Shows a sequence of logo/warning images with fade in/out.
 */
public class DemoLogoMode extends Task {
    /**
     * Step of the per-image state machine, kept within 0..2 by update.
     */
    int state;
    /**
     * Loaded textures, in imageNames order: entry 0 is the caution texture and entry 1 the title
     * texture.
     */
    int[] imageHandles = new int[2];
    /**
     * Sprite handles in display order: entries 0 and 1 are cut from the title texture and entry 2
     * from the caution texture, so index picks one directly.
     */
    int[] textureHandles = new int[3];
    /**
     * Position in the display sequence; it is also the row used in positions and timings, and
     * reaching 3 ends the mode.
     */
    int index;
    Tween[] sprites = new Tween[1];
    Container layout;
    /**
     * Times the hold between the fade-in and the fade-out.
     */
    Stopwatch fader;

    static Vec2[] positions = {new Vec2(57, 216), new Vec2(30, 207), new Vec2(0, 0)};

    static String[] imageNames = { "t_26_cautionl", "t_00_title" };

    static SpriteUV[] imageIds = {
        SpriteUV.ESpriteUV_t_00_trial__KonamiLogo,
        SpriteUV.ESpriteUV_t_00_trial__BemaniLogo,
        SpriteUV.ESpriteUV_t_26_cautionl__Warning
    };

    /**
     * Per image, {fade length passed to Tween.start, hold length passed to
     * fader.setDurationSeconds}; for example, the third image fades over 21 and holds for 111.
     */
    static int[][] timings = { {21, 60}, {21, 60}, {21, 111} };

    @Override
    public boolean initialize() {
        GameState.getInstance().audio = new Rect2(1.0F, 1.0F, 1.0F, 1.0F);
        loadImages();
        initSprites();
        fader = new Stopwatch();
        index = 0;
        state = 0;
        return true;
    }

    private void loadImages() {
        for (int i = 0; i < 2; i++) {
            imageHandles[i] = TextureManager.load(imageNames[i] + ".png");
        }
        DDRS_Android.setUpdateEnabled(true);
        // The warning sprite goes into slot 2, so it is shown last even though its texture is
        // loaded first.
        textureHandles[2] = SpriteTable.drawSprite(imageHandles[0], imageIds[2], "DemoLogoMode"); // warning logo
        for (int i = 0; i <= 1; i++) {
            textureHandles[i] = SpriteTable.drawSprite(imageHandles[1], imageIds[i], "DemoLogoMode");
        }
    }

    private void initSprites() {
        layout = new Container();
        // Runs once because sprites has length 1; the same Tween is reused for every image by
        // swapping its handle.
        for (int i = 0; i < 1; i++) {
            sprites[i] = new Tween();
        }
        Tween sprite = sprites[0];
        Vec2 position = positions[0];
        // Gives the container a valid first image before update's state 0 sets the same handle and
        // position again.
        sprite.setHandle(textureHandles[0]);
        sprite.setPosition((int) position.x, (int) position.y, 0);
        sprite.state = 0;
        layout.addChild(sprite);
    }

    @Override
    public void lateUpdate() {
        layout.draw();
    }

    @Override
    public boolean update() {
        // A touch of phase 4 skips the rest of the sequence, but only after the first image has
        // started.
        if (index != 0) {
            TouchInput touch = TouchInput.getInstance();
            if (touch.touchCount != 0 && touch.getTouch(0).phase == 4) {
                counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
                return false;
            }
        }
        Tween sprite = sprites[0];
        switch (state) {
            case 0:
                // Ends before index 3 would read past the three-entry handle, position and timing
                // tables.
                if (3 == index) {
                    counter = DemoModeReturnCode.EDemoModeReturnCode_NextMode.ordinal();
                    return false;
                }
                sprite.setHandle(textureHandles[index + 0]);
                Vec2 position = positions[index + 0];
                sprite.setPosition((int) position.x, (int) position.y, 0);
                fader.setDurationSeconds(timings[index][1]);
                // The fade-in runs from colour 16777215 to -1; state 1 passes the same two values
                // in reverse order for the fade-out.
                sprite.start(true, true, (double) timings[index][0],
                        16777215, -1, 1.0F, 1.0F, 0.0F, 0.0F);
                state = 1;
                break;
            case 1:
                if (fader.isFinished()) {
                    sprite.start(true, true, (double) timings[index][0],
                            -1, 16777215, 1.0F, 1.0F, 0.0F, 0.0F);
                    state = 2;
                }
                break;
            case 2:
                // Waits until the fade-out tween stops before moving on, so the next handle is
                // never swapped in while the fade is still running.
                if (!sprite.isActive()) {
                    index++;
                    state = 0;
                }
                break;
            default:
                break;
        }
        // Runs only on frames that do not end the mode, and advances the tween started above.
        layout.update();
        return true;
    }

    @Override
    public void onFinish() {
        for (int i = 0; i < 1; i++) {
            sprites[i] = null;
        }
        // Sprite handles are freed before the textures they were cut from.
        for (int i = 0; i < 3; i++) {
            SpriteRenderer.releaseSprite(textureHandles[i]);
        }
        for (int i = 0; i < 2; i++) {
            TextureManager.release(imageHandles[i]);
        }
        if (layout != null) {
            layout.dispose();
            fader = null;
        }
    }
}
