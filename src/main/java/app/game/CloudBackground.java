package app.game;

import java.util.Random;

import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.container.Container;
import app.sprite2.Tween;
import app.render.SpriteRenderer;
import app.render.TextureManager;

/**
 * Lazily created singleton for the menus' backdrop: the sky, tinted by a BackgroundColor, and
 * cloud strips on the BgLayerId layers that drift to the left, each layer at its own speed. The
 * Random layer's cloud comes back at a random height and shape each time it leaves the screen.
 */
public class CloudBackground {
	
	private static CloudBackground instance = null;
	
	// Tint (r, g, b) per BackgroundColor
	private static float colors[][] =
	{
		{1.0f, 1.0f, 1.0f},
		{0.7f, 0.5f, 1.0f},
		{0.25f, 0.25f, 0.35f},
		{1.0f, 0.6f, 0.4f},
	};
	
	// Pixels moved per update, per BgLayerId
	private static int speeds[] = {1, 2, 3};
	
	// Sprites of cloud.png; the last two are the shapes the Random layer picks from
	private static SpriteUV cloudUVs[] =
	{
		SpriteUV.ESpriteUV_cloud__cloud1,
		SpriteUV.ESpriteUV_cloud__cloud2,
		SpriteUV.ESpriteUV_cloud__cloud3,
		SpriteUV.ESpriteUV_cloud__cloud4_3,
		SpriteUV.ESpriteUV_cloud__cloud4_1,
		SpriteUV.ESpriteUV_cloud__cloud4_2,
	};
	
	// Start position (x, y) and layer per cloud, in cloudUVs order up to the Random one
	private static int cloudStarts[][] =
	{
		{0, 40, 0},
		{200, 150, 1},
		{120, 290, 0},
		{-60, 390, 1},
		{320, 230, 2},
	};
	
	private int skyTextureId, cloudTextureId;
	private int skySpriteId;
	private int[] cloudSpriteIds;
	
	private Tween sky;
	private Tween[] clouds;
	private Container skyGroup;
	private Container[] layers;
	
	private BackgroundColor color;
	private Random random;
	
	private CloudBackground() { }
	
	public static CloudBackground getInstance() {
		
		if (instance == null) {
			instance = new CloudBackground();
			instance.init();
		}
		
		return instance;
	}
	
	public static void release() {
		
		if (instance != null) {
			instance.dispose();
			instance = null;
		}
	}
	
	private void init() {
		this.skyTextureId = TextureManager.load("sky.png");
		this.cloudTextureId = TextureManager.load("cloud.png");
		DDRS_Android.setUpdateEnabled(true);
		
		this.skySpriteId = SpriteTable.drawSprite(skyTextureId, SpriteUV.ESpriteUV_sky__BG, "CloudBackground");
		this.cloudSpriteIds = new int[cloudUVs.length];
		for (int i = 0; i < cloudUVs.length; ++i) {
			this.cloudSpriteIds[i] = SpriteTable.drawSprite(cloudTextureId, cloudUVs[i], "CloudBackground");
		}
		
		this.layers = new Container[BgLayerId.EBGCoundLayerId_Count.ordinal()];
		for (int i = 0; i < layers.length; ++i) {
			this.layers[i] = new Container();
		}
		
		this.skyGroup = new Container();
		this.sky = new Tween();
		this.sky.setHandle(this.skySpriteId);
		this.skyGroup.addChild(this.sky);
		
		this.clouds = new Tween[cloudStarts.length];
		for (int i = 0; i < clouds.length; ++i) {
			this.clouds[i] = new Tween();
			this.clouds[i].setHandle(this.cloudSpriteIds[i]);
			this.layers[cloudStarts[i][2]].addChild(this.clouds[i]);
		}
		
		this.random = new Random();
		reset(BackgroundColor.EBGCoundColor_Blue);
	}
	
	private void dispose() {
		
		for (int i = layers.length - 1; i >= 0; --i) {
			this.layers[i].dispose();
		}
		this.layers = null;
		this.skyGroup.dispose();
		this.skyGroup = null;
		this.clouds = null;
		this.sky = null;
		
		for (int i = cloudSpriteIds.length - 1; i >= 0; --i) {
			SpriteRenderer.releaseSprite(this.cloudSpriteIds[i]);
		}
		SpriteRenderer.releaseSprite(this.skySpriteId);
		
		TextureManager.release(this.cloudTextureId);
		TextureManager.release(this.skyTextureId);
	}
	
	/**
	 * Puts the clouds back at their start positions and tints the whole backdrop with color.
	 */
	public void reset(BackgroundColor color) {
		this.color = color;
		
		for (int i = 0; i < clouds.length; ++i) {
			this.clouds[i].setPosition(cloudStarts[i][0], cloudStarts[i][1], 0);
		}
		
		float[] rgb = colors[color.ordinal()];
		this.sky.setColor(rgb[0], rgb[1], rgb[2], 1.0f);
		for (int i = 0; i < clouds.length; ++i) {
			this.clouds[i].setColor(rgb[0], rgb[1], rgb[2], 1.0f);
		}
	}
	
	public void update() {
		
		for (int i = 0; i < clouds.length; ++i) {
			Tween cloud = this.clouds[i];
			int layer = cloudStarts[i][2];
			cloud.x -= speeds[layer];
			
			// A cloud that has left on the left comes back in from the right edge (320).
			if (cloud.x < -256) {
				cloud.x = 320;
				
				if (layer == BgLayerId.EBGCoundLayerId_Random.ordinal()) {
					cloud.y = random.nextInt(420);
					cloud.setHandle(this.cloudSpriteIds[cloudStarts.length - 1 + random.nextInt(2)]);
					float[] rgb = colors[color.ordinal()];
					cloud.setColor(rgb[0], rgb[1], rgb[2], 1.0f);
				}
			}
		}
	}
	
	/**
	 * The sky first, then the layers in BgLayerId order, so the faster layers pass in front.
	 */
	public void draw() {
		
		this.skyGroup.draw();
		for (int i = 0; i < layers.length; ++i) {
			this.layers[i].draw();
		}
	}
}
