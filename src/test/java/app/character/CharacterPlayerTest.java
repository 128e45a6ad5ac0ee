package app.character;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obririx.android.ddrs_android.DDRS_Android;

import app.render.ModelManager;
import app.render.TextureManager;
import gl.GLStandIn;

@RunWith(RobolectricTestRunner.class)
public class CharacterPlayerTest {

    /** The dancer of play: its meshes and motions load, the clock advances and both halves are drawn. */
    @Test(timeout = 60000)
    public void dancerLoadsAdvancesAndIsDrawn() throws Exception {
        // Must be set before the managers are used, so that code reaching DDRS_Android.instance
        // finds Robolectric's application.
        DDRS_Android.instance = RuntimeEnvironment.getApplication();
        GLStandIn standIn = new GLStandIn();
        GL11 gl = (GL11) standIn.gl;
        ModelManager models = ModelManager.getInstance();
        models.setScreenSize(320, 480);

        CharacterPlayer player = new CharacterPlayer();
        player.playRandom(CharaId.eSKChara_Afro01, 4);
        player.setFace(FaceType.eSKCharaFace_Usual);
        player.restart();
        for (int frame = 0; frame < 10; frame++) {
            // Sleeping 200 ms between frames gives the dancer's clock real time to advance.
            Thread.sleep(200);
            player.update();
            models.updateAll(gl);
            TextureManager.uploadPending(gl);
            ModelManager.flushPending(gl);
            Set<Integer> drawn = standIn.takeFrameTextures();
            // Checked on every frame rather than once, so any frame that draws nothing or a third
            // texture fails the test.
            assertEquals(2, drawn.size());
            for (int id : drawn)
                assertEquals("acx_afro01_sp.png", TextureManager.getById(id).source);
        }
        player.clear();
    }
}
