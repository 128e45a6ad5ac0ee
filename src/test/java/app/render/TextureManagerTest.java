package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obririx.android.ddrs_android.DDRS_Android;

import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import gl.GLStandIn;

@RunWith(RobolectricTestRunner.class)
public class TextureManagerTest {
    GLStandIn standIn = new GLStandIn();
    GL11 gl = (GL11) standIn.gl;

    @Before
    public void setUp() {
        DDRS_Android.instance = RuntimeEnvironment.getApplication();
        // Layers and the 320x480 game screen size are set before any sprite is drawn.
        SpriteRenderer.getInstance().allocateLayers(20);
        SpriteRenderer.setScreenSize(320, 480);
    }

    /** A screen loads its sheet, cuts a sprite from it at once, and the GL thread draws it. */
    @Test
    public void loadedTextureHasItsSizeAtOnceAndIsBoundWhenItsSpriteIsDrawn() {
        int id = TextureManager.load("t_03_resident.png");
        Texture texture = TextureManager.getById(id);
        // offsetX and offsetY hold the sheet's width and height, 512 by 512, right after load.
        assertEquals(512, texture.offsetX);
        assertEquals(512, texture.offsetY);
        assertEquals(id, texture.slot);

        int sprite = SpriteTable.drawSprite(id, SpriteUV.ESpriteUV_t_03_resident__Combo_0, "test");
        SpriteRenderer.drawSprite(sprite, 0, 10, 10, 0, 0, 1, 1, 0, 5);
        // Uploading comes before the flush so the sprite's texture exists when the flush binds it.
        TextureManager.uploadPending(gl);
        SpriteRenderer.flushSprites(gl);
        assertEquals(Collections.singleton(id), standIn.takeFrameTextures());
    }

    /** The .pvr is read by its header; release takes -1 and unknown ids and forgets released ones. */
    @Test
    public void pvrSizeComesFromItsHeaderAndReleaseForgetsOnlyKnownIds() {
        int id = TextureManager.load("t_30_demonstration.pvr");
        assertEquals(512, TextureManager.getById(id).offsetX);
        assertEquals(64, TextureManager.getById(id).offsetY);

        // -1 is what load returns for a missing file, as the last line shows, so release must
        // accept it.
        TextureManager.release(-1);
        TextureManager.release(id + 100);
        TextureManager.release(id);
        assertNull(TextureManager.getById(id));
        assertEquals(-1, TextureManager.load("no_such_file.png"));
    }
}
